/*
 * Hosts the shared finance card view in the mine page and only adds tracking around it. The card
 * view holds its own data: refreshView just asks it to refresh, and trackExposure reads the info
 * it is currently showing. bindModuleData does nothing, so module JSON does not reach the card.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import com.alibaba.fastjson.JSONObject;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.customer.uc.R;
import com.torsavex.cylavik.bl.customer.uc.databinding.MineNewFinanceFragmentBinding;
import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseModuleFragment;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.FinanceCardView;

public class NewFinanceFragment extends BaseModuleFragment<NewFinanceViewModel, MineNewFinanceFragmentBinding> {

    /**
     * Left empty because the card view supplies its own data; the view model's data field is never
     * filled here.
     */
    @Override
    protected void bindModuleData(JSONObject jsonObject) {

    }

    @Override
    protected void refreshView() {
        if (binding == null) {
            return;
        }

        // Refreshing goes through the card view itself; this fragment never reads or writes card
        // data.
        binding.viewFinance.refresh();
    }

    @Override
    public void trackExposure() {
        if (viewModel == null || binding == null) {
            return;
        }

        if (!isModuleVisible(viewModel.moduleModel)) {
            return;
        }

        // The tracked data comes from the card view, so nothing is reported until the card has
        // loaded its info.
        FinanceInfoModel financeModel = binding.viewFinance.getInfo();
        if (financeModel == null) {
            return;
        }

        // A missing "other" part is sent as an empty string rather than skipping the event.
        String status = financeModel.otherModel == null ? "" : financeModel.otherModel.creditStatus;
        String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "top", "pre_credit", "");
        TrackingHelper.trackShow(new ITrackingService.ParamsBuilder()
                .setPage(PageType.MY.getName(), "", NewFinanceFragment.class.getName())
                .setMti(ubc)
                .putParams("pre_credit_type", status)
                .build()
        );
    }

    @Override
    protected NewFinanceViewModel createViewModel() {
        return getViewModelProvider().get(NewFinanceViewModel.class);
    }

    @Override
    protected void initViews() {
        if (binding == null) {
            return;
        }

        // Of the three callbacks, only credit clicks are handled, which track with the code the
        // card passes; bubble and status callbacks are ignored.
        binding.viewFinance.setListener(new FinanceCardView.FinanceCardViewListener() {
            @Override
            public void onBubbleShown(String message) {

            }

            @Override
            public void onCreditClick(String code, boolean isApplying) {
                // Uses the same "top"/"pre_credit" key as the exposure event, so show and click
                // events pair up.
                String ubc = MtiTrackCarExchangeConfig.buildPageMti(getMtiPageKey(), "top", "pre_credit", "");
                TrackingHelper.trackClick(new ITrackingService.ParamsBuilder()
                        .setPage(PageType.MY.getName(), "", NewFinanceFragment.class.getName())
                        .setMti(ubc)
                        .putParams("pre_credit_type", code)
                        .build()
                );
            }

            @Override
            public void onCreditStatus(String creditStatus) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_new_finance_fragment;
    }
}
