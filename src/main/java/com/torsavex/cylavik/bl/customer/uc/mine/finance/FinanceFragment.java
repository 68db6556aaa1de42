/*
 * Shows the older small finance card in the mine page and keeps it in step with a finance-info
 * request. Data arrives either from the module JSON through bindModuleData or from the network
 * result observed in observeData, and both end in the view model's data field. setFinanceModel
 * stores that data, redraws the card through refreshView and then reports an exposure, in that
 * order. trackExposure and the root click handler read the same view-model data, so a null model
 * suppresses both tracking and navigation.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;

public class FinanceFragment extends BaseModuleFragment<FinanceViewModel, MineFinanceFragmentBinding> {

    /**
     * Single entry point for request results: it stores the model first so that refreshView and
     * trackExposure both read the new value, and a null model clears the card.
     */
    private void setFinanceModel(FinanceModel model) {
        if (viewModel == null) {
            return;
        }
        viewModel.updateData(model);
        refreshView();
        trackExposure();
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
        // The observer is tied to this fragment's lifecycle, so results only reach the card while
        // the fragment is active; the request itself is started separately by loadData.
        viewModel.observeResult(this, new BaseObserver<Resource<Model<FinanceModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FinanceModel>> modelResource) {
                // Statuses other than 2 and -1 fall through with no change, so the card keeps
                // whatever data it showed before.
                switch (modelResource.status) {
                    // 成功
                    case 2:
                        // A success with no response body is handled like a failure, so the card
                        // is cleared rather than left stale.
                        if (modelResource.model == null) {
                            setFinanceModel(null);
                        } else {
                            FinanceModel data = modelResource.model.data;
                            setFinanceModel(data);
                        }
                        break;
                    // 失败
                    case -1:
                        setFinanceModel(null);
                        break;
                }
            }
        });
    }

    @Override
    protected void bindModuleData(JSONObject jsonObject) {
        if (viewModel == null) {
            return;
        }

        viewModel.bindData(jsonObject, FinanceModel.class);
    }

    @Override
    protected void refreshView() {
        if (viewModel == null) {
            return;
        }

        // The binding is cleared when there is no data, so the layout's own bindings decide what
        // an empty card looks like.
        FinanceModel financeModel = viewModel.data;
        if (financeModel == null) {
            binding.setModel(null);
            return;
        }

        binding.setModel(financeModel);

        // The stored value is multiplied by 1000 before it becomes the countdown target, so 60
        // becomes 60000; zero or negative values leave the countdown view untouched, including any
        // countdown already running.
        long expriyTime = financeModel.expriyTime;
        if (expriyTime > 0) {
            binding.layoutWithLabel.viewCountDown.setTargetTime(expriyTime * 1000);
            binding.layoutWithLabel.viewCountDown.start();
        }
    }

    @Override
    public void loadData() {
        if (viewModel == null) {
            return;
        }

        viewModel.loadFinanceInfo();
    }

    @Override
    public void trackExposure() {
        if (viewModel == null) {
            return;
        }

        // Exposure is reported only while the module is visible and data exists, so an empty or
        // hidden card never records a show event.
        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        FinanceModel financeModel = viewModel.data;
        if (financeModel == null) {
            return;
        }

        // Builds the same tracking key as the click handler, but with an empty action part (""
        // here and "clk" on click), which separates show events from click events.
        String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "second_batch", "", "");
        TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                .setPage(PageType.MY.getName(), "", this.getClass().getName())
                .setMti(ubc)
                .putParams("application_status", String.valueOf(financeModel.status))
                .putParams("credit_type", financeModel.level)
                .build()
        );
    }

    @Override
    protected FinanceViewModel createViewModel() {
        return getViewModelProvider().get(FinanceViewModel.class);
    }

    @Override
    protected void initViews() {
        if (binding == null) {
            return;
        }

        // The whole card is the click target; the multi-click listener filters repeated taps
        // before onSingleClick runs.
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (viewModel == null) {
                    return;
                }

                FinanceModel model = viewModel.data;
                // Without a jump action there is nowhere to go, so the click is ignored and no
                // click event is tracked.
                if (model == null || model.skipModel == null) {
                    return;
                }

                String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "second_batch", "clk", "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPage(PageType.MY.getName(), "", FinanceFragment.class.getSimpleName())
                        .setMti(ubc)
                        .putParams("application_status", String.valueOf(model.status))
                        .putParams("credit_type", model.level)
                        .build()
                );

                // The tracking key built for the click is also passed to the opened page, linking
                // the navigation to the event.
                Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.skipModel.url, "", "", ubc);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_finance_fragment;
    }
}
