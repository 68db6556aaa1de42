/*
 * Shows the expert-review block of the car detail page, using the appraise info held by the parent
 * fragment's CarDetailViewModel. The binding is inflated once and then kept. displayUI fills the
 * block or hides it on the first lazy load and again on every refresh, and stores the info in
 * mModel. The click handler and postBeseenTrack both read mModel, so they act on whatever the last
 * displayUI call found. A click that comes before any display passes an empty link to openUrl.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblalor.android.haoche_c.ui.buylist.list.listener.ShowSpannableStringListener;
import com.oblalor.android.haoche_c.ui.buylist.list.utils.SpannableStringUtils;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonBeseenTrack;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutExpertReviewsBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.OpenAPIService;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

/**
 * 详情页-专家点评模块
 */
public class NewDetailExpertReviewsFragment extends ExpandFragment {
    /**
     * Created on the first onCreateViewImpl and reused afterwards, so a later call returns the
     * same root view.
     */
    private LayoutExpertReviewsBinding mModuleBinding;
    private CarDetailViewModel mCarDetailViewModel;
    /**
     * Latest appraise info from the view model; it stays null until displayUI runs or when the
     * view model holds none.
     */
    private NewCarDetailModel.AppraiseInfo mModel;


    @Override
    public boolean onClickImpl(View view) {
        // Only the "more" row does anything here, but the method returns true for every view
        // whatever its id.
        if (view.getId() == R.id.expert_reviews_more_ll) {
            new CommonClickTrack(PageType.DETAIL, NewDetailExpertReviewsFragment.class)
                    .setEventId("901577074355")
                    .asyncCommit();
            // A null model falls back to an empty link string instead of dereferencing it.
            Common.getInstance().getService(OpenAPIService.class).openUrl(getSafeActivity(),
                    mModel == null ? "" : mModel.mMoreAppraiseLink, "", "");
        }
        return true;
    }


    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater,
                    R.layout.layout_expert_reviews, viewGroup, false);
        }
        return mModuleBinding.getRoot();
    }

    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();

    }

    private void displayUI() {
        // The view model is scoped to the parent fragment, so every module that asks the same
        // parent gets the same instance and data.
        mCarDetailViewModel = ViewModelProviders.of(getParentFragment()).get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        mModel = mCarDetailViewModel.getAppraiseInfo();
        // The block is shown only when the appraise info and its appraise mode both exist;
        // otherwise the whole root is hidden.
        if (mModel != null && mModel.mAppraiseMode != null && mModel.mAppraiseMode != null) {
            mModuleBinding.rootLayout.setVisibility(View.VISIBLE);
            mModuleBinding.setAppraiseInfo(mModel);
            TextViewBindingAdapter.setHtmlText(mModuleBinding.infoMoreText, mModel.mMoreAppraiseLinkText);
            // The counselor description is prefixed with the head icon as an image span; the built
            // text comes back through the listener, which sets it and adds 10 px of extra line
            // spacing with a multiplier of 1.
            SpannableStringUtils.buildImageSpan(R.drawable.expert_reviews_head_icon, mModel.mAppraiseMode.mCounselorDes, 4, 16, 14,
                    new ShowSpannableStringListener() {
                @Override
                public void showSpannableString(SpannableStringBuilder result) {
                    mModuleBinding.descText.setText(result);
                    mModuleBinding.descText.setLineSpacing(10,1);
                }
            });
            // The click listener is attached only in the visible branch.
            mModuleBinding.setClickListener(this);

        } else {
            mModuleBinding.rootLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Sends the seen event under the same condition that makes the block visible, so a hidden
     * block is not reported; the event is tracked against the page fragment class, not this one.
     */
    public void postBeseenTrack() {
        if (null != mModel && mModel.mAppraiseMode != null && mModel.mAppraiseMode != null) {
            new CommonBeseenTrack(com.cylavik.framework.core.track.PageType.DETAIL, NewCarDetailPageFragment.class)
                    .setEventId("901577074354")
                    .asyncCommit();
        }
    }

}
