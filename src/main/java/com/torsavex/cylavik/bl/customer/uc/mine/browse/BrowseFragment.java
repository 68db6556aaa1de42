/*
 * Shows a horizontal list of cars whose clue ids come from BrowseService, at most maxBrowseCount
 * of them, as one module of a page. loadData passes a non-empty id string to the view model. The
 * observer set up in observeData takes the response, keeps the title bound by bindModuleData,
 * stores the model, then calls refreshView and trackExposure. Both of those read only
 * viewModel.data. refreshView does nothing until initViews has built the adapter. Exposure is
 * reported for the visible rows after each response and whenever scrolling settles; a click opens
 * the car's url and reports a click event.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.browse;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineBrowseFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bl.customer.uc.mine.browse.adapter.BrowseCarsAdapter;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

import java.util.List;

/**
 * 常看车 模块 UI 层
 */
public class BrowseFragment extends BaseModuleFragment<BrowseViewModel, MineBrowseFragmentBinding> {

    // 最多可展示10个车源信息
    private static int maxBrowseCount = 10;

    /**
     * Built in initViews; until then refreshView returns early, so data that arrives earlier is
     * shown only on a later refresh.
     */
    private BrowseCarsAdapter adapter;

    @Override
    public boolean shouldLoadOnStart() {
        return  true;
    }

    @Override
    public void observeData() {
        if (viewModel == null) {
            return;
        }

        // The fragment is the lifecycle owner, so responses are delivered only while its lifecycle
        // allows LiveData delivery.
        viewModel.observeBrowse(this, new BaseObserver<Resource<Model<BrowseModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<BrowseModel>> type) {
                // Only statuses -1 and 2 are handled; any other status leaves the stored data and
                // the list unchanged.
                switch (type.status) {
                    case -1:
                        if (viewModel != null) {
                            // Storing null makes refreshView disable the module and empty the
                            // adapter.
                            viewModel.updateData(null);
                            refreshView();
                        }
                        break;
                    case 2:
                        // 保留模块原有的标题
                        BrowseModel model = type.model.data;
                        // The response title is discarded in favour of the one bound from module
                        // data, when that data is still present.
                        model.title = viewModel.data != null ? viewModel.data.title : model.title;
                        // Data is stored before the refresh, and exposure runs last so it reads
                        // the new list of cars.
                        viewModel.updateData(model);
                        refreshView();
                        trackExposure();
                        break;
                }
            }
        });
    }

    @Override
    protected void bindModuleData(JSONObject data) {
        if (viewModel == null) {
            return;
        }
        // BrowseModel.class is the target type for the module JSON; the title kept from this data
        // later replaces the response title.
        viewModel.bindData(data, BrowseModel.class);
    }

    @Override
    protected void refreshView() {
        if (binding == null || viewModel == null || adapter == null) {
            return;
        }

        BrowseModel data = viewModel.data;
        // The module is enabled only when there is at least one car: a null model, a null list or
        // an empty list all disable it and clear the adapter.
        boolean enable = data != null && !EmptyUtil.isEmpty(data.browseCars);
        binding.setEnabled(enable);
        if (enable) {
            binding.setTitle(data.title);
            //更新数据
            adapter.setData(data.browseCars);
        } else {
            //清空列表
            adapter.clearData();
        }
        // Called in both branches so that clearing the adapter also empties the visible list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }

        // With maxBrowseCount 10, up to ten ids are asked for; an empty or null result skips the
        // request and clears the module straight away.
        String clueIds = Common.getService(BrowseService.class).getBrowseClueIdsByViewTimes(maxBrowseCount);
        if (!TextUtils.isEmpty(clueIds)) {
            viewModel.loadBrowseCars(clueIds);
        } else {
            viewModel.updateData(null);
            refreshView();
        }
    }

    @Override
    public void trackExposure() {
        // Nothing is reported without a bound view or without at least one car.
        if (binding == null || binding.recyclerView == null || viewModel == null || viewModel.data == null || EmptyUtil.isEmpty(viewModel.data.browseCars)) {
            return;
        }

        // Hidden modules report no exposure, even when their list holds data.
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // If no row is visible both positions are -1 (RecyclerView.NO_POSITION), so the loop below
        // matches no index.
        int startPos = layoutManager.findFirstVisibleItemPosition();
        int endPos = layoutManager.findLastVisibleItemPosition();

        if (viewModel != null && viewModel.data != null && !EmptyUtil.isEmpty(viewModel.data.browseCars)) {
            List<BrowseModel.BrowseCar> browseCars = viewModel.data.browseCars;
            for (int i = 0; i < browseCars.size(); i++) {
                // Only indexes inside the visible range are reported: with startPos 2 and endPos
                // 4, the cars at 2, 3 and 4 are sent with positions "2", "3" and "4".
                if (i >= startPos && i <= endPos) {
                    BrowseModel.BrowseCar car = browseCars.get(i);
                    if (car != null) {
                        // The list index is the position inside the mti, which matches the
                        // position used for clicks.
                        String exposureMti = MtiTrackCarExchangeConfig.buildPageMti("my", "frequent_browse", "car", i + "");
                        TrackingHelper.reportStats(new ITrackingService.ParamsBuilder()
                                .setPageInfo(PageType.MY.getName(), "", BrowseFragment.class.getName())
                                .setMti(exposureMti)
                                .put("carid", car.clueId)
                                .getParams());
                    }
                }
            }
        }
    }

    @Override
    protected BrowseViewModel createViewModel() {
        return getViewModelProvider().get(BrowseViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_browse_fragment;
    }

    @Override
    protected void initViews() {
        if (binding == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        // Horizontal, so the visible range found in trackExposure runs from left to right.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The adapter stores each bound car on its holder, and the click listener reads the car
        // back from there.
        adapter = new BrowseCarsAdapter(getHostActivity(), R.layout.mine_browse_car_item_layout);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                BrowseModel.BrowseCar car = (BrowseModel.BrowseCar) holder.getData();
                // Rows without a car or a url ignore clicks, and no click event is sent for them.
                if (car != null && !TextUtils.isEmpty(car.url)) {
                    String mti = MtiTrackCarExchangeConfig.buildPageMti("my", "frequent_browse", "car", position + "");
                    // The page opens first and then the click is tracked, both with the same mti.
                    Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), car.url, "", "", mti);
                    TrackingHelper.track(new ITrackingService.ParamsBuilder()
                            .setPageInfo(PageType.MY.getName(), "", BrowseFragment.class.getSimpleName())
                            .setMti(mti)
                            .put("carid", car.clueId)
                            .getParams());
                }
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is reported each time scrolling stops, so rows that stay on screen are
                // reported again after every scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposure();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
}
