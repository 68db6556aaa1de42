/*
 * Shows a scrollable list of sell-car intention items fetched over the network, and closes once a
 * row is tapped. Before closing, it logs the tap and posts the tapped item on the event bus for
 * other screens. onCreateImpl obtains the SellCarIntentionViewModel, onViewCreatedImpl registers
 * the status observer, and onLazyLoadImpl starts the request. Each status pushed through the view
 * model's LiveData switches the screen between the loading view, a failure view with retry, and
 * the item list.
 */
package com.cylavik.querycondition;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.databinding.FragmentSellCarIntentionBinding;
import com.oblalor.android.haoche_c.databinding.ItemSellCarIntentionBinding;
import com.oblalor.android.network.model.sell.SellCarIntentionModel;
import com.oblalor.android.service.eventbus.EventBusService;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.sell_page.SellCarIntentionItemClickTrack;
import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.android.network.Model;
import com.cylavik.querycondition.event.SellCarIntentionEvent;
import com.cylavik.querycondition.viewmodel.SellCarIntentionViewModel;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.SingleTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.model.Resource;
import common.mvvm.view.BaseListFragment;
import common.mvvm.viewmodel.BaseObserver;

/**
 * 卖车意向列表
 */
public class SellCarIntentionFragment extends BaseListFragment<SellCarIntentionModel.ItemModel> {

    /**
     * Set in generateRootLayout; its root view is what the fragment uses as its root layout.
     */
    private FragmentSellCarIntentionBinding mFragmentSellCarIntentionBinding;
    /**
     * Created on the first generateAdapter call and reused by later calls.
     */
    private SingleTypeAdapter<SellCarIntentionModel.ItemModel> mAdapter;
    /**
     * Set in onCreateImpl; observing and loading both go through it, so it must exist before
     * bindSellCarIntentionData or getSellCarIntentionData runs.
     */
    private SellCarIntentionViewModel mViewModel;

    /**
     * The adapter is built only once, but the click listener is set again on every call, replacing
     * the previous listener.
     */
    @Override
    protected MultiTypeAdapter<SellCarIntentionModel.ItemModel> generateAdapter() {
        if (mAdapter == null) {
            mAdapter = new SingleTypeAdapter<SellCarIntentionModel.ItemModel>(getContext(), R.layout.item_sell_car_intention) {
                @Override
                protected void onBindItem(ViewHolder holder, SellCarIntentionModel.ItemModel itemModel, int position) {
                    // A null holder or item leaves the row unbound instead of throwing.
                    if (holder == null || itemModel == null) {
                        return;
                    }
                    // The item is kept as the holder's tag so the click handler can read it back
                    // without looking it up by position.
                    holder.setTag(itemModel);
                    ItemSellCarIntentionBinding binding = (ItemSellCarIntentionBinding) holder.getBinding();
                    binding.setItem(itemModel);
                }
            };
        }
        mAdapter.setOnItemClickListener(new MultiTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position) {
                // Reads back the tag set in onBindItem; it stays null for rows whose binding was
                // skipped.
                SellCarIntentionModel.ItemModel item = (SellCarIntentionModel.ItemModel) holder.getTag();
                if (item != null) {
                    // Logs the click with the item's id before posting the event carrying the
                    // item.
                    new SellCarIntentionItemClickTrack(SellCarIntentionFragment.this, item.mId).asyncCommit();
                    SellCarIntentionEvent event = new SellCarIntentionEvent();
                    event.itemModel = item;
                    EventBusService.getInstance().post(event);
                }
                // The screen closes on every click, even when no item was read and nothing was
                // posted.
                finish();
            }

            @Override
            public boolean onItemLongClick(View v, ViewHolder holder, int position) {
                // Returning false leaves long clicks unhandled.
                return false;
            }
        });
        return mAdapter;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Lets the window lay out over the whole screen and drops the forced non-fullscreen flag.
        addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(SellCarIntentionViewModel.class);
    }

    @Override
    protected ViewGroup generateRootLayout() {
        // Inflated without a parent; the cast means the layout's root must be a ViewGroup.
        mFragmentSellCarIntentionBinding = FragmentSellCarIntentionBinding.inflate(LayoutInflater.from(getContext()));
        return (ViewGroup) mFragmentSellCarIntentionBinding.getRoot();
    }

    @Override
    public void onViewCreatedImpl(View view, Bundle savedInstanceState) {
        // The title bar is cast to SuperTitleBar, so the base class must supply that type.
        super.onViewCreatedImpl(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("卖车意向");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(v -> {
            finish();
        });
        // Registers the status observer once the view exists, so status changes have views to
        // update.
        bindSellCarIntentionData();
    }

    @Override
    protected void onLazyLoadImpl() {
        // The request is started on lazy load rather than at view creation.
        getSellCarIntentionData();
    }

    /**
     * Status 2 hides the loading and empty views and shows the items. Status 1 shows the loading
     * view. Any other status hides loading and shows a failure message with a retry listener.
     */
    private void bindSellCarIntentionData() {
        mViewModel.observe(this, new BaseObserver<Resource<Model<SellCarIntentionModel>>>() {
            @Override
            protected void onValue(@NonNull Resource<Model<SellCarIntentionModel>> resource) {
                switch (resource.status) {
                    case 2: {
                        getLoadingView().hide();
                        getEmptyView().hide();
                        // If the response carries no inner data, both views are hidden and the
                        // list is left as it was.
                        if (resource.data.data != null) {
                            showNetworkData(resource.data.data.mItemModels);
                        }
                        break;
                    }
                    default: {
                        getLoadingView().hide();
                        getEmptyView().show(4, "加载失败");
                        getEmptyView().setRetryListener(view -> {
                            getLoadingView().show();
                            // A retry goes through the same path as the first load, so a loading
                            // status is posted again before the new request.
                            getSellCarIntentionData();
                        });
                        break;
                    }
                    case 1: {
                        getLoadingView().show();
                        break;
                    }
                }
            }
        });
    }

    private void getSellCarIntentionData() {
        // Posts a loading status to the view model's LiveData, then starts the network request.
        mViewModel.ensureInjected();
    }

    @Override
    public String getPageName() {
        return PageType.SELL.getPageType();
    }

    @Override
    protected boolean needShowNoMoreDataTips() {
        // No end-of-list tip is shown.
        return false;
    }

    @Override
    protected Animation generateAnimationIn() {
        // Supplies null in place of an enter animation.
        return null;
    }
}
