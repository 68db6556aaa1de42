/*
 * A feed page that shows one video card and drives its playback, preview and tracking from page
 * lifecycle events. newInstance packs the item, its position and the next item's preview into
 * arguments. createContentView inflates the binding, and initViews2 then wires the card's
 * listeners, hands it the item and requests detail, which comes back through onFeedDetailLoaded.
 * Visibility changes start or stop the card and restart startTime; on hide they report duration,
 * impression and time on video. Playback callbacks share playProgress, nextTriggered and
 * pageLoaded to decide when to show the next item's swipe hint and when to report loading time.
 */
package com.torsavex.cylavik.bl.content.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedVideoFragmentLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.api.LiveWatchService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;

import java.util.HashMap;
import java.util.Map;

public class FeedVideoFragment extends BaseFeedFragment implements BaseFeedFragment.FeedItemViewListener {

    /**
     * Wall-clock milliseconds, set in initViews2 and again on each switch to visible; it is the
     * base for loading_time and time_on_video.
     */
    private long startTime;
    private FeedVideoFragmentLayoutBinding binding;
    /**
     * Set by the first onPlayStart while visible and cleared on hide and in stopFragment, so
     * loading time is reported once per showing.
     */
    private boolean pageLoaded;
    /**
     * Keeps the swipe hint to one showing until releaseResources clears it.
     */
    private boolean nextTriggered;

    /**
     * Last value from onPositionChanged; onProgress uses it as the reference its position is
     * measured against.
     */
    private int playProgress;

    /**
     * nextFeedPreviewModel may be null; then onProgress shows no hint and a close click skips the
     * exposure tracking.
     */
    public static FeedVideoFragment newInstance(FeedItemModel feedItemModel, int pos, FeedItemModel.FeedPreviewModel nextFeedPreviewModel) {
        FeedVideoFragment fragment = new FeedVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FEED_MODEL, feedItemModel);
        bundle.putSerializable(KEY_NEXT_PRE_MODEL, nextFeedPreviewModel);
        bundle.putInt(KEY_FEED_POS, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null-guarded, so calls before createContentView has inflated the binding do nothing.
     */
    private void setCardActive(boolean isActive) {
        if (binding != null) {
            binding.feedVideoCardView.setPageActive(isActive);
        }
    }

    @Override
    void onPageVisibilityChanged(boolean currentShown) {
        super.onPageVisibilityChanged(currentShown);
        // The preview is bound only while the page is shown and an item exists; otherwise it is
        // cleared.
        binding.setPreviewModel((currentShown && feedItemModel != null) ? feedItemModel.feedPreviewModel : null);
    }

    @Override
    void onPageSelected() {
        super.onPageSelected();
        // A page selected while its visibility is GONE tells the card through onHiddenSelected.
        if (getVisibility2() == View.GONE) {
            binding.feedVideoCardView.onHiddenSelected();
        }
    }

    @Override
    public void onFeedDetailLoaded(FeedDetailModel model) {
        // Stamps the returned detail with the current item's feedId; a null model is still passed
        // to setDetailData.
        if (feedItemModel != null) {
            if (model != null) {
                model.feedItemId = feedItemModel.feedId;
            }
        }
        binding.feedVideoCardView.setDetailData(model);
    }

    @Override
    public void onItemClick() {
        requestFeedDetail();
    }

    public void updateCardPlayback(boolean isActive) {
        // Acts only while visible and the card exists; the card's isPausedByUser state decides
        // whether playVideo is called.
        if (getVisibility2() == View.VISIBLE) {
            if (binding != null) {
                if (binding.feedVideoCardView != null) {
                    if (isActive) {
                        if (binding.feedVideoCardView.isPausedByUser()) {
                            binding.feedVideoCardView.playVideo(false);
                        }
                    } else {
                        if (!binding.feedVideoCardView.isPausedByUser()) {
                            binding.feedVideoCardView.playVideo(true);
                        }
                    }
                }
            }
        }
    }

    public void setCardMuted(boolean muted) {
        binding.feedVideoCardView.onNetworkChanged(muted);
    }

    @Override
    protected void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
        setCardActive(visibility == View.VISIBLE);
        // Like most methods here, this dereferences binding without a check, so createContentView
        // must have run first.
        binding.feedVideoCardView.playVideo(visibility == View.VISIBLE);
        if (visibility == View.VISIBLE) {
            // Each showing restarts the timer, so loading time and time_on_video count from this
            // moment.
            startTime = System.currentTimeMillis();
            // The card starts muted if a floating live window is showing or the live wait service
            // is waiting.
            binding.feedVideoCardView.setMuted(Common.getService(LiveWatchService.class).isFloatWindowShowing() || Common.getService(LiveWaitService.class).isWaiting());
            requestFeedDetail();
        } else {
            if (feedItemModel != null && feedItemModel.videoModel != null) {
                Map<String, String> map = new HashMap<>();
                // Prefers the model's duration when positive, otherwise the card's value divided
                // by 1000 with truncation; e.g. model 0 and card 45500 gives "45".
                map.put("duration", (feedItemModel.videoModel.duration > 0) ? feedItemModel.videoModel.duration + "" : binding.feedVideoCardView.getDuration() / 1000 + "");
                map.put("impression", binding.feedVideoCardView.getImpression() / 1000 + "");
                // Whole seconds since the last showing; e.g. shown 12,900 ms ago gives "12".
                map.put("time_on_video", (System.currentTimeMillis() - startTime) / 1000 + "");
                CollectionUtil.removeNullValues(map);
                FeedTrackUtil.trackCustom(feedItemModel.trackingInfo, map);
            }
            // Cleared so the next showing reports loading time again.
            pageLoaded = false;
        }
        // The preview is cleared on every visibility change, shown or hidden.
        binding.setPreviewModel(null);
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.feed_video_fragment_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Reset so the swipe hint can be shown again after release.
        nextTriggered = false;
        binding.feedVideoCardView.stopVideo();
    }

