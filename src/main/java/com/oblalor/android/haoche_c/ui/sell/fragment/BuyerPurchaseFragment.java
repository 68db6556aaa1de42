/*
 * Shows the buyer purchase cards from the SellViewModel, which is shared through the parent
 * fragment, as a paged and optionally looping carousel. On view creation and on every refresh,
 * displayUI reads the model, stops if there are no cards, clears the old pages, builds one view
 * per card plus two padding copies when there are several, then sets up the pager and a new
 * adapter. Resume and pause start and stop auto-scroll. Page events come back to this fragment as
 * the pager's listener and are passed on to the pager. Tapping the subtitle opens a side dialog.
 */
package com.oblalor.android.haoche_c.ui.sell.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.ItemSellPurchaseCardBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSellBuyerPurchaseBinding;
import com.oblalor.android.haoche_c.databinding.SellPurchaseLabelBinding;
import com.oblalor.android.haoche_c.ui.sell.dialog.SellClueDialog;
import com.oblalor.android.haoche_c.ui.sell.viewmodel.SellViewModel;
import com.oblalor.android.network.model.sell.SellPurchaseModel;
import com.oblalor.android.statistic.track.sell_page.PurchaseChatClickTrack;
import com.oblalor.android.statistic.track.sell_page.PurchaseFindClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.Utils;

import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 买家求购页面Fragment
 */

public class BuyerPurchaseFragment extends BaseUiFragment implements ViewPager.OnPageChangeListener {
    /**
     * Created in onCreateViewImpl and read by every later step, so it must exist before
     * onViewCreatedImpl, onResumeImpl or onRefreshImpl run.
     */
    private LayoutSellBuyerPurchaseBinding mPurchaseBinding;
    /**
     * 车卡数量
     */
    private int mCount;
    /**
     * 卡片view list
     */
    private List<View> mCardViewList;
    /**
     * Replaced on each successful displayUI; notifyViews still notifies the previous one before it
     * is replaced.
     */
    private PurchaseCardsAdapter mAdapter;

