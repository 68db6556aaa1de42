/*
 * Shows a promotional "detection standard" card on the car detail page, built from the float ad
 * and detail model held by the CarDetailViewModel of the grandparent fragment. On lazy load,
 * displayUI binds the ad or hides the whole module when there is none, and fills a one-column list
 * from the ad's description entries. resetSize then sizes the content panel and image from the
 * screen width. Tapping the standard layout or any description row records a click event carrying
 * the car's clue id and opens the ad's link. A refresh reruns displayUI but not resetSize.
 */
package com.cylavik.detail.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.FragmentDetailDetectionStandardBinding;
import com.cylavik.detail.databinding.ItemDetailDetectionDescBinding;
import com.cylavik.detail.viewmodel.CarDetailViewModel;
import com.cylavik.framework.core.service.BannerService.AdDescModel;
import com.cylavik.framework.core.service.BannerService.AdModel;
import com.cylavik.framework.core.service.BannerService.AdModel.OtherDescModel;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;

import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.base.Common;
import common.mvvm.view.ExpandFragment;
import common.utils.UiUtils;

import java.util.List;

/**
 * 车况标准
 */
public class DetailDetectionStandardFragment extends ExpandFragment {

    /**
     * Inflated once and kept, so later view creations return the same root instead of inflating a
     * new hierarchy.
     */
    private FragmentDetailDetectionStandardBinding mModuleBinding;
    private AdModel mModel;
    private DescAdapter mDescAdapter;
    private CarDetailViewModel mCarDetailViewModel;
    private CarDetailsModel mCarDetailsModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_detail_detection_standard, container, false);
        }
        return mModuleBinding.getRoot();
    }

    /**
     * Binding and sizing are deferred to lazy load rather than view creation; displayUI runs
     * first, then resetSize.
     */
    @Override
    protected void onLazyLoadImpl() {
        super.onLazyLoadImpl();
        displayUI();
        resetSize();
    }

    /**
     * The view model is looked up on the parent of the parent fragment, so this fragment must sit
     * two levels deep; if either level is missing, nothing is bound and the views keep whatever
     * they showed before.
     */
    private void displayUI() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return;
        }
        parentFragment = parentFragment.getParentFragment();
        if (parentFragment == null) {
            return;
        }
        mCarDetailViewModel = ViewModelProviders.of(parentFragment).get(CarDetailViewModel.class);
        if (mCarDetailViewModel == null) {
            return;
        }
        mCarDetailsModel = mCarDetailViewModel.getDetailModel();
        mModel = mCarDetailViewModel.getFloatAd();
        // With no float ad the whole module is hidden; a later refresh that finds an ad makes it
        // visible again.
        if (mModel == null) {
            mModuleBinding.getRoot().setVisibility(View.GONE);
            return;
        } else {
            mModuleBinding.getRoot().setVisibility(View.VISIBLE);
        }

        mModuleBinding.setClickListener(this);
        mModuleBinding.setAdModel(mModel);

        // Without other descriptions, or with an empty list, the header is still bound but the
        // list adapter is not touched, so it keeps any rows set earlier.
        OtherDescModel otherDescModel = mModel.mOtherDesc;
        if (otherDescModel == null) {
            return;
        }

        List<AdDescModel> descList = otherDescModel.mDescList;
        if (Utils.isListEmpty(descList)) {
            return;
        }
        // A one-column grid lays the rows out as a vertical list; nested scrolling is off so the
        // list moves with the enclosing page.
        mModuleBinding.recyclerView.setLayoutManager(new GridLayoutManager(getSafeActivity(), 1));
        mModuleBinding.recyclerView.setNestedScrollingEnabled(false);
        // The first call creates the adapter and attaches it, and later calls only swap the data
        // and notify.
        if (mDescAdapter == null) {
            mDescAdapter = new DescAdapter(getSafeActivity(), R.layout.item_detail_detection_desc);
            mModuleBinding.recyclerView.setAdapter(mDescAdapter);
            ((DescAdapter) mModuleBinding.recyclerView.getAdapter()).setData(descList);
        } else {
            ((DescAdapter) mModuleBinding.recyclerView.getAdapter()).setData(descList);
            mDescAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * Always returns true; clicks do nothing until displayUI has stored an ad.
     */
    @Override
    public boolean onClickImpl(View view) {
        int id = view.getId();
        if (mModel == null) {
            return true;
        }
        if (id == R.id.rl_standard) {
            clickStandardDetail();
        }
        return true;
    }

    private void resetSize() {
        if (mModuleBinding == null) {
            return;
        }
        // Integer math, multiplied before dividing to keep precision: a 1080px screen with 40dp as
        // 120px gives (1080-120)*792/670 = 1134, and height 1134*328/792 = 469.
        int width = (DisplayUtil.getScreenWidth() - UiUtils.dp2px(40.0F)) * 792 / 670;
        int height = width * 328 / 792;
        ViewGroup.LayoutParams layoutParams = mModuleBinding.contentLayout.getLayoutParams();
        // Params of another layout type are replaced by new MATCH_PARENT-wide RelativeLayout
        // params.
        RelativeLayout.LayoutParams layoutParams1 = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
        if (layoutParams1 == null) {
            layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        } else {
            layoutParams1.height = height;
        }
        // The content panel gets 30dp side margins and is pinned to the parent's bottom.
        layoutParams1.leftMargin = UiUtils.dp2px(30.0F);
        layoutParams1.rightMargin = UiUtils.dp2px(30.0F);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mModuleBinding.contentLayout.setLayoutParams(layoutParams1);

        // The image height is set to the computed width (1134 in the example above), so it is
        // taller than the content panel.
        layoutParams = mModuleBinding.image.getLayoutParams();
        layoutParams1 = layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null;
        if (layoutParams1 == null) {
            layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width);
        } else {
            layoutParams1.height = width;
        }
        mModuleBinding.image.setLayoutParams(layoutParams1);
    }

    /**
     * Needs the detail model for the clue id; the event is queued asynchronously before the ad
     * link is opened.
     */
    private void clickStandardDetail() {
        if (mCarDetailsModel == null) {
            return;
        }
        new CommonClickTrack(PageType.DETAIL, DetailDetectionStandardFragment.class)
                .putParams("carid", mCarDetailsModel.mClueId)
                .setEventId("901577073133")
                .asyncCommit();
        ((OpenAPIService) Common.getInstance().getService(OpenAPIService.class)).openUrl(getSafeActivity(), mModel.link, "", "");
    }

    /**
     * Inner, non-static class so each row can call the fragment's clickStandardDetail.
     */
    class DescAdapter extends SingleTypeAdapter<AdDescModel> {
        public DescAdapter(Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        protected void onBindItem(ViewHolder holder, final AdDescModel item, final int position) {
            if (holder == null || item == null) {
                return;
            }
            holder.setTag(item);
            ItemDetailDetectionDescBinding binding = (ItemDetailDetectionDescBinding) holder.getBinding();
            if (binding == null) {
                return;
            }
            binding.setAdDesc(item);
            // Every row opens the same link as the header rather than anything specific to its
            // item.
            binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    clickStandardDetail();
                }
            });
            // Applies the new item at once so a recycled row does not briefly show its previous
            // content.
            binding.executePendingBindings();
        }

    }
}
