/*
 * Hosts two live-video surfaces in one frame and switches between them. playStream first clears
 * the inner container. It then moves in the render view of the connector registered under the
 * group id. Next it takes the RTC view registered under rtcViewKey, or builds and registers a new
 * one when none is found, and adds it on top. setStreamType then shows at most one of the two
 * views, and setCloseVideo covers both with a default image that setDefaultImg loads.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.brl.flutter.liveplayer.LiveGroupManager;
import com.torsavex.beetle.mp.brl.flutter.liveplayer.SingleLiveConnector;
import com.torsavex.beetle.mp.brl.flutter.rtc.RTCVideoManager;
import com.torsavex.beetle.mp.cbl.rtc.BeetleRTCVideoViewImpl;
import com.torsavex.beetle.mp.cbl.rtc.IBeetleRTCVideoView;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LayoutChdLivePlayerContainerBinding;

import java.lang.ref.WeakReference;

public class ChdLivePlayerContainer extends FrameLayout {

    private LayoutChdLivePlayerContainerBinding binding;
    /**
     * Held weakly; playStream needs a live context only to build a new RTC view, and skips that
     * step once the context is gone.
     */
    WeakReference<Context> contextRef;
    String streamId;
    int groupId;
    /**
     * Last value given to setStreamType: 2 selects the CDN view, 1 the RTC view.
     */
    int streamType;

    View cdnView;
    FrameLayout rtcView;
    /**
     * Written only when playStream creates a new RTC view; a key passed in that does find a view
     * is not stored here.
     */
    int rtcViewKey;


    public ChdLivePlayerContainer(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ChdLivePlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChdLivePlayerContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates and attaches the layout in every constructor, so binding is set before any
        // public method runs.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chd_live_player_container, this, true);
        contextRef = new WeakReference<>(context);
    }

    public void playStream(int supplierType, String streamId, int groupId, int rtcViewKey) {
        this.groupId = groupId;
        this.streamId = streamId;
        // Empties the frame so that calling again does not stack views from an earlier stream.
        binding.flPlayerContainer.removeAllViews();
        // With no connector for groupId, cdnView keeps its earlier value even though it is no
        // longer in the frame.
        SingleLiveConnector connector = LiveGroupManager.getInstance().getConnectors().get(groupId);
        if (connector != null) {
            cdnView = connector.getPlayer().getRenderView();
            // A view can have only one parent, and addView throws if the render view is still
            // attached elsewhere, so it is detached first.
            if (cdnView.getParent() != null) {
                ((ViewGroup) cdnView.getParent()).removeView(cdnView);
            }
            binding.flPlayerContainer.addView(cdnView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // On a miss, rtcView keeps any view from an earlier call, so the block below creates a
        // view only when none exists at all.
        IBeetleRTCVideoView ibeetleRTCVideoView = RTCVideoManager.getInstance().getVideoView(rtcViewKey);
        if (ibeetleRTCVideoView != null) {
            rtcView = ibeetleRTCVideoView.getView();
        }
        if (rtcView == null && contextRef != null) {
            Context context = contextRef.get();
            if (context != null) {
                BeetleRTCVideoViewImpl beetleRTCVideoView = new BeetleRTCVideoViewImpl();
                beetleRTCVideoView.initView(context, beetleRTCVideoView.toSupplierType(supplierType));
                // Takes a fresh key from the manager and registers the new view under it, so other
                // callers can find it by that key.
                int vk = RTCVideoManager.getInstance().nextCounter();
                this.rtcViewKey = vk;
                rtcView = beetleRTCVideoView.getView();
                RTCVideoManager.getInstance().putVideoView(vk, beetleRTCVideoView);
            }
        }
        if (rtcView != null) {
            if (rtcView.getParent() != null) {
                ((ViewGroup) rtcView.getParent()).removeView(rtcView);
            }
            // Added after the CDN view, so it draws above it in the frame.
            binding.flPlayerContainer.addView(rtcView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getCDNView() {
        if (binding == null) {
            return null;
        }
        return cdnView;
    }

    public View getRTCView() {
        if (binding == null) {
            return null;
        }
        return rtcView;
    }

    /**
     * Hides both views first, then shows one: 2 shows cdnView, 1 shows rtcView, and any other
     * value leaves both hidden.
     */
    public void setStreamType(int type) {
        streamType = type;
        if (cdnView != null) {
            cdnView.setVisibility(GONE);
        }
        if (rtcView != null) {
            rtcView.setVisibility(GONE);
        }
        if (type == 2) {
            if (cdnView != null) {
                cdnView.setVisibility(VISIBLE);
            }
        } else if (type == 1) {
            if (rtcView != null) {
                rtcView.setVisibility(VISIBLE);
            }
        }
    }

    public void setCloseVideo(boolean closeVideo) {
        if (binding == null) {
            return;
        }
        // true shows the default image over the video; false hides it.
        if (closeVideo) {
            binding.viewDefaultImage.setVisibility(View.VISIBLE);
        } else {
            binding.viewDefaultImage.setVisibility(View.GONE);
        }
    }

    public void setDefaultImg(String img) {
        if (binding == null) {
            return;
        }
        // A null or empty URL leaves the current image as it is; otherwise Glide loads it with the
        // app-wide context from Common and shows the placeholder until it arrives.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(Common.getInstance().getContext())
                    .load(img)
                    .placeholder(R.drawable.unvailable_video_default_img)
                    .centerCrop()
                    .into(binding.viewDefaultImage);
        }
    }

    public void setRetryShow(boolean show) {

    }
}
