/*
 * Shows a horizontally paging carousel of buyer purchase cards taken from a SellViewModel that is
 * scoped to the parent fragment. displayUI runs on view creation and on every refresh. It clears
 * the old card views, inflates one card view per entry (with wrapped copies at both ends when
 * there is more than one card), then sizes the pager and hands the views to the inner
 * PagerAdapter. Tapping the subtitle or a card's chat button records a track and opens
 * SellClueDialog with source "side" or "bottom". Auto-scroll starts on resume and stops on pause.
 */
package com.cylavik.sell;

import android.arch.lifecycle.ViewModelProviders;
import androidx.databinding.DataBindingUtil;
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
import com.oblalor.android.network.model.sell.SellPurchaseModel;
import com.oblalor.android.statistic.track.sell_page.PurchaseChatClickTrack;
import com.oblalor.android.statistic.track.sell_page.PurchaseFindClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.sell.dialog.SellClueDialog;
import com.cylavik.sell.viewmodel.SellViewModel;

import common.mvvm.view.BaseUiFragment;

import java.util.ArrayList;
import java.util.List;

public class BuyerPurchaseFragment extends BaseUiFragment implements ViewPager.OnPageChangeListener {
    private LayoutSellBuyerPurchaseBinding mPurchaseBinding;

    private SellViewModel mSellViewModel;
    private SellPurchaseModel mSellPurchaseModel;

    /**
     * Holds the card views in pager order. With n > 1 cards it holds n + 2 views. The adapter
     * keeps this same list by reference, so clearing it also empties the adapter.
     */
    private List<View> mCardViewList;

    private PurchaseCardsAdapter mAdapter;

    /**
     * Number of real cards, not counting the wrapped copies. It decides whether looping and
     * auto-scroll are on, and it is passed to the pager as its real count.
     */
    private int mCount;

    @Override
    protected Animation generateAnimationIn() {
        return null;
    }

    @Override
    protected Animation generateAnimationOut() {
        return null;
    }

