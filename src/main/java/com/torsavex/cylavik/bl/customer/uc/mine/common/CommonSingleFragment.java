/*
 * Shows the same common-functions module in a single sideways-scrolling row of icon-and-title
 * entries, using the same layout, view model and model type as the two-row grid. initViews builds
 * the adapter once and attaches it to the RecyclerView and its page indicator. bindModuleData
 * hands the module JSON to the view model, and refreshView reads the parsed CommonFuncModel from
 * viewModel.data to fill the title and row. Taps send a click event and open the entry's link as a
 * native page. trackExposure, run when scrolling settles, sends one event naming the entries on
 * screen.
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
import com.torsavex.awesome.permission.util.ViewClickDoubleChecker;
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
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommonSingleFragment extends BaseModuleFragment<CommonFuncViewModel, MineCommonFuncFragmentBinding> {
    /**
     * Created once by initAdapter and refilled by refreshView, so initViews has to run before
     * refreshView.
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
     * Builds the adapter only on the first call, so the cell width is computed once. With
     * dip2px(3.0F) giving 9 and dip2px(10.0F) giving 30 on a 1080-pixel screen, each cell is (1080
     * - 27 - 60) / 4 = 248 pixels after integer division.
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
                // The stored item is read back in onItemClick through getItem.
                holder.setItem(item);
                MineCommonItemLayoutBinding binding = (MineCommonItemLayoutBinding) holder.getBinding();
                if (binding == null) {
                    return;
                }
                // The fixed quarter-screen width with content height makes four cells fill the
                // row.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.llOption.setLayoutParams(layoutParams);

                binding.setDesc(item.title);
                binding.setImageUrl(item.imageUrl);
                // Applies the bindings immediately so a recycled cell does not keep the previous
                // entry's title or image.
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
                // Quick repeated taps are ignored before any tracking or navigation.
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

                // The mti carries the zero-based position, e.g. "0" for the first entry, and is
                // passed on to openNativePage with the entry's link and title.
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
        // One span on a horizontal grid gives a single row that scrolls sideways, with four
        // entries on screen at a time.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The next step turns off change animations so refreshed cells do not cross-fade; that
        // cast needs a SimpleItemAnimator.
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(0, 0, ScreenUtil.dip2px(14.0F), ScreenUtil.dip2px(3.0F));
        // Spacing is added only when the view has no decoration yet, so repeated calls do not
        // widen the gaps.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(recyclerViewDecoration);
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported only when scrolling stops.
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
        // The parsed CommonFuncModel ends up in viewModel.data, which refreshView reads.
        viewModel.bindData(data, CommonFuncModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null || viewModel == null) {
            return;
        }
        CommonFuncModel model = viewModel.data;
        // No model or no entries hides the whole content block.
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
        // Four entries fit in the row, so the indicator shows only when there are five or more.
        if (itemModels.size() > 4) {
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
        CommonFuncModel model = viewModel.data;
        if (model == null) {
            return;
        }
        List<MineItemModel> itemModels = model.list;
        if (EmptyUtil.isEmpty(itemModels)) {
            return;
        }
        LinearLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
        // Adapter positions of the first and last cells on screen.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // A position of -1 means nothing is laid out, so no event is sent.
        if (first < 0 || last < 0) {
            return;
        }
        List<String> buttonNames = new ArrayList<>();
        int start = first;
        while (start <= last) {
            // Keeps get() inside the list if the visible range reaches past its size.
            if (start >= 0 && start < itemModels.size()) {
                MineItemModel item = itemModels.get(start);
                if (item != null) {
                    buttonNames.add(item.title);
                }
            }
            start = start + 1;
        }
        // Visible titles are joined with "@", e.g. positions 2 to 5 give four titles in one
        // string; an empty result sends nothing.
        String names = TextUtils.join("@", buttonNames);
        if (TextUtils.isEmpty(names)) {
            return;
        }
        // The position part of the mti stays empty because one event covers all visible entries.
        String mti = MtiTrackCarExchangeConfig.buildPageMti(getPageKey(), "common_func", "button", "");
        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                .setPageInfo(PageType.MY.getName(), "", CommonSingleFragment.class.getName())
                .setMti(mti)
                .put("button_name", names)
                .getParams());
    }
}
