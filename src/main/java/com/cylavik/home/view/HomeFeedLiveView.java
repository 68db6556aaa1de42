/*
 * Shows one live-stream card in the home feed and plays its RTMP stream muted while the card is
 * visible. bind or bindData turns a FeedInfoData.Item from the params into HomeFeedLiveData, sizes
 * the card, attaches the player listener and starts playback if visible is already true. onExposed
 * then starts or stops playback as visibility changes and records exposure. The player callbacks
 * share visible, playRequested and statePending with this code. A successful render posts a
 * playing state event, while a play error stops playback and posts a refresh event for the tab,
 * held back until the card is visible.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.gzflexbox.bridge.flexapimpl.DeviceUtil;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.base.track.TrackingHelper;
import com.torsavex.cylavik.bls.common.event.HomeFeedLiveStateEvent;
import com.torsavex.cylavik.bls.common.track.MtiTrackCarExchangeConfig;
import com.torsavex.cylavik.bls.common.track.PageType;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;
import com.torsavex.cylavik.bls.flexbox.flexapimpl.MarginHelper;
import com.cylavik.home.R;
import com.cylavik.home.databinding.ViewHomeFeedLiveLayoutBinding;
import com.cylavik.home.entry.FeedInfoData;
import com.cylavik.home.entry.HomeFeedLiveData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HomeFeedLiveView extends FrameLayout {
    protected WeakReference<Context> contextRef;
    private ViewHomeFeedLiveLayoutBinding binding;
    /**
     * Horizontal gap in dp on each side of the card, taken from the router URL's feedItemMargin
     * query parameter, with a default of 5.
     */
    private int feedItemMargin;
    /**
     * Set by applyFeedItem; it stays null until a feed item has been bound, and hasLiveStream
     * checks for that.
     */
    private HomeFeedLiveData data;
    /**
     * Feed position used in the tracking mti; it is updated from the params on every bind and
     * every exposure.
     */
    private int position;

    /**
     * Last visibility from setVisible or onExposed; it gates playback and decides whether a
     * refresh event goes out at once.
     */
    private boolean visible;
    /**
     * A refresh event waiting for the card to become visible; only the latest one is kept, and
     * onExposed runs it once.
     */
    private Runnable pendingRefresh = null;

    /**
     * 是否已请求过播放
     */
    private boolean playRequested = false;


    /**
     * 状态是否挂起
     */
    private boolean statePending = false;

    public HomeFeedLiveView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HomeFeedLiveView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeFeedLiveView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void bindLiveCard(ViewHomeFeedLiveLayoutBinding binding, String tabTag) {
        if (binding == null) {
            return;
        }
        // With no data or no live info the binding's data is cleared, so the card does not keep
        // the previous item's content.
        if (data == null) {
            binding.setData(null);
            return;
        }
        HomeFeedLiveData.HomeFeedLiveCardInfoData liveInfo = data.getLiveInfo();
        if (liveInfo == null) {
            binding.setData(null);
            return;
        }
        LinearLayout.LayoutParams leftSpaceParams = (LinearLayout.LayoutParams) binding.leftSpace.getLayoutParams();
        leftSpaceParams.width = ScreenUtil.dip2px(feedItemMargin);
        binding.leftSpace.setLayoutParams(leftSpaceParams);
        // 右-间隔
        LinearLayout.LayoutParams rightSpaceParams = (LinearLayout.LayoutParams) binding.rightSpace.getLayoutParams();
        rightSpaceParams.width = ScreenUtil.dip2px(feedItemMargin);
        binding.rightSpace.setLayoutParams(rightSpaceParams);
        // The card height is half the width left after four item margins and two feed margins,
        // minus 8dp. For example, a 360dp screen with margin 5 and feed margin 10 gives (360 - 20
        // - 20) / 2 - 8 = 152dp.
        int height = ScreenUtil.dip2px((DeviceUtil.getScreenWidthDP() - feedItemMargin * 4 - MarginHelper.getInstance().getFeedMargin() * 2) / 2 - 8);
        RelativeLayout.LayoutParams cardLayoutParams = (RelativeLayout.LayoutParams) binding.cardViewLive.getLayoutParams();
        cardLayoutParams.height = height;
        binding.cardViewLive.setLayoutParams(cardLayoutParams);
        binding.setData(liveInfo);

        // The listener is attached here, before applyFeedItem can call play, so the first render
        // can already report to the tab.
        setupCdnListener(tabTag);
        this.binding.rlHomeLive.setOnClickListener(view -> {
            trackAndJump(liveInfo, view);
        });
    }

    private void readParams(Map<String, Object> params) {
        if (EmptyUtil.isEmpty(params)) {
            return;
        }
        // A missing position makes the (int) cast fail on null, as does a non-numeric margin at
        // parseInt; the exception is caught and printed, keeping whatever was read before it and
        // the old position.
        try {
            String routerUrl = (String) params.get("router");
            Uri uri = Uri.parse(routerUrl);
            String feedItemMarginStr = uri.getQueryParameter("feedItemMargin");
            if (TextUtils.isEmpty(feedItemMarginStr)) {
                feedItemMargin = 5;
            } else {
                feedItemMargin = Integer.parseInt(feedItemMarginStr);
            }
            position = (int) params.get("position");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新播放状态
     */
    private void updateCdnPlayback(boolean shouldPlay) {
        // Without a stream URL nothing is played or stopped.
        if (!hasLiveStream()) {
            return;
        }
        if (shouldPlay) {
            // Setting both flags before play lets the listener handle a render or an error that
            // comes from this request.
            playRequested = true;
            statePending = true;
            binding.layoutCdnView.viewCdnVideo.play(
                    data.getLiveInfo().getRtmpStreamUrl(),
                    true
            );

        } else {
            binding.layoutCdnView.viewCdnVideo.stop();
        }
    }

    /**
     * 播放状态回调
     */
    private void setupCdnListener(String tabTag) {
        if (binding == null || !hasLiveStream()) {
            return;
        }
        // Every bind re-applies the mute and error settings and sets a listener that captures this
        // bind's tabTag.
        binding.layoutCdnView.viewCdnVideo.setPrepared2ReportError(false);
        binding.layoutCdnView.viewCdnVideo.setMute(true);
        binding.layoutCdnView.viewCdnVideo.setCDNPlayListener(new GzCDNBaseView.CDNPlayViewListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onRendered() {
                /**
                 * 当界面不可见 直接停止播放
                 */
                if (!visible) {
                    // Rendering while the card is not visible stops the stream, yet the playing
                    // event below still goes out if one is pending.
                    binding.layoutCdnView.viewCdnVideo.stop();
                }
                /**
                 * 仅处理“普通播放成功回调”的情况
                 */
                if (statePending) {
                    statePending = false;
                    /**
                     * 播放成功-发送播放中状态
                     */
                    EventBusService.getInstance().register(
                            new HomeFeedLiveStateEvent(
                                    tabTag,
                                    HomeFeedLiveStateEvent.STATE_PLAYING
                            )
                    );
                }
            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onPlayError() {
                if (!playRequested) {
                    return;
                }
                // Cleared before stopping, so a second error from the same request does nothing.
                playRequested = false;
                /**
                 *  播放失败，停止播放
                 */
                updateCdnPlayback(false);
                // Asks the tab to refresh, at once if the card is visible or later from onExposed.
                refreshLiveCard(tabTag);
            }
        });
    }

    private void initView(Context context) {
        contextRef = new WeakReference<>(context);
        // Inflates the data-bound layout and attaches it to this frame, so the views exist before
        // any bind call.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_home_feed_live_layout,
                this,
                true
        );
    }

    private boolean hasLiveStream() {
        return data != null && data.getLiveInfo() != null && !TextUtils.isEmpty(data.getLiveInfo().getRtmpStreamUrl());
    }

    /**
     * Builds an mti from the home H5 page name, "waterfall", "ad" and the feed position. It then
     * sends a click event with the card's texts and tracking fields, and opens the card's jump URL
     * in the current activity with that mti.
     */
    private void trackAndJump(HomeFeedLiveData.HomeFeedLiveCardInfoData data, View view) {
        if (data == null) {
            return;
        }
        PageType pageType = PageType.INDEX_HOME_H5;
        String mti = MtiTrackCarExchangeConfig.buildMti(
                pageType.getName(),
                "waterfall",
                "ad",
                String.valueOf(position)
        );

        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("title", data.getTitle());
        eventParams.put("subtitle", data.getSubTitle());
        eventParams.put("viewersNum", data.getViewersNum());
        eventParams.put("card_type", String.valueOf(this.data.getItemType()));
        ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                .setPageInfo(pageType.getName(), pageType.getName(), HomeFeedLiveView.class.getName())
                .setMti(mti)
                .putJson(data.getTrackingInfo())
                .putAll(eventParams)
                .putParam("uniqueKey", this.data != null && this.data.getUniqueKey() != null ? this.data.getUniqueKey() : "")
                .putParam("tracking", this.data != null && this.data.getTracking() != null ? this.data.getTracking() : "");
        TrackingHelper.trackClick(paramsBuilder.build());

        OpenAPIService service = Common.getService(OpenAPIService.class);
        service.openUrl(Common.getInstance().getCurrentActivity(), data.getJumpUrl(), "", "", mti);
    }

    /**
     * 发送刷新通知
     */
    private static void sendRefreshEvent(String tabTag) {
        LogHelper.withTag("HomeFeedLiveView").log("sendLiveRefreshEvent: send feedsLiveCardRefresh finish .");
        EventBusService.getInstance().register(
                new HomeFeedLiveStateEvent(
                        tabTag,
                        HomeFeedLiveStateEvent.STATE_REFRESH
                )
        );
    }

    /**
     * 可见时立即发送刷新通知，否则等到可见时再发送
     */
    private void refreshLiveCard(String tabTag) {
        LogHelper.withTag("HomeFeedLiveView").log("sendLiveRefreshEvent: send feedsLiveCardRefresh event start ======");
        // While the card is hidden the runnable replaces any earlier pending one, so several
        // failures while hidden send a single refresh.
        Runnable pending = () -> sendRefreshEvent(tabTag);
        if (visible) {
            pendingRefresh = null;
            LogHelper.withTag("HomeFeedLiveView").log("sendLiveRefreshEvent: 【delay】send feedsLiveCardRefresh finish .");
            pending.run();
        } else {
            pendingRefresh = pending;
        }
    }


    private void applyFeedItem(Map<String, Object> params) {
        // The tab tag stays empty when the params lack a String under KEY_TAB_TAG.
        String tabTag = "";
        if (
                params != null
                        && params.get(HomeFeedLiveStateEvent.KEY_TAB_TAG) instanceof String
        ) {
            tabTag = (String) params.get(HomeFeedLiveStateEvent.KEY_TAB_TAG);
        }
        // Margin and position are read before the data is parsed because bindLiveCard uses the
        // margin to size the card.
        readParams(params);
        if (params == null) {
            return;
        }
        if (!(params.get("data") instanceof FeedInfoData.Item)) {
            return;
        }
        FeedInfoData.Item feedInfoItem = (FeedInfoData.Item) params.get("data");
        if (feedInfoItem == null) {
            return;
        }
        // A fastjson round trip: the feed item is serialized and parsed again as HomeFeedLiveData,
        // so fields carry over by matching JSON names.
        data = JSON.parseObject(JSON.toJSONString(feedInfoItem), HomeFeedLiveData.class);
        bindLiveCard(binding, tabTag);
        /**
         * 可见状态下才允许播放
         */
        if (visible) {
            updateCdnPlayback(true);
        }
    }

    public void bind(@NonNull Context context, @Nullable Map<String, Object> params, @NonNull Function1<? super View, Unit> onView) {
        applyFeedItem(params);
    }


    /**
     * 设置可见状态，为 null 时保持不变
     */
    public void setVisible(Boolean isVisible) {
        if (isVisible != null) {
            visible = isVisible;
        }
    }

    /**
     * 对于 onExposed 是对 item曝光时的监听
     */
    public void onExposed(@Nullable View view, int position, @Nullable Map<String, Object> params, boolean visible, long pageVisibleDuration) {
        // Visibility is stored first so the player callbacks and refreshLiveCard see the new
        // state.
        this.visible = visible;
        if (!EmptyUtil.isEmpty(params)) {
            try {
                this.position = (int) params.get("position");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Plays when visible and stops when hidden, in both cases only if the bound data has a
        // stream URL.
        updateCdnPlayback(visible);
        if (visible) {
            //延迟执行
            if (pendingRefresh != null) {
                // The pending refresh is cleared before it runs, so it fires only once.
                Runnable pending = pendingRefresh;
                pendingRefresh = null;
                pending.run();
            }
            // Exposure tracking below needs live info; without it only playback and the pending
            // refresh are handled.
            if (data == null) {
                return;
            }
            HomeFeedLiveData.HomeFeedLiveCardInfoData liveInfo = data.getLiveInfo();
            if (liveInfo == null) {
                return;
            }
            PageType pageType = PageType.INDEX_HOME_H5;
            String mti = MtiTrackCarExchangeConfig.buildMti(
                    pageType.getName(),
                    "waterfall",
                    "ad",
                    String.valueOf(this.position)
            );
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("title", liveInfo.getTitle());
            eventParams.put("subtitle", liveInfo.getSubTitle());
            eventParams.put("viewersNum", liveInfo.getViewersNum());
            eventParams.put("card_type", String.valueOf(this.data.getItemType()));
            ITrackingService.ParamsBuilder paramsBuilder = new ITrackingService.ParamsBuilder()
                    .setPageInfo(pageType.getName(), pageType.getName(), HomeFeedLiveView.class.getName())
                    .setMti(mti)
                    .putJson(liveInfo.getTrackingInfo())
                    .putAll(eventParams)
                    .putParam("uniqueKey", this.data != null && this.data.getUniqueKey() != null ? this.data.getUniqueKey() : "")
                    .putParam("tracking", this.data != null && this.data.getTracking() != null ? this.data.getTracking() : "");
            // Exposure uses the same mti and fields as the click in trackAndJump, with the
            // position just read from the params.
            TrackingHelper.trackExposure(paramsBuilder.build());
        }
    }

    /**
     * Rebinds new params on the existing view and returns true whenever a view was given, even if
     * the params held no usable item.
     */
    public boolean bindData(@Nullable View view, @Nullable Map<String, Object> params) {
        if (view == null) {
            return false;
        }
        applyFeedItem(params);
        return true;
    }
}
