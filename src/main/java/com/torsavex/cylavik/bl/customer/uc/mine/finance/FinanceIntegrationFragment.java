/*
 * Shows the integrated finance card: an installment banner above a grid of credit entrances, all
 * bound from the module JSON. bindModuleData stores a FinanceIntegrationModel in the view model,
 * and refreshView copies it into the binding and feeds its credit list to the adapter. initViews
 * has to run first, because the adapter and recycler view it creates are what refreshView fills.
 * Click handlers read the binding's model or the adapter's item data, and trackExposure reports
 * the grid and the banner separately when each is on screen.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.torsavex.cylavik.bl.customer.uc.databinding.ItemFinanceIntegrationLayoutBinding;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineFinanceIntegrationFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.base.utils.ViewClickDoubleChecker;
import com.torsavex.cylavik.bls.common.base.utils.ViewExposureUtils;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.RecyclerViewDecoration;

public class FinanceIntegrationFragment extends BaseModuleFragment<FinanceIntegrationViewModel, MineFinanceIntegrationFragmentBinding> {

    /**
     * Created once by initAdapter and reused across refreshes; refreshView skips updating the list
     * while it is still null.
     */
    private SingleTypeAdapter<FinanceIntegrationModel.CreditItemModel> creditAdapter;

    /**
     * The null check makes repeated initViews calls keep the existing adapter and its click
     * listener.
     */
    private void initAdapter() {
        if (creditAdapter != null) {
            return;
        }

        creditAdapter = new SingleTypeAdapter<FinanceIntegrationModel.CreditItemModel>(getContext(), R.layout.item_finance_integration_layout) {
            @Override
            protected void convert(ViewHolder viewHolder, FinanceIntegrationModel.CreditItemModel creditItemModel, int i) {
                if (viewHolder == null || creditItemModel == null) {
                    return;
                }

                // The item is stored on the holder so the click listener can read it back with
                // getItemData for the clicked cell.
                viewHolder.setItemData(creditItemModel);
                ItemFinanceIntegrationLayoutBinding binding = viewHolder.getBinding();
                if (binding == null) {
                    return;
                }

                binding.setModel(creditItemModel);
                binding.executePendingBindings();
            }
        };
        // Long clicks return false and are not consumed; only plain clicks are handled.
        creditAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, ViewHolder viewHolder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder viewHolder, int i) {
                // The shared double-click checker drops rapid repeat taps, so one tap produces one
                // tracking event and one navigation.
                if (!ViewClickDoubleChecker.getInstance().isDoubleClick()&&viewHolder != null) {
                    FinanceIntegrationModel.CreditItemModel creditItemModel = viewHolder.getItemData();
                    if (creditItemModel == null) {
                        return;
                    }

                    // The clicked position is the last part of the tracking key, so the third
                    // entrance sends "2".
                    String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "finance", "entrance_button", String.valueOf(i));
                    TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                            .setPage(PageType.MY.getName(), "", FinanceIntegrationFragment.class.getName())
                            .setMti(ubc)
                            .putParams("entrance_name", creditItemModel.name)
                            .putParams("entrance_state", creditItemModel.status)
                            .build()
                    );
                    Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), creditItemModel.url,"", "", ubc);
                }
            }
        });
    }

    private void initInstallmentClick() {
        if (binding == null) {
            return;
        }

        // The banner click reads the binding's model when tapped, so it always uses the latest
        // data set by refreshView.
        binding.draweeInstallment.setOnClickListener(this::onInstallmentClicked);
    }

    private void onInstallmentClicked(View view) {
        if (ViewClickDoubleChecker.getInstance().isDoubleClick()){
            return;
        }

        FinanceIntegrationModel model = binding.getModel();
        // The banner opens installment.url, but the click is ignored when the "other" part is
        // missing, because its credit status is needed for tracking.
        if (model == null || model.installment == null || model.installment.otherModel == null) {
            return;
        }

        String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "finance", "pre_credit", "");
        TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                .setPage(PageType.MY.getName(), "", this.getClass().getName())
                .setMti(ubc)
                .putParams("pre_credit_type", model.installment.otherModel.status)
                .build()
        );
        Common.getService(OpenAPIService.class).openNativePage(getHostActivity(), model.installment.url, "", "", ubc);
    }

    private void initRecyclerView() {
        if (binding == null) {
            return;
        }

        // Four columns is only a starting layout; refreshView swaps in a grid whose column count
        // equals the number of credit items.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        ((SimpleItemAnimator)binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerViewDecoration decoration = new RecyclerViewDecoration(0, ScreenUtil.dip2px(10), 0, 0);
        // The spacing decoration is added only when none exists, so running this again does not
        // stack extra spacing between rows.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(decoration);
        }
        binding.recyclerView.setAdapter(creditAdapter);
    }

    @Override
    protected void bindModuleData(JSONObject jsonObject) {
        if (viewModel == null) {
            return;
        }

        viewModel.bindData(jsonObject, FinanceIntegrationModel.class);
    }

    @Override
    protected void refreshView() {
        if (viewModel == null) {
            return;
        }

        // Without module config the whole content block is hidden, even if earlier data was bound.
        if (viewModel.moduleModel == null) {
            binding.llContent.setVisibility(View.GONE);
            return;
        }

        FinanceIntegrationModel financeModel = viewModel.data;
        if (financeModel == null) {
            binding.llContent.setVisibility(View.GONE);
            binding.setModel(null);
            return;
        }

        binding.setModel(financeModel);
        // Every entrance gets its own column, so all of them sit in one row: three items give a
        // three-column grid. An empty or missing list keeps the previous layout manager.
        if (!EmptyUtil.isEmpty(financeModel.creditList)) {
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), financeModel.creditList.size());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
        }

        // The adapter receives the list even when it is empty or null, so the grid is emptied
        // rather than left showing old entrances.
        if (creditAdapter != null) {
            creditAdapter.setData(financeModel.creditList);
            creditAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void trackExposure() {
        // The base exposure runs first; the two checks below add separate show events for the
        // entrance grid and the installment banner.
        super.trackExposure();

        if (viewModel ==null || binding == null) {
            return;
        }

        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        FinanceIntegrationModel financeModel = viewModel.data;
        if (financeModel == null) {
            return;
        }

        // The entrance show event needs a non-empty credit list and a recycler view that passes
        // the exposure check.
        if (!EmptyUtil.isEmpty(financeModel.creditList) & ViewExposureUtils.isExposed(binding.recyclerView)) {
            String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "finance", "entrance", "");
            TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                    .setPage(PageType.MY.getName(), "", this.getClass().getName())
                    .setMti(ubc)
                    .build()
            );
        }

        // The banner show event needs the same "other" data as the banner click, so show and click
        // events carry the same credit status.
        if (financeModel.installment != null
                && financeModel.installment.otherModel != null
                && ViewExposureUtils.isExposed(binding.draweeInstallment)) {
            String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "finance", "pre_credit", "");
            TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                    .setPage(PageType.MY.getName(), "", this.getClass().getName())
                    .setMti(ubc)
                    .putParams("pre_credit_type", financeModel.installment.otherModel.status)
                    .build()
            );
        }
    }

    @Override
    protected FinanceIntegrationViewModel createViewModel() {
        return getViewModelProvider().get(FinanceIntegrationViewModel.class);
    }

    @Override
    protected void initViews() {
        // initAdapter must run before initRecyclerView, which attaches creditAdapter; in the
        // reverse order a null adapter would be attached.
        initInstallmentClick();
        initAdapter();
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_finance_integration_fragment;
    }
}
