/*
 * Renders a VIP card as a row of equal-width option tiles inside a parent fragment. The card data
 * comes from a view model scoped to the parent fragment and is selected by this fragment's
 * arguments; view creation, refresh and configuration changes all rebuild the row. Clicking a tile
 * reports a click event and opens the option's link, and postExposure reports a seen event per
 * option. After layout, posted runnables collect tile heights and stretch shorter tiles to the
 * tallest.
 */
package com.cylavik.mine.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Configuration;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.oblalor.android.network.model.owner.OptionModel;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.oblalor.android.statistic.track.new_mine.MineCommonBeseenTrack;
import com.oblalor.android.statistic.track.new_mine.MineCommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.view.listener.OnInterceptMultiClickListener;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.R;
import com.cylavik.mine.databinding.FragmentMyVipBinding;
import com.cylavik.mine.databinding.ItemTextDescBinding;
import com.cylavik.mine.databinding.LayoutOwnerModuleTitleBinding;
import com.cylavik.mine.viewmodel.NewMineViewModel;

import common.base.Common;
import common.mvvm.view.ExpandFragment;

import java.util.HashSet;
import java.util.List;

/**
 * VIP会员Fragment
 */

public class MyVipFragment extends ExpandFragment {

    /**
     * Inflated only when null, so a later view creation returns the same root without inflating
     * again.
     */
    private FragmentMyVipBinding mModuleBinding;
    private LayoutOwnerModuleTitleBinding mTitleBinding;

    private NewMineViewModel mNewMineViewModel;

    private List<OptionModel> mOptionList;

    /**
     * Tile content views measured since the last rebuild; displayDesc clears it together with
     * mMaxHeight.
     */
    private HashSet<View> mViewList = new HashSet<>();
    /**
     * Tallest tile content height seen so far in the current rebuild, in pixels.
     */
    private int mMaxHeight;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mModuleBinding == null) {
            mModuleBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_vip, container, false);
            mTitleBinding = DataBindingUtil.bind(mModuleBinding.titleLayout.getRoot());
        }
        return mModuleBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    /**
     * Sends one seen event for each non-null option with an event id, using the list from the
     * latest displayUI; does nothing before any card has loaded.
     */
    public void postExposure() {
        if (Utils.isListEmpty(mOptionList)) {
            return;
        }
        for (OptionModel optionModel : mOptionList) {
            if (optionModel != null && !TextUtils.isEmpty(optionModel.eventId)) {
                new MineCommonBeseenTrack(BaseMineFragment.class, mNewMineViewModel.getTrackParams()).setEventId(optionModel.eventId).asyncCommit();
            }
        }
    }

    private void displayUI() {
        // Without a parent fragment there is no shared view model to read the card from, so
        // nothing is drawn.
        if (getParentFragment() == null) {
            return;
        }
        // Looked up against the parent so this fragment shares the parent's instance rather than
        // getting its own.
        if (mNewMineViewModel == null) {
            mNewMineViewModel = ViewModelProviders.of(getParentFragment()).get(NewMineViewModel.class);
        }
        // The arguments select which card to show; a missing card leaves the current views as they
        // are.
        PageCardModel pageCardModel = mNewMineViewModel.getPageCardModel(getArguments());
        if (pageCardModel == null) {
            return;
        }
        mTitleBinding.setHeadModel(pageCardModel.head);
        mOptionList = pageCardModel.optionList;
        displayDesc(mOptionList);
    }

    private void displayDesc(List<OptionModel> optionList) {
        if (Utils.isListEmpty(optionList)) {
            return;
        }
        // Row width is screen width minus 40dp; for example, on a 1080px screen at 3x density that
        // is 1080 - 120 = 960px.
        int width = ScreenUtils.a() - DisplayUtil.dpToPx(40.0F);
        int size = optionList.size();
        // Resets height tracking and removes old tiles first, so a rebuild doesn't mix
        // measurements or views from a previous list.
        mMaxHeight = 0;
        mViewList.clear();
        mModuleBinding.containerLayout.removeAllViews();
        for (int i = 0; i < optionList.size(); i++) {
            final OptionModel option = optionList.get(i);
            if (option == null) {
                continue;
            }
            // Inflated without a parent; layout params are set explicitly below before the view is
            // added.
            ItemTextDescBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_text_desc, null, false);
            binding.getRoot().setOnClickListener(new OnInterceptMultiClickListener() {
                @Override
                public void onInterceptClick(View v) {
                    // The click event is only sent when an event id exists and the view model is
                    // available; the link opens either way.
                    if (!TextUtils.isEmpty(option.eventId) && mNewMineViewModel != null) {
                        new MineCommonClickTrack(MenuPointFragment.class, mNewMineViewModel.getTrackParams())
                                .setEventId(option.eventId)
                                .asyncCommit();
                    }
                    Common.getInstance().getService(OpenAPIService.class).openLink(getSafeActivity(), option.link, "", "");
                }
            });

            binding.setSubTitle(option.subTitle);
            binding.setTitle(option.title);
            binding.setIcon(option.icon);
            // Measurement is posted because the height is only known after layout; each runnable
            // carries its index so the last one can equalise the row.
            ChangeRunnable changeRunnable = new ChangeRunnable(binding.contentView, i, size);
            binding.contentView.post(changeRunnable);
            // Each tile gets an equal share of the row, with null options still counted in size:
            // 960px over 3 options gives 320px each.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width / size, RelativeLayout.LayoutParams.MATCH_PARENT);
            binding.itemLayout.setLayoutParams(params);
            mModuleBinding.containerLayout.addView(binding.getRoot());
        }
    }

    /**
     * Records each item's height and, after the last item, stretches all items to the tallest one.
     */
    private class ChangeRunnable implements Runnable {

        private View mView;
        private int mIndex;
        private int mSize;

        private ChangeRunnable(View view, int index, int size) {
            mView = view;
            mIndex = index;
            mSize = size;
        }

        @Override
        public void run() {
            // Records this view's measured height and keeps the running maximum.
            int height = mView.getHeight();
            mMaxHeight = mMaxHeight > height ? mMaxHeight : height;
            mViewList.add(mView);
            // Earlier runnables only record; the one for the last index adjusts heights, relying
            // on it running after the earlier posts.
            if (mIndex != mSize - 1) {
                return;
            }
            if (Utils.isHashSetEmpty(mViewList)) {
                return;
            }
            for (View view : mViewList) {
                if (view == null) {
                    continue;
                }
                // Only shorter views change: for heights 100, 140 and 120 the maximum is 140, so
                // the first and third are set to 140.
                if (view.getHeight() < mMaxHeight) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = mMaxHeight;
                        view.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds on configuration change so tile widths follow the new screen width.
        displayUI();
    }
}
