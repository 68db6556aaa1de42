/*
 * Shows the "my" page's common-functions module as a sideways-scrolling grid of two rows of
 * icon-and-title entries, and reports clicks and exposures. initViews builds the adapter once and
 * wires it to the RecyclerView together with a page indicator. bindModuleData hands the module
 * JSON to the view model, and refreshView reads the parsed CommonFuncModel back from
 * viewModel.data to fill the title and the list. Tapping an entry sends a click event and opens
 * the entry's link as a native page, while trackExposure, run when scrolling settles, sends one
 * event naming the entries on screen.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.common;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineCommonFuncFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineCommonItemLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.model.MineItemModel;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用功能
 */
public class CommonFuncFragment extends BaseModuleFragment<CommonFuncViewModel, MineCommonFuncFragmentBinding> {
    /**
     * Built once by initAdapter and reused afterwards; refreshView pushes each new item list into
     * it, so initViews has to run before refreshView.
     */
    private SingleTypeAdapter<MineItemModel> adapter;

    @Override
    protected CommonFuncViewModel createViewModel() {
        return getViewModelProvider().get(CommonFuncViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_common_func_fragment;
    }

    @Override
    protected void initViews() {
        initAdapter();
        initRecyclerView();
    }

    /**
     * Creates the adapter only on the first call, so the cell width is measured once and later
     * calls keep the existing adapter and listener. Worked width: on a 1080-pixel screen where
     * dip2px(3.0F) gives 9 and dip2px(10.0F) gives 30, it is (1080 - 27 - 60) / 4 = 993 / 4 = 248
     * pixels after integer division.
     */
    private void initAdapter() {
        if (adapter != null) {
            return;
        }
        // four columns per screen, minus item spacing and side padding
        int itemWidth = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(3.0F) * 3 - ScreenUtil.dip2px(10.0F) * 2) / 4;

        adapter = new SingleTypeAdapter<MineItemModel>(getContext(), R.layout.mine_common_item_layout) {
            @Override
            protected void convert(ViewHolder holder, MineItemModel item, int position) {
                if (holder == null || item == null) {
                    return;
                }
                // Storing the item on the holder is what lets onItemClick read the tapped model
                // back through getItem.
                holder.setItem(item);
                MineCommonItemLayoutBinding binding = (MineCommonItemLayoutBinding) holder.getBinding();
                if (binding == null) {
                    return;
                }
                // Each cell takes the fixed quarter-screen width while its height follows its
                // content, so four columns share the screen.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.llOption.setLayoutParams(layoutParams);
                binding.setDesc(item.title);
                binding.setImageUrl(item.imageUrl);
                // Applies the title and image bindings at once rather than on the next frame, so a
                // recycled cell does not show the previous entry's values.
                binding.executePendingBindings();
            }
        };
        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // Repeated fast taps are dropped before any tracking or navigation happens.
                if (ViewClickDoubleChecker.getInstance().isDoubleClick()) {
                    return;
                }
                if (holder == null) {
                    return;
                }
                MineItemModel model = (MineItemModel) holder.getItem();
                if (model == null) {
                    return;
                }
                // The zero-based adapter position goes into the mti, e.g. "3" for the fourth
                // entry, and the same mti is passed to openNativePage with the entry's link and
                // title.
                String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "common_func", "button", String.valueOf(position));
                TrackingHelper.track(new ITrackingService.ParamsBuilder()
                        .setPageInfo(PageType.MY.getName(), "", CommonFuncFragment.class.getSimpleName())
                        .setMti(mti)
                        .put("button_name", model.title)
                        .getParams());
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.link, model.title, "", mti);
            }
        });
    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        // Two spans on a horizontal grid give two rows that fill column by column and scroll
        // sideways; with four columns across, eight entries fit on screen.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Change animations are switched off just after this so cells do not cross-fade when
        // notifyDataSetChanged redraws them; that cast relies on the item animator being a
        // SimpleItemAnimator.
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(14.0F), ScreenUtil.dip2px(3.0F));
        // Adding the spacing only when none is present keeps repeated calls from stacking extra
        // gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(recyclerViewDecoration);
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported once scrolling comes to rest, not on every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });

        binding.recyclerView.setAdapter(adapter);
        binding.horIndicator.bindRecyclerView(binding.recyclerView);
    }

    @Override
    protected void bindModuleData(JSONObject data) {
        if (viewModel == null) {
            return;
        }
        // The view model parses the JSON into CommonFuncModel; refreshView reads the result from
        // viewModel.data.
        viewModel.bindData(data, CommonFuncModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null || viewModel == null) {
            return;
        }
        CommonFuncModel model = viewModel.data;
        // A missing model or an empty menu list hides the whole content block instead of showing
        // an empty title and grid.
        if (model == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }
        List<MineItemModel> itemModels = model.list;
        if (EmptyUtil.isEmpty(itemModels)) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }
        binding.llContent.setVisibility(View.VISIBLE);
        binding.setTitle(model.title);
        // Two rows of four columns show eight entries, so the indicator appears only when some lie
        // off screen, e.g. nine or more.
        if (itemModels.size() > 8) {
            binding.horIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.horIndicator.setVisibility(View.GONE);
        }
        adapter.setData(itemModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * 埋点
     * 模块内容: 常用功能
     */
    @Override
    public void trackExposure() {
        if (viewModel == null) {
            return;
        }
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }
        CommonFuncModel model = viewModel.data;
        if (model == null) {
            return;
        }
        List<MineItemModel> itemModels = model.list;
        if (EmptyUtil.isEmpty(itemModels)) {
            return;
        }
        LinearLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        // Adapter positions of the first and last cells on screen, taken across both rows.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // A position of -1 means no cell is laid out, and then no event is sent.
        if (first < 0 || last < 0) {
            return;
        }
        List<String> buttonNames = new ArrayList<>();
        int start = first;
        while (start <= last) {
            // Keeps get() inside the list if the laid-out range and the list size differ.
            if (start >= 0 && start < itemModels.size()) {
                MineItemModel item = itemModels.get(start);
                if (item != null) {
                    buttonNames.add(item.title);
                }
            }
            start = start + 1;
        }
        // Titles are joined with "@", e.g. positions 0 to 7 give eight titles in one string; an
        // empty result sends nothing.
        String names = TextUtils.join("@", buttonNames);
        if (TextUtils.isEmpty(names)) {
            return;
        }
        // The position part of the mti stays empty because one event covers every visible entry.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "common_func", "button", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", CommonFuncFragment.class.getName())
                .setMti(mti)
                .put("button_name", names)
                .getParams());
    }
}
