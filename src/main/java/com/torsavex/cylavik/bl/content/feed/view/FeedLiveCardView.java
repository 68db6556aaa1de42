/*
 * Live-stream feed card. setData takes the item's liveRoom, binds it and starts the stream on
 * viewCdnVideo when the network is up. setDetailData marks the card as errored when the room's
 * liveStatus is present and not 1, and renders a notice template when a mediaType is present.
 * Player callbacks drive the loading spinner and the error state, and pause a stream that renders
 * while the card is not visible to the user; network changes arrive through updatePlayback. A tap
 * opens the room's enterRoomLink only when the card is neither errored nor in the no-network
 * loaded state, and the reload button retries the stream.
 */
package com.torsavex.cylavik.bl.content.feed.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.feed.BaseFeedFragment;
import com.torsavex.cylavik.bl.content.feed.R;
import com.torsavex.cylavik.bl.content.feed.databinding.FeedLiveCardViewLayoutBinding;
import com.torsavex.cylavik.bl.content.feed.model.FeedDetailModel;
import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.utils.FeedTrackUtil;
import com.torsavex.cylavik.bls.api.GzFlexBoxService;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;
import com.torsavex.cylavik.bls.common.ui.video.NetworkUtils;
import com.torsavex.cylavik.bls.common.ui.video.view.GzCDNBaseView;

/**
 * 直播卡片视图
 */

public class FeedLiveCardView extends BaseFeedView {

    /**
     * Set in initView, which the BaseFeedView constructors call; it has no initializer, since one
     * would reset it to null after initView had run.
     */
    private FeedLiveCardViewLayoutBinding binding;

    /**
     * Notified only from showError, that is on a play error or a liveStatus other than 1, and not
     * on network loss.
     */
    private LiveCardListener listener;

    /**
     * Room from the last setData; while it is null, taps and reloads do nothing.
     */
    private FeedItemModel.LiveRoom liveRoom;

    public FeedLiveCardView(Context context) {
        super(context);
    }

    private void applyNetworkState(boolean connected) {
        if (binding == null) {
            return;
        }
        // The binding's loaded flag is true when there is no network, and the tap handler ignores
        // taps while it is set.
        binding.setLoaded(!connected);
        if (connected) {
            if (liveRoom != null) {
                // The second argument is the visibility flag, so on reconnect the stream is played
                // with that flag: true only when the card is visible to the user.
                binding.viewCdnVideo.play(liveRoom.streamUrl, isVisibleToUser());
            }
            BaseFeedFragment.FeedItemViewListener feedItemViewListener = this.feedItemViewListener;
            if (feedItemViewListener != null) {
                // The item listener is notified on every reconnect, even when liveRoom is null.
                feedItemViewListener.onItemClick();
            }
        } else {
            binding.viewCdnVideo.stop();
            // This branch is also reached from the player's onDisconnected callback, not only from
            // updatePlayback.
            ToastUtil.showHint("当前网络不可用");
        }
    }

    private void showLoading() {
        if (binding == null) {
            return;
        }
        binding.viewLoading.show();
    }

    private void hideLoading() {
        if (binding == null) {
            return;
        }
        binding.viewLoading.hide();
    }

    private void showError() {
        if (binding != null) {
            // Sets the error flag, which also blocks taps, and stops the stream; the listener is
            // notified even when binding is null.
            binding.setIsErr(true);
            binding.viewCdnVideo.stop();
        }
        if (listener != null) {
            listener.onDisconnected();
        }
    }

