/*
 * Fallback fragment for the home index, reachable at the route "/home/index_error", that shows an
 * inflated error layout with a refresh button. It reports itself under the INDEX page type for
 * tracking. Clicks from the bound layout reach handleClick, which logs a tracking event for the
 * refresh button and then defers to the base class.
 */
package com.cylavik.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.cylavik.home.databinding.FragmentHomePageErrorBinding;

import org.jetbrains.annotations.NotNull;

@Route(path = "/home/index_error")
public class HomePageErrorFragment extends GBaseUiFragment {

    private FragmentHomePageErrorBinding binding;

    @Override
    @NotNull
    public String getPageName() {
        return PageType.INDEX.getName();
    }

    @Override
    @NotNull
    public String getPageKey() {
        return PageType.INDEX.getName();
    }

    @Override
    @NotNull
    public String getPageFrom() {
        // Page MTI built from the page key, with the three other parts left empty.
        return MtiTrackCarExchangeConfig.buildPageMti(getPageKey(),  "", "", "");
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
    }

    @Override
    public boolean handleClick(View view) {
        // Only the refresh button is tracked, tagged with isBackup set to "1". Every click,
        // tracked or not, then goes to the base class, and its return value is passed on.
        if (view.getId() == R.id.refresh_button) {
            TrackingHelper.track(new ITrackingService.ParamsBuilder()
                    .setPageInfo(PageType.INDEX.getName(), "", HomePageErrorFragment.class.getSimpleName())
                    .setMti(MtiTrackCarExchangeConfig.buildPageMti(getPageKey() , "ground",  "refresh", ""))
                    .put("isBackup", "1")
                    .getParams());
        }
        return super.handleClick(view);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the caller attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_page_error, container, false);
        // The fragment itself is set as the click listener for the bound layout's views.
        binding.setOnClickListener(this);
        return binding.getRoot();
    }
}
