/*
 * Shows a pre-approval credit card with an optional countdown and reports its clicks and exposure.
 * Data is bound only in the instance whose arguments set head_pos. Card data comes from the
 * NewMineViewModel shared with the parent fragment. bindPreApproval runs after view creation and
 * on every refresh, and the parent calls canGoBack to report exposure when the card is fully on
 * screen.
 */
package com.cylavik.mine.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.network.model.owner.PreApprovalModel;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.CommonClickTrack;
import com.cylavik.framework.core.track.MtiTrackCarExchangeConfig;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.PreApprovalMineFragmentBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

public class FinanceCreditFragment extends ExpandFragment {

    private PreApprovalMineFragmentBinding binding;
    private NewMineViewModel mineViewModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once and reused across calls.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.pre_approval_mine_fragment, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void safeViewCreated(View contentView, Bundle savedInstanceState) {
        super.safeViewCreated(contentView, savedInstanceState);
        refresh2();
    }

    @Override
    public void doRefresh() {
        super.doRefresh();
        refresh2();
    }

    private void refresh2() {
        bindPreApproval();
    }

    private void bindPreApproval() {
        // Without arguments, or with head_pos absent or false, nothing is bound, since
        // Bundle.getBoolean returns false for a missing key.
        if (getArguments() == null) {
            return;
        }
        // 仅头部位置显示
        if (!getArguments().getBoolean("head_pos")) {
            return;
        }
        if (getParentFragment() == null) {
            return;
        }
        if (mineViewModel == null) {
            mineViewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }

        PageCardModel pageCardModel = mineViewModel.getCardFromBundle(getArguments());
        if (pageCardModel == null) {
            return;
        }
        final PreApprovalModel preApproval = pageCardModel.preApprovalModel;
        // The model is bound before the null check, so a card without pre-approval data clears
        // what the layout showed.
        binding.setPreApproval(preApproval);
        if (preApproval == null) {
            return;
        }

        // The countdown starts only for a positive expriyTime, which is multiplied by 1000 before
        // it is handed over; 120 becomes 120000.
        if (preApproval.expriyTime > 0L) {
            binding.preApprovalLayout.countDownView.setCountDownTime(preApproval.expriyTime * 1000L);
            binding.preApprovalLayout.countDownView.start();
        }

        // Each bind replaces the previous listener, so a tap always acts on the model from the
        // latest bind.
        binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onInterceptClick(View v) {
                // Without a skip target the tap does nothing; otherwise it is tracked with the
                // status and credit level, then the target url is opened.
                if (preApproval == null || preApproval.skipModel == null) {
                    return;
                }
                String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "second_batch", "clk", "");
                new CommonClickTrack(PageType.MY, FinanceCreditFragment.class)
                        .setMti(mti)
                        .putParams("application_status", String.valueOf(preApproval.status))
                        .putParams("credit_type", preApproval.level)
                        .asyncCommit();

                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), preApproval.skipModel.url, "", "");

            }
        });
    }

    /**
     * Exposure check called by the parent; unlike bindPreApproval, it does not look at head_pos.
     */
    public void canGoBack() {

        NewMineViewModel mIphoneCardViewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        PageCardModel pageCardModel = mIphoneCardViewModel.getCardFromBundle(getArguments());

        if (binding == null || pageCardModel == null) {
            return;
        }
        PreApprovalModel preApproval = pageCardModel.preApprovalModel;
        if (preApproval == null) {
            return;
        }
        Rect rect = new Rect();
        int height = binding.getRoot().getHeight();
        binding.getRoot().getLocalVisibleRect(rect);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        // The card counts as fully shown when its visible rectangle starts at 0 or at minus its
        // top margin and ends at its full height.
        if ((rect.top == -lp.topMargin || rect.top == 0) && rect.bottom == height) {
            // Exposure uses the same key segments as the click, except that the action segment is
            // empty.
            String mti = MtiTrackCarExchangeConfig.buildTrackKey(PageType.MY.getPageType(), "second_batch", "", "");
            new CommonBeseenTrack(PageType.MY, FinanceCreditFragment.class)
                    .setMti(mti)
                    .putParams("application_status", String.valueOf(preApproval.status))
                    .putParams("credit_type", preApproval.level)
                    .asyncCommit();
        }
    }
}
