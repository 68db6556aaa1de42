/*
 * Shows loan information on the car detail page, reading the CarDetailsModel from the
 * CarDetailViewModel of the parent fragment. The view is bound at creation and again on refresh
 * through displayUI, which sets the click listener and passes mIsPay to setLoan. setLoan fills the
 * apply-loan text and shows the price label only when loans are possible and the show status is 0.
 * Tapping the loan entry is tracked and, for status 0, opens the loan URL tagged
 * "from_down_payments".
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.statistic.track.car_detail_page.DaikuanClickTrack;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutNewModuleCarFinanceInfoNewBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

/**
 * 详情页车贷信息fragment
 */

public class DetailFinanceInfoNewFragment extends ExpandFragment {
    private CarDetailsModel model;
    private CarDetailViewModel mCarDetailViewModel;
    private LayoutNewModuleCarFinanceInfoNewBinding mModuleBinding;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.layout_new_module_car_finance_info_new, container, false);
        }
        // Binding happens at view creation; onLazyLoadImpl adds nothing beyond the base class.
        displayUI();
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
    }

    /**
     * Without a parent fragment or a detail model nothing is bound, so the click listener stays
     * unset.
     */
    private void displayUI() {
        if (getParentFragment() == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        model = mCarDetailViewModel.getDetailModel();
        if (model == null) {
            return;
        }
        mModuleBinding.setClickListener(this);
        initFinaceDetail();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * mIsPay of 0 gives the no-loan branch; any other value, such as 2, gives the loan branch.
     */
    private void initFinaceDetail() {
        setLoan(model.mIsPay != 0);
    }


    /**
     * Depends on the model stored by displayUI. Loan case: icon text, HTML loan info in
     * applyLoanView, price label visible only for show status 0. No-loan case: plain tip text and
     * the label hidden.
     */
    public void setLoan(boolean isCanLoan) {
        if (isCanLoan) {
            if (model == null) {
                return;
            }
            mModuleBinding.setFinanceText(model.mLoanIcon);
            TextViewBindingAdapter.setHtmlText(mModuleBinding.applyLoanView, this.model.mLoanInfo);
            mModuleBinding.priceLabelView.setVisibility(model.mShowStatus == 0 ? View.VISIBLE : View.GONE);
            return;
        }
        // A null or empty tip is replaced by a fixed default message.
        String text = TextUtils.isEmpty(model.mNotLoanTips) ?
                "当前城市暂不支持贷款" : model.mNotLoanTips;
        mModuleBinding.applyLoanView.setText(text);
        mModuleBinding.priceLabelView.setVisibility(View.GONE);
    }

    /**
     * Always returns true; the tracking event is sent on every tv_load tap, while the loan page
     * opens only for show status 0.
     */
    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (id == R.id.tv_load) {
            final DaikuanClickTrack track = new DaikuanClickTrack(getSafeActivity(), model.mClueId);
            track.setIsBaomai(model.mIsBaoMai);
            track.asyncCommit();
            if (model.mShowStatus == 0) {
                ((OpenAPIService) Common.getInstance().getService(OpenAPIService.class)).
                        openUrl(getSafeActivity(), model.mLoanUrl, "", "from_down_payments");
            }
        }
        return true;
    }
}
