/*
 * Shows one live feed item in a pager, requesting detail data at init, on card click and each time
 * the page becomes visible. Visibility changes select or deselect the card and reload or stop its
 * stream. When the page is shown, the card is muted if the live watch service reports its floating
 * window; when it is hidden, the parent container's guide timer stops. A disconnect from the card
 * either starts that timer or tells the container to make this feed its current item.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedLiveFragmentLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.view.FeedLiveCardView;
import com.torsavex.cylavik.bls.api.LiveWatchService;

public class FeedLiveFragment extends BaseFeedFragment implements BaseFeedFragment.FeedItemViewListener {

    private FeedLiveFragmentLayoutBinding binding;

    /**
     * Only the item and its position are stored; there is no next-item preview for live cards.
     */
    public static FeedLiveFragment newInstance(FeedItemModel feedItemModel, int previewPos) {
        FeedLiveFragment feedLiveFragment = new FeedLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FEED_MODEL, feedItemModel);
        bundle.putInt(KEY_FEED_POS, previewPos);
        feedLiveFragment.setArguments(bundle);
        return feedLiveFragment;
    }

    /**
     * No-op before createContentView has built the binding.
     */
    private void setCardSelected(boolean visibleToUser) {
        if (binding != null) {
            binding.feedLiveCardView.setVisibleToUser(visibleToUser);
        }
    }

    @Override
    void onPageSelected() {
        super.onPageSelected();
    }

    @Override
    public void onFeedDetailLoaded(FeedDetailModel feedDetailModel) {
        if (feedItemModel != null && feedDetailModel != null) {
            // The detail is tagged with this item's feed id; a null detail still reaches the card.
            feedDetailModel.feedItemId = feedItemModel.feedId;
        }

        binding.feedLiveCardView.setDetailData(feedDetailModel);
    }

    /**
     * Public entry for the container; it has no binding null check, so it must only be called
     * after createContentView.
     */
    public void setCardPlaying(boolean cardPlaying) {
        binding.feedLiveCardView.updatePlayback(cardPlaying);
    }

    @Override
    public void onItemClick() {
        requestFeedDetail();
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        setCardSelected(visibility == View.VISIBLE);
        // The stream is reloaded with true when shown and false when hidden, the same flag given
        // to setCardSelected.
        binding.feedLiveCardView.reloadStream(visibility == View.VISIBLE);

        if (visibility == View.VISIBLE) {
            LiveWatchService liveWatchService = Common.getService(LiveWatchService.class);
            // Mute state is read from the service each time the page is shown, so it reflects the
            // floating window at that moment only.
            binding.feedLiveCardView.setMuted(liveWatchService.isFloatWindowShowing());
            requestFeedDetail();
        } else {
            // Hiding the page stops the container's guide timer when the parent is a
            // FeedContainerFragment.
            if (getParentFragment() instanceof FeedContainerFragment) {
                ((FeedContainerFragment) getParentFragment()).stopGuideTimer();
            }
        }
    }

    @Override
    public void readArguments(Bundle data) {
        super.readArguments(data);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_live_fragment_layout,
                parent, false);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The card's stream is released after the base class cleanup.
        binding.feedLiveCardView.releaseStream();
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
        setCardSelected(false);
        // Stopping deselects the card and stops its stream like a hide, but leaves the guide timer
        // alone.
        binding.feedLiveCardView.reloadStream(false);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);

        binding.feedLiveCardView.setLiveCardListener(new FeedLiveCardView.LiveCardListener() {
            @Override
            public void onDisconnected() {
                // A disconnect on the visible page starts the container's guide timer; on a hidden
                // page it instead updates the container's current item to this feed id, provided
                // the item exists.
                if (getVisibility2() == View.VISIBLE) {
                    if (getParentFragment() instanceof FeedContainerFragment) {
                        ((FeedContainerFragment) getParentFragment()).startGuideTimer();
                    }
                } else {
                    if (getParentFragment() instanceof FeedContainerFragment && feedItemModel != null) {
                        ((FeedContainerFragment) getParentFragment()).updateCurrentItem(feedItemModel.feedId);
                    }
                }
            }
        });

        // Registers this fragment for card clicks, then gives the card its item before the first
        // detail request.
        binding.feedLiveCardView.setListener(this);
        binding.feedLiveCardView.setData(feedItemModel);

        requestFeedDetail();
    }
}