    @Override
    public void stopFragment() {
        super.stopFragment();
        setCardActive(false);
        binding.feedVideoCardView.playVideo(false);
        pageLoaded = false;
    }

    @Override
    public void initViews2(View view, Bundle bundle) {
        super.initViews2(view, bundle);
        // Start time for the first showing, before any visibility change.
        startTime = System.currentTimeMillis();
        binding.close.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The close button acts only inside a FeedContainerFragment: it records exposure
                // of the next preview, if any, then peeks the next page.
                if (getParentFragment() instanceof FeedContainerFragment) {
                    if (nextFeedPreviewModel != null) {
                        FeedTrackUtil.trackExposure(nextFeedPreviewModel.trackingInfo);
                    }
                    ((FeedContainerFragment) getParentFragment()).peekNextPage();
                }
            }
        });
        binding.feedVideoCardView.setVideoCardListener(new FeedVideoCardListener(this));
        binding.feedVideoCardView.setVideoFeedListener(new FeedVideoListener() {
            @Override
            public void onProgress(int position) {
                if (nextFeedPreviewModel != null) {
                    // showRule 1: hint after a share of the video; showRule 2: hint a number of seconds before the end
                    if (nextFeedPreviewModel.showRule == 1) {
                        // Integer arithmetic: with playProgress 60000 and showProgressPercent 50
                        // the hint fires once position reaches 30000; playProgress 0 never fires.
                        if (getPlayProgress(FeedVideoFragment.this) > 0 && getPlayProgress(FeedVideoFragment.this) * nextFeedPreviewModel.showProgressPercent / 100 <= position && !isNextTriggered(FeedVideoFragment.this)) {
                            if (getParentFragment() instanceof FeedContainerFragment) {
                                ((FeedContainerFragment) getParentFragment()).showSwipeHint(nextFeedPreviewModel.trackingInfo, pos);
                                // The flag is set only when the hint was actually shown, so a
                                // missing container leaves it open.
                                setNextTriggered(FeedVideoFragment.this, true);
                            }
                        }
                    } else if (nextFeedPreviewModel.showRule == 2) {
                        // Values are compared without unit conversion: playProgress 100, position
                        // 97 and showBeforeEndSeconds 3 give 3 <= 3, so the hint fires.
                        if (getPlayProgress(FeedVideoFragment.this) > 0 && (getPlayProgress(FeedVideoFragment.this) - position) <= nextFeedPreviewModel.showBeforeEndSeconds && !isNextTriggered(FeedVideoFragment.this)) {
                            if (getParentFragment() instanceof FeedContainerFragment) {
                                ((FeedContainerFragment) getParentFragment()).showSwipeHint(nextFeedPreviewModel.trackingInfo, pos);
                                setNextTriggered(FeedVideoFragment.this, true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onPlayStart() {
                if (getVisibility2() == View.VISIBLE) {
                    // Only the first play start after each showing reports loading time.
                    if (!isPageLoaded(FeedVideoFragment.this)) {
                        long loadingTime = System.currentTimeMillis() - getStartTime(FeedVideoFragment.this);
                        // A negative difference is not reported.
                        if (loadingTime >= 0) {
                            Common.getService(ITrackingMonitorService.class).trackEvent("2202023051500002", "", new ITrackingService.ParamsBuilder().put("loading_time", loadingTime + "")
                                    .put("feedid", feedItemModel == null ? "" : feedItemModel.feedId)
                                    .getParams());
                        }
                    }
                    // Only set while visible, so a start while hidden leaves the report pending.
                    setPageLoaded(FeedVideoFragment.this, true);
                }
            }

            @Override
            public void onPositionChanged(int position) {
                setPlayProgress(FeedVideoFragment.this, position);
            }

            @Override
            public void onAutoNext() {
                // Auto-advance happens only when playWay is exactly "autoNext" and the parent is a
                // FeedContainerFragment.
                if (feedItemModel != null && feedItemModel.videoModel != null && "autoNext".equals(feedItemModel.videoModel.playWay)) {
                    if (getParentFragment() instanceof FeedContainerFragment) {
                        ((FeedContainerFragment) getParentFragment()).scrollToNextDelayed();
                    }
                }
            }
        });
        // Listeners are attached before setData and the detail request, so callbacks triggered by
        // the data reach this fragment.
        binding.feedVideoCardView.setListener(this);
        binding.feedVideoCardView.setData(feedItemModel);
        requestFeedDetail();
    }

    /**
     * Static accessors through which the anonymous listener reads and writes this fragment's
     * state.
     */
    static boolean isNextTriggered(FeedVideoFragment feedVideoFragment) {
        return feedVideoFragment.nextTriggered;
    }

    static boolean isPageLoaded(FeedVideoFragment feedVideoFragment) {
        return feedVideoFragment.pageLoaded;
    }

    static int getPlayProgress(FeedVideoFragment feedVideoFragment) {
        return feedVideoFragment.playProgress;
    }

    static long getStartTime(FeedVideoFragment feedVideoFragment) {
        return feedVideoFragment.startTime;
    }

    static void setNextTriggered(FeedVideoFragment feedVideoFragment, boolean nextTriggered) {
        feedVideoFragment.nextTriggered = nextTriggered;
    }

    static void setPageLoaded(FeedVideoFragment feedVideoFragment, boolean pageLoaded) {
        feedVideoFragment.pageLoaded = pageLoaded;
    }

    static void setPlayProgress(FeedVideoFragment feedVideoFragment, int i) {
        feedVideoFragment.playProgress = i;
    }

    /**
     * Callbacks handed to the card through setVideoFeedListener; the handlers above give each its
     * meaning for this page.
     */
    public interface FeedVideoListener {

        void onProgress(int position);

        void onPlayStart();

        void onPositionChanged(int position);

        void onAutoNext();
    }
}
