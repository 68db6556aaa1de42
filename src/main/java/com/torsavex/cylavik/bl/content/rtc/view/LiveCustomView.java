/*
 * A FrameLayout holding two TXCloudVideoView players from its layout, one for a CDN stream and one
 * for an RTC stream. setStreamType chooses which one is visible, the getters hand the players to
 * callers, and the remaining setters forward flags for closed video, a fallback image and a retry
 * prompt to the layout binding.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.databinding.LayoutLiveCustomViewBinding;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 播放view
 */
public class LiveCustomView extends FrameLayout {

    /**
     * Assigned in every constructor, so after construction the null checks below do not trigger.
     */
    private LayoutLiveCustomViewBinding binding;

    public LiveCustomView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LiveCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_live_custom_view, this, true);
    }

    /**
     * Both players get the same bottom margin so that switching stream type keeps them aligned.
     * Their layout params are cast to FrameLayout.LayoutParams, so both views need a FrameLayout
     * parent in the layout.
     */
    public void setBottomMargin(int margin) {
        if (binding == null) {
            return;
        }
        FrameLayout.LayoutParams layoutParamsCdn = (FrameLayout.LayoutParams) binding.viewCdn.getLayoutParams();
        if (layoutParamsCdn != null) {
            layoutParamsCdn.bottomMargin = margin;
            binding.viewCdn.setLayoutParams(layoutParamsCdn);
        }
        FrameLayout.LayoutParams layoutParamsRtc = (FrameLayout.LayoutParams) binding.viewRtc.getLayoutParams();
        if (layoutParamsRtc != null) {
            layoutParamsRtc.bottomMargin = margin;
            binding.viewRtc.setLayoutParams(layoutParamsRtc);
        }

    }

    /**
     * Returns null only if the binding is absent; callers attach the CDN stream to this view.
     */
    public TXCloudVideoView getCDNView() {
        if (binding == null) {
            return null;
        }
        return binding.viewCdn;
    }

    public TXCloudVideoView getRTCView() {
        if (binding == null) {
            return null;
        }
        return binding.viewRtc;
    }

    /**
     * A binding variable that the layout uses to show the closed-video state.
     */
    public void setCloseVideo(boolean close) {
        if (binding == null) {
            return;
        }
        binding.setCloseVideo(close);
    }

    public void setDefaultImg(String imgUrl) {
        if (binding == null) {
            return;
        }
        binding.setUnavailableVideoImage(imgUrl);
    }

    public void setRetryShow(boolean show) {
        if (binding == null) {
            return;
        }
        binding.setRetryShow(show);
    }

    /**
     * 2 shows the CDN player and 1 shows the RTC player. Any other value leaves both visibilities
     * as they were.
     */
    public void setStreamType(int liveStreamType) {
        if (liveStreamType == 2) {
            binding.viewCdn.setVisibility(VISIBLE);
            binding.viewRtc.setVisibility(GONE);
        } else if (liveStreamType == 1) {
            binding.viewCdn.setVisibility(GONE);
            binding.viewRtc.setVisibility(VISIBLE);
        }
    }

}