    /**
     * Scoped to the parent fragment, so this fragment reads the same instance and purchase data as
     * the parent.
     */
    private SellViewModel mSellViewModel;
    private SellPurchaseModel mSellPurchaseModel;

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPurchaseBinding = DataBindingUtil.inflate(inflater, R.layout.layout_sell_buyer_purchase, container, false);
        return mPurchaseBinding.getRoot();
    }

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // Paired with stopAutoScroll in onPauseImpl, so the carousel only moves while the fragment
        // is resumed.
        mPurchaseBinding.viewPager.startAutoScroll();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        mPurchaseBinding.viewPager.stopAutoScroll();
    }

    @Override
    public void onRefreshImpl() {
        // A refresh rebuilds the whole carousel from whatever the view model holds at that moment.
        displayUI();
    }

    private void displayUI() {
        mSellViewModel = ViewModelProviders.of(getParentFragment()).get(SellViewModel.class);
        mSellPurchaseModel = mSellViewModel.getSellPurchaseModel();
        // On a null model or an empty card list it returns before notifyViews, so any cards shown
        // earlier stay on screen.
        if (mSellPurchaseModel == null || Utils.isEmpty(mSellPurchaseModel.cardList)) {
            return;
        }
        // Order matters: the old list is cleared and its adapter notified before new views and a
        // new adapter are built.
        notifyViews();
        initViewList();
        initData();
    }

    /**
     * 多张卡片时首尾各补一张，用于循环滚动
     */
    private void initViewList() {
        // A fresh list each time; the previous adapter still points at the old list, which
        // notifyViews has already emptied.
        mCardViewList = new ArrayList<>();
        mCount = mSellPurchaseModel.cardList.size();
        SellPurchaseModel.BuyCardModel itemData = null;
        // A single card gets one view with no padding copies, matching looping being turned off
        // for that case.
        if (mCount == 1) {
            initItemData(mSellPurchaseModel.cardList.get(0));
        } else if (mCount > 1) {
            // Builds n + 2 views. For n = 3 the indices 0..4 hold cards 2, 0, 1, 2, 0: index 0
            // copies the last card, index n+1 copies the first, and the real cards sit at 1..n.
            for (int i = 0; i <= mCount + 1; i++) {
                if (i == 0) {
                    itemData = mSellPurchaseModel.cardList.get(mCount - 1);
                } else if (i == mCount + 1) {
                    itemData = mSellPurchaseModel.cardList.get(0);
                } else {
                    itemData = mSellPurchaseModel.cardList.get(i - 1);
                }
                initItemData(itemData);
            }
        }
    }

    /**
     * 初始化每一个ItemView的数据
     */
    private void initItemData(final SellPurchaseModel.BuyCardModel itemData) {
        // Inflated with no parent and left unattached until the adapter adds it to the pager.
        ItemSellPurchaseCardBinding binding = DataBindingUtil.bind(View.inflate(getSafeActivity(), R.layout.item_sell_purchase_card, null));
        // The listener captures this card, so the padding copies open the dialog with the same
        // card object as the pages they mirror.
        binding.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the bottom chat dialog for this card is shown.
                new PurchaseChatClickTrack(getSafeActivity()).asyncCommit();
                //聊一聊弹窗
                SellClueDialog dialog = new SellClueDialog(getSafeActivity(), "bottom",
                        itemData);
                dialog.show();
            }
        });
        binding.setCardModel(itemData);
        binding.setTalkModel(mSellPurchaseModel.talkModel);
        if (!Utils.isEmpty(itemData.tagList)) {
            //每个车卡的标签list
            if (binding.tagContainer != null) {
                // Clears the container's existing children so that only this card's tags appear.
                binding.tagContainer.removeAllViews();
            }
            for (String tag : itemData.tagList) {
                SellPurchaseLabelBinding labelBinding = DataBindingUtil.bind(
                        View.inflate(getSafeActivity(), R.layout.sell_purchase_label, null));
                labelBinding.setLabel(tag);
                if (binding.tagContainer != null) {
                    binding.tagContainer.addView(labelBinding.getRoot());
                }
            }
        }
        // Stores the card model on the page's root view.
        binding.getRoot().setTag(itemData);
        // Applies the bindings now instead of waiting for the next frame, since the view is not
        // yet attached.
        binding.executePendingBindings();
        mCardViewList.add(binding.getRoot());
    }

    private void initData() {
        mPurchaseBinding.setClickListener(this);
        mPurchaseBinding.setPurchaseModel(mSellPurchaseModel);
        // The cast requires the pager's parent to be a LinearLayout. The sizes scale a 750×1334
        // design: on a 1080×1920 screen the side margins are 1080*56/750 = 80 px after integer
        // division, and the height is 1920*273/1334 = 392 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPurchaseBinding.viewPager.getLayoutParams();
        layoutParams.leftMargin = DisplayUtil.getScreenWidth() * 56 / 750;
        layoutParams.rightMargin = DisplayUtil.getScreenWidth() * 56 / 750;
        layoutParams.height = DisplayUtil.getScreenHeight() * 273 / 1334;
        mPurchaseBinding.viewPager.setLayoutParams(layoutParams);
        // On a 1080 px wide screen the gap between pages is 1080*10/750 = 14 px.
        mPurchaseBinding.viewPager.setPageMargin(DisplayUtil.getScreenWidth() * 10 / 750);
        mPurchaseBinding.viewPager.setPageChangeListener(this);
        // Looping and auto-scroll are enabled only for more than one card, which is exactly when
        // the list has padding copies.
        mPurchaseBinding.viewPager.setLoopEnabled(mCount > 1);
        mPurchaseBinding.viewPager.setAutoScrollEnabled(mCount > 1);
        mPurchaseBinding.viewPager.setFocusable(true);
        // Passes n, not the list size of n + 2, so the pager can tell real pages from padding
        // copies.
        mPurchaseBinding.viewPager.setRealCount(mCount);
        mPurchaseBinding.viewPager.setOffscreenPageLimit(2);
        mAdapter = new PurchaseCardsAdapter(mCardViewList);
        // Index 1 is the first real card when padding copies are present.
        mPurchaseBinding.viewPager.setAdapter(mAdapter);
        //初始选中项目
        mPurchaseBinding.viewPager.setCurrentItem(1);
    }

    private void notifyViews() {
        // Clearing the shared list drops the old adapter's count to 0; the notification then lets
        // the pager remove the views it holds before the list is rebuilt.
        if (!Utils.isEmpty(mCardViewList)) {
            mCardViewList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 事件处理
     */
    @Override
    public boolean onClickImpl(View v) {
        // Only the subtitle is acted on, but true is returned for every view.
        if (v.getId() == R.id.subtitle) {
            new PurchaseFindClickTrack(getSafeActivity()).asyncCommit();
            // Unlike the per-card chat dialog, this one opens from the side and receives a title
            // string instead of a card.
            SellClueDialog clueDialog = new SellClueDialog(getSafeActivity(), "side", getResource().getString(R.string.sell_clue_dialog_find_title));
            clueDialog.show();
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Selection and scroll-state events are handed straight back to the pager's own handlers,
        // since this fragment is only registered as its listener.
        mPurchaseBinding.viewPager.handlePageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mPurchaseBinding.viewPager.handleScrollStateChanged(state);
    }

    /**
     * Serves the prebuilt card views: each position always maps to the same View instance, which
     * is added on instantiate, removed on destroy, and matched by identity.
     */
    class PurchaseCardsAdapter extends PagerAdapter {

        private List<View> cardViews;

        public PurchaseCardsAdapter(List<View> views) {
            cardViews = views;
        }

        @Override
        public int getCount() {
            // Reports 0 for a null or empty list, which is the state after notifyViews clears it.
            return Utils.isEmpty(cardViews) ? 0 : cardViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = cardViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
