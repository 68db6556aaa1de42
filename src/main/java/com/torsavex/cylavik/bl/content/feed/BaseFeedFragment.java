/*
 * Base fragment for one feed page. readArguments reads the page's feed item, the next item's
 * preview and its position from the arguments, and binds to a shared FeedContainerViewModel.
 * initViews2 then subscribes to that model's detail results, and requestFeedDetail asks the model
 * to load them. Results and page-select events arrive through the empty hooks, which subclasses
 * override. The fragment stays registered for events from readArguments until releaseResources.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.awesome.network.ext.Model;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.viewmodel.FeedContainerViewModel;
import com.torsavex.cylavik.bls.common.event.FeedPageSelectEvent;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFeedFragment extends GBaseUiFragment {

    public static String KEY_FEED_MODEL = "feedModel";
    public static String KEY_NEXT_PRE_MODEL = "nextPreModel";
    public static String KEY_FEED_POS = "position";
    private FeedContainerViewModel feedViewModel;
    public FeedItemModel feedItemModel;
    public FeedItemModel.FeedPreviewModel nextFeedPreviewModel;
    public int pos;

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Paired with the unregister call in releaseResources; without this registration the
        // FeedPageSelectEvent subscriber below would never run.
        EventBusService.getInstance().registerIfAbsent(this);
        // feedViewModel is set only here, so observeFeedDetail and requestFeedDetail dereference
        // null if they run before readArguments.
        feedViewModel = getViewModel().get(FeedContainerViewModel.class);
        // Assumes the fragment was created with arguments, since a missing Bundle throws on the
        // next line; a missing key leaves the model fields null and pos at 0.
        Bundle args = getArguments();
        feedItemModel = (FeedItemModel) args.getSerializable(KEY_FEED_MODEL);
        nextFeedPreviewModel = (FeedItemModel.FeedPreviewModel) args.getSerializable(KEY_NEXT_PRE_MODEL);
        pos = args.getInt(KEY_FEED_POS);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        EventBusService.getInstance().unregister(this);
    }

    // Hooks for subclasses; empty by default.
    void onPageVisibilityChanged(boolean visible) {

    }

    void onPageSelected() {

    }

    void onFeedDetailLoaded(FeedDetailModel detailModel) {

    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        observeFeedDetail();
    }

    private void observeFeedDetail() {
        feedViewModel.observeDetail(this, new BaseObserver<Resource<Model<FeedDetailModel>>>() {
            @Override
            protected void onChangedImpl(@NonNull Resource<Model<FeedDetailModel>> value) {
                // Only statuses 2 and -1 are handled and any other status is ignored. Status 2
                // hands the payload's data to onFeedDetailLoaded, while -1 shows a toast only when
                // NetworkUtil reports no network and is otherwise silent.
                switch (value.status) {
                    case 2:
                        onFeedDetailLoaded(value.model.data);
                        break;
                    case -1:
                        if (!NetworkUtil.isNetworkAvailable()) {
                            ToastUtil.show("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread for every FeedPageSelectEvent posted, whatever page it concerns,
     * because the event's contents are never inspected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FeedPageSelectEvent pageSelectEvent) {
        onPageSelected();
    }

    public void requestFeedDetail() {
        // Without a feed item there is no id to fetch, so the call does nothing.
        if (feedItemModel == null) {
            return;
        }
        feedViewModel.fetchFeedDetail(feedItemModel.feedId, feedItemModel.detailTrack);
    }

    public interface FeedItemViewListener {
        void onItemClick();
    }
}
