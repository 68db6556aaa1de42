/*
 * Shows the car detail's price and discount module by binding the detail model's price-discount
 * data, an optional subsidy block and one inflated row for each price-calculation entry. It hides
 * the whole module when the view model or its data is missing. The view model is looked up in
 * onViewCreatedImpl, which then calls displayUI, and each refresh calls displayUI again.
 * onLazyLoadImpl resizes the background image, which relies on mPriceModel having been set by that
 * earlier bind. Clicks either open the coupon dialog on the parent page or open the price model's
 * service link.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.detail.DetailPriceDiscountModel;
import com.oblalor.android.network.model.detail.DetailSubsidyModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.FragmentCarPriceDiscountBinding;
import com.cylavik.detail.databinding.LayoutPriceDiscountCaltulateInfoBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

/**
 * 车源详情-价格&优惠模块
 *
 */
public class DetailCarPriceDiscountFragment extends ExpandFragment {

    private String TAG = DetailCarPriceDiscountFragment.class.getSimpleName();
    private CarDetailsModel mCarDetailsModel;
    private CarDetailViewModel mCarDetailViewModel;
    private FragmentCarPriceDiscountBinding mBinding;
    /**
     * Price model from the last successful bind, read later by setBackgroundSize and by the
     * service click.
     */
    private DetailPriceDiscountModel mPriceModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new binding is inflated every time the view is created, so nothing set on an old
        // binding carries over.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_price_discount, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onRefreshImpl() {
        super.onRefreshImpl();
        displayUI();
    }

    private void displayUI() {
        mBinding.setClickListener(this);
        // No view model, or no price-discount data below, hides the entire module root.
        if (mCarDetailViewModel == null) {
            mBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        if (mCarDetailsModel == null || mCarDetailsModel.mPriceDiscountModel == null) {
            mBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        DetailPriceDiscountModel mDetailPriceDiscountModel = mCarDetailsModel.mPriceDiscountModel;
        mPriceModel = mDetailPriceDiscountModel;
        mBinding.setPriceDiscount(mPriceModel);

        //补贴
        DetailSubsidyModel mDetailSubsidyModel = mCarDetailsModel.mDetailSubsidyModel;
        // The subsidy block shows only when the subsidy model exists and has a non-empty list. For
        // example, a model with an empty list is still bound but hidden, and a null model gives an
        // empty promo text.
        boolean isShowSubsidy = (mDetailSubsidyModel != null && !Utils.isListEmpty(mDetailSubsidyModel.mSubsidyList));
        mBinding.setShowSubsidy(isShowSubsidy);
        mBinding.setSubsidy(mDetailSubsidyModel);
        mBinding.setPromoText(mDetailSubsidyModel != null ? mDetailSubsidyModel.mBtnDes : "");

        // Rows are cleared first so repeated refreshes don't stack up. Three entries refreshed
        // twice still give three rows.
        mBinding.priceLayout.removeAllViews();
        List<DetailPriceDiscountModel.PriceCalculateModel> priceCalculateInfo = mDetailPriceDiscountModel.priceCalculateInfo;
        if (!Utils.isListEmpty(priceCalculateInfo)) {
            for (DetailPriceDiscountModel.PriceCalculateModel calculateModel : priceCalculateInfo) {
                LayoutPriceDiscountCaltulateInfoBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_price_discount_caltulate_info, null, false);
                binding.setCalculateModel(calculateModel);
                mBinding.priceLayout.addView(binding.getRoot());
            }
        }
    }

    @Override
    public void onDestroyImpl() {
        super.onDestroyImpl();
    }

    @Override
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);
        // The view model comes from the parent fragment's scope, so it shares data with the
        // sibling modules.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        displayUI();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        // Runs after onViewCreatedImpl has bound the data; until then mPriceModel is null and the
        // method returns without changes.
        setBackgroundSize();
    }

    @Override
    public boolean onClickImpl(View view) {
        int viewId = view.getId();
        if (viewId == R.id.new_coupon_content_ll) {
            new CommonClickTrack(PageType.DETAIL, DetailCarPriceDiscountFragment.class)
                    .setEventId("901545648166")
                    .asyncCommit();
            // The click track is sent in every case, but the coupon dialog, at index 0, opens only
            // when the parent is a NewCarDetailPageFragment.
            if (getParentFragment() instanceof NewCarDetailPageFragment) {
                ((NewCarDetailPageFragment) getParentFragment()).openCouponDialogClick(0);
            }
        } else if (viewId == R.id.drawee_view_service) {
            // Missing service data still consumes the click, but no track is sent and no link is
            // opened.
            if ((mPriceModel == null) || (mPriceModel.serviceModel == null)) return true;
            new CommonClickTrack(PageType.DETAIL, DetailCarPriceDiscountFragment.class)
                    .setEventId("901577075546")
                    .asyncCommit();
            Common.getInstance().getService(OpenAPIService.class).openUrl(this.getSafeActivity(), mPriceModel.serviceModel.link, "", "");
        }
        return true;
    }

    private void setBackgroundSize() {
        if (mBinding == null || mPriceModel == null) return;
        // Price style 1 keeps the layout's own background size. Otherwise the background is
        // resized only when a service image URL exists.
        if (mPriceModel.priceStyle == 1) return;
        if ((mPriceModel.serviceModel == null) || TextUtils.isEmpty(mPriceModel.serviceModel.imgUrl))
            return;
        ViewGroup.LayoutParams params = mBinding.bgImage.getLayoutParams();
        if (params != null) {
            // The fixed 138×41 dp size is converted to pixels for the current screen density.
            params.width = UiUtils.dip2px(138.0F);
            params.height = UiUtils.dip2px(41.0F);
            mBinding.bgImage.setLayoutParams(params);
        }
    }
}
