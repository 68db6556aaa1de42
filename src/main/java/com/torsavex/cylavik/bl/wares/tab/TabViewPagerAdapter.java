/*
 * ViewPager2 adapter that builds one fragment per tab model. It looks up each tab's jumpUrl
 * through OpenAPIService and uses the result only if it is a RouterCreateSubpage. An out-of-range
 * position, a null model or any other lookup result yields a blank Fragment.
 */
package com.torsavex.cylavik.bl.wares.tab;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.model.SelectCarTabModel;
import com.torsavex.cylavik.bl.wares.router.RouterCreateSubpage;
import com.torsavex.cylavik.bls.api.OpenAPIService;

import java.util.ArrayList;
import java.util.List;

public class TabViewPagerAdapter extends FragmentStateAdapter {
    private final List<SelectCarTabModel.SelectCarItemTabModel> items = new ArrayList<>();

    public TabViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return new Fragment();
        }
        SelectCarTabModel.SelectCarItemTabModel tabModel = items.get(position);
        if (tabModel == null) {
            return new Fragment();
        }
        // The page a tab shows is decided entirely by the service registered for its jumpUrl.
        Object service = Common.getService(OpenAPIService.class).findService(tabModel.jumpUrl);
        if (service instanceof RouterCreateSubpage) {
            return ((RouterCreateSubpage) service).createFragment();
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setData(List<SelectCarTabModel.SelectCarItemTabModel> data) {
        // Null or empty data keeps the previous tabs, but the adapter is still told the data set
        // changed.
        if (!EmptyUtil.isEmpty(data)) {
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

}
