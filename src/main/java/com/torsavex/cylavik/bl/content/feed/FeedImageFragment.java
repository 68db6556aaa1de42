/*
 * Shows one feed item in a pager by inflating a card view, giving it the item, and requesting
 * detail data at init, on card click and each time the page becomes visible. Visibility changes
 * from the base fragment drive the card's selected state, its network status and the preview
 * binding. Hiding the page sends a tracking event with the seconds since the last show. A player
 * callback compares progress with the latest reported time to ask the parent container, at most
 * once per instance, to show a swipe hint for the next item, and asks it to scroll on when
 * playback ends.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedImageFragmentLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.HashMap;
import java.util.Map;

public class FeedImageFragment extends BaseFeedFragment implements BaseFeedFragment.FeedItemViewListener {
    private FeedImageFragmentLayoutBinding binding;
    /**
     * Wall-clock start of the current visible period, set at init and on each change to VISIBLE; a
     * hide reports the difference in whole seconds.
     */
    private long startTimeMillis;
    /**
     * Latched true once the swipe hint has been requested; onProgress then stops checking, so the
     * hint fires at most once per fragment instance.
     */
    private boolean autoNextTriggered;


    /**
     * Packs the item, its position and the following item's preview into the arguments Bundle; the
     * preview fields used later are null-checked before use, so a missing next preview only
     * disables the hint and the exposure event.
     */
    public static FeedImageFragment newInstance(FeedItemModel feedItemModel, int pos, FeedItemModel.FeedPreviewModel nextFeedItemModel) {
        FeedImageFragment fragment = new FeedImageFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FEED_MODEL, feedItemModel);
        args.putSerializable(KEY_NEXT_PRE_MODEL, nextFeedItemModel);
        args.putInt(KEY_FEED_POS, pos);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No-op before createContentView has built the binding.
     */
    private void setCardSelected(boolean visibleToUser) {
        if (binding != null) {
            binding.feedImageCardView.setVisibleToUser(visibleToUser);
        }
    }


    @Override
    void onPageVisibilityChanged(boolean isVisibleToUser) {
        super.onPageVisibilityChanged(isVisibleToUser);
        // The preview binding holds the item's preview only while the page is visible and the item
        // exists; in every other case it is cleared.
        binding.setPreviewModel(isVisibleToUser && feedItemModel != null ? feedItemModel.feedPreviewModel : null);
    }

    @Override
    void onPageSelected() {
        super.onPageSelected();
        // Selecting a page whose visibility reports GONE collapses the card's expanded
        // description.
        if (getVisibility2() == View.GONE) {
            binding.feedImageCardView.collapseDescription();
        }
    }

    @Override
    public void onFeedDetailLoaded(FeedDetailModel feedDetailModel) {
        if (feedItemModel != null && feedDetailModel != null) {
            // The detail is tagged with this item's feed id before it reaches the card; a null
            // detail is still passed to the card unchanged.
            feedDetailModel.feedItemId = feedItemModel.feedId;
        }

        binding.feedImageCardView.setDetailData(feedDetailModel);
    }

    @Override
    public void onItemClick() {
        // Clicks reported by the card through FeedItemViewListener re-request the detail.
        requestFeedDetail();
    }

    /**
     * 同步播放状态
     *
     * @param isPlaying true是播放；false是暂停
     */
    public void syncPlayState(boolean isPlaying) {
        // Does nothing unless the page is visible and the card exists, and in either branch calls
        // updateNetworkStatus only when the card's paused flag allows it.
        if (getVisibility2() == View.VISIBLE && binding != null && binding.feedImageCardView != null) {
            if (isPlaying) {
                if(!binding.feedImageCardView.isPlaybackPaused()) {
                    binding.feedImageCardView.updateNetworkStatus(false);
                }
            } else {
                if(binding.feedImageCardView.isPlaybackPaused()) {
                    binding.feedImageCardView.updateNetworkStatus(true);
                }
            }
        }
    }


    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        setCardSelected(visibility == View.VISIBLE);
        binding.feedImageCardView.updateNetworkStatus(visibility == View.VISIBLE);

        // A new visible period restarts the timer and refreshes detail; leaving it reports the
        // period that just ended.
        if (visibility == View.VISIBLE) {
            startTimeMillis = System.currentTimeMillis();
            requestFeedDetail();
        } else {
            if (feedItemModel != null && feedItemModel.feedImageModel != null) {
                // Skipped when the item or its image model is missing; the values are sent along
                // with the item's own tracking info.
                Map<String, String> trackingInfo = new HashMap<>();
                trackingInfo.put("duration", String.valueOf(binding.feedImageCardView.getDuration()));
                trackingInfo.put("impression", String.valueOf(binding.feedImageCardView.getImpression()));
                // Elapsed time is truncated to whole seconds, e.g. 12,500 ms since startTimeMillis
                // reports "12".
                trackingInfo.put("time_on_video", String.valueOf((System.currentTimeMillis() - startTimeMillis) / 1000));
                CollectionUtil.removeNullValues(trackingInfo);
                FeedTrackUtil.trackCustom(feedItemModel.trackingInfo, trackingInfo);
            }
        }
        // Cleared on every visibility change, whichever direction it goes.
        binding.setPreviewModel(null);
    }

    @Override
    public void readArguments(Bundle data) {
        super.readArguments(data);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_image_fragment_layout,
                parent, false);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // The card's player is released after the base class cleanup.
        binding.feedImageCardView.releasePlayer();
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
        // Stopping deselects the card and passes false to updateNetworkStatus as a hide does, but
        // sends no tracking event.
        setCardSelected(false);
        binding.feedImageCardView.updateNetworkStatus(false);
    }

    @Override
    public void initViews2(View view, Bundle savedInstanceState) {
        super.initViews2(view, savedInstanceState);
        // Gives the duration a baseline in case the page is hidden before any change to VISIBLE.
        startTimeMillis = System.currentTimeMillis();

        binding.close.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The close button acts only inside a FeedContainerFragment: it records exposure
                // of the next preview, if there is one, then asks the container to peek at the
                // next page.
                if (getParentFragment() instanceof FeedContainerFragment) {
                    if (nextFeedPreviewModel != null) {
                        FeedTrackUtil.trackExposure(nextFeedPreviewModel.trackingInfo);
                    }
                    ((FeedContainerFragment) getParentFragment()).peekNextPage();
                }
            }
        });
        binding.feedImageCardView.setPlayerCallback(new PlayerCallback() {
            // Latest value from onTimeUpdate; it stays 0 until the first update, and both show
            // rules require it to be positive.
            private int currentTime;

             // Asks the container to show the swipe hint for the next item at this position and
             // sets the latch; without a container or a next preview nothing is latched, so later
             // progress ticks try again.
             private void notifyNextPreview() {
                 if (getParentFragment() instanceof FeedContainerFragment && nextFeedPreviewModel != null) {
                      FeedContainerFragment feedContainerFragment = (FeedContainerFragment) getParentFragment();
                      feedContainerFragment.showSwipeHint(nextFeedPreviewModel.trackingInfo, pos);
                      autoNextTriggered = true;
                 }
             }
             @Override
             public void onProgress(int progress) {
                 if (feedItemModel.feedPreviewModel != null && !autoNextTriggered) {
                     int showRule = feedItemModel.feedPreviewModel.showRule;
                     int show_progress_percent = feedItemModel.feedPreviewModel.showProgressPercent;
                     // Integer threshold as a percentage of currentTime: with showProgressPercent
                     // 80 and currentTime 50 it is 80*50/100 = 40, so rule 1 fires on the first
                     // progress above 40.
                     int needShowProgress = (show_progress_percent * currentTime / 100);
                     if(showRule == 1) {
                         if (currentTime > 0 && progress > needShowProgress) {
                             notifyNextPreview();
                         }
                     } else if(showRule == 2){
                         int playTime = feedItemModel.feedImageModel.playTime;
                         int remainingTime = (currentTime - progress) * playTime ;
                         if (currentTime > 0 && remainingTime < feedItemModel.feedPreviewModel.showBeforeEndSeconds) {
                             notifyNextPreview();
                         }
                     }
                 }
             }

            @Override
            public void onError(int err, String msg) {
                // Player errors go to the card's selectCar with the same code and message.
                binding.feedImageCardView.selectCar(err, msg);
            }

            @Override
            public void onTimeUpdate(int time) {
                currentTime = time;
            }

            @Override
            public void onStart() {
                Log.e("player", "onStart()");
            }

            @Override
            public void onEnd2() {
                Log.e("player", "onEnd()");
                // When playback ends, the container is asked to move to the next page after a
                // delay.
                if (getParentFragment() instanceof FeedContainerFragment) {
                    ((FeedContainerFragment) getParentFragment()).scrollToNextDelayed();
                }
            }
        });
        // Registers this fragment so the card's clicks reach onItemClick, then gives the card its
        // item before the first detail request.
        binding.feedImageCardView.setListener(this);
        binding.feedImageCardView.setData(feedItemModel);

        requestFeedDetail();
    }

    /**
     * Events the card's player reports; the implementation above stores the latest time and
     * measures progress against it to time the next-item hint.
     */
    public interface PlayerCallback {

        void onError(int err, String msg);

        void onTimeUpdate(int time);

        void onStart();

        void onEnd2();

        void onProgress(int progress);
    }
}