    @Override
    void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feed_live_card_view_layout, this, true);
        // The player's start hides the spinner and its stop shows it, so the spinner follows the
        // player's own state.
        binding.viewCdnVideo.setCDNPlayListener(new GzCDNBaseView.CDNPlayViewListener() {
            @Override
            public void onStart() {
                hideLoading();
            }

            @Override
            public void onStop() {
                showLoading();
            }

            @Override
            public void onRendered() {
                if (!isVisibleToUser()) {
                    // A frame can render while the card is off-screen; pausing at that point keeps
                    // hidden cards from playing.
                    binding.viewCdnVideo.pause();
                }
            }

            @Override
            public void onDisconnected() {
                applyNetworkState(false);
            }

            @Override
            public void onPlayError() {
                showError();
            }
        });

        binding.viewCdnVideo.setOnClickListener(new OnInterceptMultiClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tap is ignored when there is no room or link, when the card shows an error,
                // or when there is no network (loaded is true).
                if (liveRoom == null || TextUtils.isEmpty(liveRoom.enterRoomLink) || binding.getIsErr() || binding.isLoaded()) {
                    return;
                }
                OpenAPIService openAPIService = Common.getService(OpenAPIService.class);
                openAPIService.openNativePage(FeedLiveCardView.this.getContext(), liveRoom.enterRoomLink, "", "", "");
                // After the page is opened, the tap is reported as an exposure with the button's
                // tracking info.
                FeedTrackUtil.trackExposure(liveRoom.enterBtnTrackingInfo);
            }
        });

        binding.viewNetErr.setOnReloadClickListener(new NetErrorView.OnNoNetReloadClickListener() {
            @Override
            public void onReloadClick(View v) {
                // Retries with play true, then notifies the item listener as a reconnect does.
                reloadStream(true);
                BaseFeedFragment.FeedItemViewListener feedItemViewListener = FeedLiveCardView.this.feedItemViewListener;
                if (feedItemViewListener != null) {
                    feedItemViewListener.onItemClick();
                }
            }
        });
        // The spinner starts hidden and first appears when the player reports a stop.
        hideLoading();
    }

    public void updatePlayback(boolean connected) {
        applyNetworkState(connected);
    }

    /**
     * With play true, the stream starts when the network is available and the spinner shows when
     * it is not; with play false, the stream is only paused. In every case with a room set, the
     * loaded flag is updated from the network check.
     */
    public void reloadStream(boolean play) {
        if (liveRoom == null) {
            return;
        }
        boolean isAvailable = NetworkUtils.isNetworkAvailable(getContext());
        if (play) {
            if (isAvailable) {
                // Passes true whatever the visibility, unlike setData (false) and
                // applyNetworkState (the visibility flag).
                binding.viewCdnVideo.play(liveRoom.streamUrl, true);
            } else {
                showLoading();
            }
        } else {
            binding.viewCdnVideo.pause();
        }
        binding.setLoaded(!isAvailable);
    }

    public void releaseStream() {
        // Relies on binding having been set by initView during construction.
        binding.viewCdnVideo.release();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (binding != null) {
            GzCDNBaseView viewCdnVideo = binding.viewCdnVideo;
            if (viewCdnVideo != null) {
                // Detaching only pauses the stream; the player is freed only through
                // releaseStream.
                viewCdnVideo.pause();
            }
        }
    }

    public void setMuted(boolean muted) {
        if (binding == null) {
            return;
        }
        binding.viewCdnVideo.setMute(muted);
    }

    @Override
    public void setData(FeedItemModel data) {
        if (data == null) {
            // A null model clears the room, but the bound views keep showing the previous room.
            this.liveRoom = null;
            return;
        }
        this.liveRoom = data.liveRoom;
        if (liveRoom == null) {
            return;
        }
        if (binding == null) {
            return;
        }
        // 绑定数据，有网络时开始播放
        binding.setLiveRoom(liveRoom);
        binding.setIsErr(false);
        boolean isAvailable = NetworkUtils.isNetworkAvailable(getContext());
        if (isAvailable) {
            // The second argument is false here, while reload passes true and reconnect passes the
            // visibility flag.
            binding.viewCdnVideo.play(liveRoom.streamUrl, false);
        }
        binding.setLoaded(!isAvailable);
    }

    // bind detail data
    @Override
    public void setDetailData(FeedDetailModel data) {
        if (data == null) {
            // A null detail clears the error flag and leaves the description and notice untouched.
            binding.setIsErr(false);
        } else {
            FeedDetailModel.LiveArea liveRoomInfo = data.liveRoomInfo;
            // A missing liveRoomInfo counts as live; only a status that is present and not 1 is
            // treated as an error.
            if (liveRoomInfo != null && liveRoomInfo.liveStatus != 1) {
                // liveStatus 不为 1 时按错误处理
                showError();
            } else {
                binding.setIsErr(false);
            }
            binding.setDesc(data.desc);
            if (liveRoomInfo != null && !TextUtils.isEmpty(liveRoomInfo.mediaType)) {
                renderNotice(liveRoomInfo);
            } else {
                // Clears any notice left over from an earlier item when this item has none.
                binding.flNotice.removeAllViews();
            }

        }
    }

    private void renderNotice(FeedDetailModel.LiveArea liveInfo) {
        GzFlexBoxService flexBoxService = Common.getService(GzFlexBoxService.class);
        flexBoxService.renderViewWithCallback(getContext(), JsonUtil.toJson(liveInfo),
                "video_notice", "videoNotice.xml", new GzFlexBoxService.RenderViewResultListener() {
                    @Override
                    public void renderResult(View view) {
                        if (binding == null) {
                            return;
                        }
                        // Replaces the previous notice, so repeated detail binds never stack
                        // notices.
                        binding.flNotice.removeAllViews();
                        binding.flNotice.addView(view);
                    }
                }, null);
    }

    public void setLiveCardListener(LiveCardListener listener) {
        this.listener = listener;
    }

    public FeedLiveCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedLiveCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface LiveCardListener {

        void onDisconnected();
    }
}
