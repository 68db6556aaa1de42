/*
 * Shows a horizontal strip of filter tabs built from the tab data OptionService holds. initTabs
 * builds an adapter over that list and selects the first tab right away. The listener therefore
 * has to be set before initTabs to receive that first selection. Selection is stored as a flag on
 * the tab models: selectTab sets it for one position, clears it for the rest, and redraws the
 * adapter.
 */
package com.torsavex.cylavik.bl.wares.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bl.wares.OptionService;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.databinding.FilterHeaderTabViewBinding;
import com.torsavex.cylavik.bl.wares.list.adapter.FilterTabListAdapter;
import com.torsavex.cylavik.bl.wares.model.FilterTabModel;
import com.torsavex.cylavik.bls.common.Options;

import java.util.List;

public class CustomFilterTabView extends LinearLayout {

    private Context context;

    private FilterHeaderTabViewBinding binding;

    /**
     * 列表页的scopeKey
     */
    private String listScopeKey;

    private OnTabClickListener onTabSelectedListener;


    public CustomFilterTabView(Context context) {
        super(context);
        initView(context);
    }

    public CustomFilterTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomFilterTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_header_tab_view, this, true);
        // Horizontal and not reversed, so the tabs run left to right in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        binding.tabRecyclerView.setLayoutManager(layoutManager);
    }


    /**
     * 获取公共数据类
     */
    private Options getOptions() {
        return Options.getInstance(listScopeKey);
    }

    /**
     * 设置列表页的scopeKey
     */
    public void setListScopeKey(String scopeKey) {
        this.listScopeKey = scopeKey;
    }


    public void setOnTabSelectedListener(OnTabClickListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Shows the display areas of the loaded options as tabs and selects the first; selecting a tab
     * hands its code to the listener.
     */
    public void initTabs() {
        final List<FilterTabModel.DisplayAreaValue> tabs = OptionService.getInstance().getFilterTabData().getFilterTabDataList();
        // When there are no tabs, no adapter is set and the listener is never called.
        if (EmptyUtil.isEmpty(tabs)) {
            return;
        }
        final FilterTabListAdapter adapter = new FilterTabListAdapter(context, tabs);
        // Each tap reselects by position, including a tab that is already selected, so the
        // listener fires again for it.
        adapter.setOnTabClickListener((v, position) -> selectTab(adapter, tabs, position));
        binding.tabRecyclerView.setAdapter(adapter);
        selectTab(adapter, tabs, 0);
    }

    private void selectTab(FilterTabListAdapter adapter, List<FilterTabModel.DisplayAreaValue> tabs, int position) {
        // Every flag is rewritten on each call; for example, with 3 tabs and position 1 the flags
        // become false, true, false.
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            // The listener gets both the tab's code and the tab model itself.
            onTabSelectedListener.onTabSelected(tabs.get(position).code, tabs.get(position));
        }
    }

    /**
     * Implemented by the host to react to a selected tab's code.
     */
    public interface OnTabClickListener {
        void onTabSelected(Integer code, FilterTabModel.DisplayAreaValue tab);
    }
}
