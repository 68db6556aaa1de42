/*
 * Shows a horizontally scrolling row of service entries, each with an icon and title, that opens
 * the entry's link when tapped and sends exposure and click tracking. Module JSON reaches the view
 * model through bindModuleData, and a fetch started by loadData delivers a Resource to the live
 * data watched in observeData. applyModel then merges the fetched list with the title the view
 * model already holds, and refreshView redraws before trackExposure reports. initViews must run
 * first, because it creates the adapter and installs the GridLayoutManager that trackExposure
 * casts and queries. Exposure is reported after each applied result and again whenever scrolling
 * comes to rest.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.aftermarket;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.SingleTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineAftermarketFragmentBindingImpl;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineCommonItemLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户服务区块
 */
public class AftermarketFragment extends BaseModuleFragment<AftermarketViewModel, MineAftermarketFragmentBindingImpl> {

    /**
     * Created once in initAdapter and kept across later initViews calls, so the same adapter is
     * attached to each new RecyclerView.
     */
    private SingleTypeAdapter<AftermarketItemModel> itemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_aftermarket_fragment;
    }

    @Override
    protected AftermarketViewModel createViewModel() {
        return getViewModelProvider().get(AftermarketViewModel.class);
    }

    @Override
    protected void initViews() {
        initAdapter();
        initRecyclerView();
    }

    @Override
    public boolean shouldLoadOnStart() {
        return true;
    }

    @Override
    public void observeData() {
        if (viewModel == null) {
            return;
        }
        viewModel.observeResult(this, new BaseObserver<Resource<Model<AftermarketModuleModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<AftermarketModuleModel>> resource) {
                // Status 2 with a model applies its data, and status 2 without one only redraws
                // from what the view model already holds. Status -1 clears the data, and any other
                // status is ignored.
                switch (resource.status) {
                    case 2:
                        if (resource.model == null) {
                            refreshView();
                        } else {
                            applyModel(resource.model.data);
                        }
                        break;
                    case -1:
                        applyModel(null);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void bindModuleData(JSONObject originData) {
        if (viewModel == null) {
            return;
        }
        viewModel.bindData(originData, AftermarketModuleModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null || viewModel == null) {
            return;
        }
        // Missing data or an empty list hides the whole content area rather than showing an empty
        // row.
        AftermarketModuleModel model = viewModel.data;
        if (model == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }
        List<AftermarketItemModel> list = model.list;
        if (EmptyUtil.b(list)) {
            binding.llContent.setVisibility(View.GONE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.setTitle(model.title);
            // The width computed in initAdapter fits four items across, so the indicator appears
            // only when there is more to scroll to: 4 items hide it and 5 show it.
            if (list.size() > 4) {
                binding.horIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.horIndicator.setVisibility(View.GONE);
            }
            itemAdapter.y(list);
            // Every row is redrawn; change animations were turned off in initRecyclerView.
            itemAdapter.notifyDataSetChanged();
        }
    }

    private void applyModel(AftermarketModuleModel data) {
        if (viewModel == null) {
            return;
        }
        if (data == null) {
            viewModel.updateData(null);
        } else {
            // A new model is built instead of editing the held one. The title stays the one the
            // view model already has (empty when it has none), and only the list comes from the
            // fetched result.
            AftermarketModuleModel model = new AftermarketModuleModel();
            model.title = viewModel.data == null ? "" : viewModel.data.title;
            model.list = data.list;
            viewModel.updateData(model);
        }
        // Each applied result, including a cleared one, redraws and then reports exposure; with
        // cleared data trackExposure returns early.
        refreshView();
        trackExposure();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }
        viewModel.requestData();
    }

    @Override
    public void trackExposure() {
        if (viewModel == null) {
            return;
        }
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }
        AftermarketModuleModel model = viewModel.data;
        if (model == null) {
            return;
        }
        List<AftermarketItemModel> list = model.list;
        if (EmptyUtil.b(list)) {
            return;
        }
        // The cast depends on the GridLayoutManager installed in initRecyclerView.
        GridLayoutManager layoutManager = ((GridLayoutManager) binding.recyclerView.getLayoutManager());
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        // RecyclerView returns NO_POSITION (-1) when nothing is laid out, so nothing is reported
        // in that case.
        if (first < 0 || last < 0) {
            return;
        }
        List<String> showList = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            // Positions outside the current list are skipped, and null items are left out.
            if (i >= 0 && i < list.size()) {
                AftermarketItemModel itemData = list.get(i);
                if (itemData != null) {
                    showList.add(itemData.title);
                }
            }
        }
        // Visible positions 0 to 3 titled A, B, C and D give "A@B@C@D". If every visible item is
        // null, the joined string is empty and nothing is sent.
        String traceEvent = TextUtils.join("@", showList);
        if (TextUtils.isEmpty(traceEvent)) {
            return;
        }
        // The exposure id ends with an empty position, while the click id carries the tapped
        // position.
        String exposeObjId = MtiTrackCarExchangeConfig.d(getPageKey(), "customer_service", "button", "");
        TrackingHelper.e(new ITrackingService.ParamsBuilder()
                .f(PageType.MY.getName(), "", AftermarketFragment.class.getName())
                .d(exposeObjId)
                .k("button_name", traceEvent)
                .a());
    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }
        // A span count of 1 with horizontal orientation gives a single scrolling row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
        linearLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration(0, 0, 0, ScreenUtil.a(3.0f));
        // The count check keeps repeated initRecyclerView calls from stacking a second decoration.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(recyclerViewDecoration);
        }
        // 滚动停止时曝光
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settled state reports, so one fling gives one exposure rather than one
                // per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }
        });
        binding.recyclerView.setAdapter(itemAdapter);
        // The indicator follows this RecyclerView, while refreshView decides whether it is shown.
        binding.horIndicator.bindRecyclerView(binding.recyclerView);
    }

    private void initAdapter() {
        if (itemAdapter != null) {
            return;
        }
        // Splits g() into four columns after removing three gaps of a(3.0f), the value also given
        // to RecyclerViewDecoration, and two of a(10.0f). For example, with g() at 1080, a(3.0f)
        // at 9 and a(10.0f) at 30, (1080 - 27 - 60) / 4 gives 248 after integer division. The
        // width is computed only once, when the adapter is created.
        int width = (ScreenUtil.g() - ScreenUtil.a(3.0f) * 3 - ScreenUtil.a(10.0f) * 2) / 4;
        itemAdapter = new SingleTypeAdapter<AftermarketItemModel>(getContext(), R.layout.mine_common_item_layout) {
            @Override
            protected void C(ViewHolder viewHolder, AftermarketItemModel bean, int position) {
                if (viewHolder == null || bean == null) {
                    return;
                }
                viewHolder.g(bean);
                MineCommonItemLayoutBinding itemLayoutBinding = (MineCommonItemLayoutBinding) viewHolder.d();
                if (itemLayoutBinding == null) {
                    return;
                }
                // Each bound row gets the fixed column width with wrap-content height, replacing
                // the layout params from the item layout.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                itemLayoutBinding.llOption.setLayoutParams(params);
                itemLayoutBinding.setDesc(bean.title);
                itemLayoutBinding.a(bean.icon);
                // Applies the bindings at once, so a recycled row does not briefly show the
                // previous item's title and icon.
                itemLayoutBinding.executePendingBindings();
            }
        };
        itemAdapter.A(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean a(View v, ViewHolder holder, int pos) {
                return false;
            }

            @Override
            public void b(View v, ViewHolder holder, int pos) {
                // Returns without acting when the checker's b() is true, before any of the null
                // checks.
                if (ViewClickDoubleChecker.a().b()) {
                    return;
                }
                if (holder == null) {
                    return;
                }
                AftermarketItemModel model1 = (AftermarketItemModel) holder.f();
                if (model1 == null) {
                    return;
                }
                // The tapped position is the last part of the id, so each entry gets its own id,
                // and the same id is used for tracking and for opening.
                String exposeObjId = MtiTrackCarExchangeConfig.d(getPageKey(), "customer_service", "button", String.valueOf(pos));
                TrackingHelper.b(new ITrackingService.ParamsBuilder()
                        .f(PageType.MY.getName(), "", AftermarketFragment.class.getSimpleName())
                        .d(exposeObjId)
                        .k("button_name", model1.title)
                        .a());
                // Click tracking is sent first; the link, title and the same object id then go to
                // OpenAPIService.
                Common.getService(OpenAPIService.class).x5(getHostActivity(), model1.link, model1.title, "", exposeObjId);
            }
        });
    }

}