    @Override
    public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPurchaseBinding = DataBindingUtil.inflate(inflater, R.layout.layout_sell_buyer_purchase, container, false);
        return mPurchaseBinding.getRoot();
    }

    @Override
    public boolean onClickImpl(View v) {
        if (v.getId() == R.id.subtitle) {
            new PurchaseFindClickTrack(getSafeActivity()).asyncCommit();
            new SellClueDialog(getSafeActivity(),
                "side",
                getResource().getString(R.string.sell_clue_dialog_find_title)).show();
        }
        return true;
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        displayUI();
    }

    private void displayUI() {
        // Scoped to the parent fragment, so the purchase model here is the one the parent stored
        // in that shared ViewModel.
        mSellViewModel = ViewModelProviders.of(getParentFragment()).get(SellViewModel.class);
        mSellPurchaseModel = mSellViewModel.getSellPurchaseModel();
        // When the model is null or has no cards, nothing changes: the previous card views and
        // bindings stay on screen.
        if (mSellPurchaseModel != null && !Utils.isListEmpty(mSellPurchaseModel.cardList)) {
            // Order matters. notifyViews empties the list the current adapter still holds and
            // notifies it, so the pager drops the old pages. Only after that do initViewList and
            // initData build a new list and a new adapter.
            notifyViews();
            initViewList();
            initData();
        }
    }

    private void initData() {
        mPurchaseBinding.setClickListener(this);
        mPurchaseBinding.setPurchaseModel(mSellPurchaseModel);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mPurchaseBinding.purchasePager.getLayoutParams();
        // Sizes come from a 750 × 1334 design grid with integer division. On a 1080-wide screen
        // each margin is 1080*56/750 = 80 px, and on a 1920-high screen the height is
        // 1920*273/1334 = 392 px.
        lp.leftMargin = DisplayUtil.getScreenWidth() * 56 / 750;
        lp.rightMargin = DisplayUtil.getScreenWidth() * 56 / 750;
        lp.height = DisplayUtil.getScreenHeight() * 273 / 1334;
        mPurchaseBinding.purchasePager.setLayoutParams(lp);
        // Gap between pages on the same 750-wide grid: 1080*10/750 = 14 px.
        mPurchaseBinding.purchasePager.setPageMargin(DisplayUtil.getScreenWidth() * 10 / 750);
        mPurchaseBinding.purchasePager.setPageChangeCallback(this);
        mPurchaseBinding.purchasePager.setLoopEnabled(mCount > 1);
        mPurchaseBinding.purchasePager.setAutoScrollEnabled(mCount > 1);
        mPurchaseBinding.purchasePager.setFocusable(true);
        mPurchaseBinding.purchasePager.setRealCount(mCount);
        mPurchaseBinding.purchasePager.setOffscreenPageLimit(2);
        mAdapter = new PurchaseCardsAdapter(mCardViewList);
        mPurchaseBinding.purchasePager.setAdapter(mAdapter);
        // With several cards, index 1 is the first real card, because index 0 holds a copy of the
        // last card.
        mPurchaseBinding.purchasePager.setCurrentItem(1);
    }

    /**
     * 动态填充卡片数据
     */
    private void initItemData(SellPurchaseModel.BuyCardModel buyCardModel) {
        // Inflates a fresh card with no parent for every model, so no card view is shared between
        // pages.
        ItemSellPurchaseCardBinding cardBinding = DataBindingUtil.bind(View.inflate(getSafeActivity(), R.layout.item_sell_purchase_card, null));
        cardBinding.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new PurchaseChatClickTrack(getSafeActivity()).asyncCommit();
                // Passes this card's model with source "bottom", so a successful submit in the
                // dialog can post this card's minor and carSeries.
                new SellClueDialog(getSafeActivity(), "bottom", buyCardModel).show();
            }
        });
        cardBinding.setCardModel(buyCardModel);
        cardBinding.setTalkModel(mSellPurchaseModel.talkModel);
        if (!Utils.isListEmpty(buyCardModel.tagList)) {
            // The card view is freshly inflated, so this only removes tag views the layout itself
            // declares before the labels are added.
            if (cardBinding.tagContainer != null) {
                //清理tag布局
                cardBinding.tagContainer.removeAllViews();
            }
            for (String labelText : buyCardModel.tagList) {
                SellPurchaseLabelBinding labelBinding = DataBindingUtil.bind(View.inflate(getSafeActivity(), R.layout.sell_purchase_label, null));
                labelBinding.setLabel(labelText);
                if (cardBinding.tagContainer != null) {
                    cardBinding.tagContainer.addView(labelBinding.getRoot());
                }
            }
        }
        // The card model is stored as the view's tag, so any code holding the view can get back to
        // its card.
        cardBinding.getRoot().setTag(buyCardModel);
        // Applies the bound values now, before the view is handed to the pager.
        cardBinding.executePendingBindings();
        mCardViewList.add(cardBinding.getRoot());
    }

    /**
     * 多张卡片时首尾各补一张，用于循环滑动
     */
    private void initViewList() {
        mCardViewList = new ArrayList<>();
        mCount = mSellPurchaseModel.cardList.size();
        if (mCount == 1) {
            initItemData(mSellPurchaseModel.cardList.get(0));
        } else if (mCount > 1) {
            // Example with cards A, B, C (mCount 3): i runs from 0 to 4 and produces C, A, B, C,
            // A.
            for (int i = 0; i <= mCount + 1; i++) {
                if (i == 0) {
                    initItemData(mSellPurchaseModel.cardList.get(mCount - 1));
                } else if (i == mCount + 1) {
                    initItemData(mSellPurchaseModel.cardList.get(0));
                } else {
                    initItemData(mSellPurchaseModel.cardList.get(i - 1));
                }
            }
        }
    }

    @Override
    public void onRefreshImpl() {
        displayUI();
    }

    private void notifyViews() {
        if (!Utils.isListEmpty(mCardViewList)) {
            mCardViewList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResumeImpl() {
        super.onResumeImpl();
        // Called whatever mCount is; the enabled flag set in initData decides whether scrolling
        // happens.
        mPurchaseBinding.purchasePager.startAutoScroll();
    }

    @Override
    public void onPauseImpl() {
        super.onPauseImpl();
        mPurchaseBinding.purchasePager.stopAutoScroll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The fragment is registered as the pager's page-change callback, so it passes these
        // events back to the pager's own handlers.
        mPurchaseBinding.purchasePager.dispatchPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mPurchaseBinding.purchasePager.dispatchScrollStateChanged(state);

    }

    /**
     * Serves views that were built in advance and never creates them. Each view object is also its
     * own page key.
     */
    class PurchaseCardsAdapter extends PagerAdapter {

        private List<View> cards;

        public PurchaseCardsAdapter(List<View> cards) {
            this.cards = cards;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return Utils.isListEmpty(cards) ? 0 : cards.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can be in only one parent at a time, so this depends on destroyItem having
            // removed the same view before the page is shown again.
            View view = cards.get(position);
            container.addView(view);
            return view;
        }
    }
}
