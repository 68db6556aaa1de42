/*
 * Shows a muted guide video sized to the screen width, with a seconds countdown and a skip
 * control, and hides itself through a callback when the video ends or skip is tapped. initView
 * inflates the layout and gives the binding this view as its click listener and the observable
 * countdown text. It then sizes the player, registers the player callbacks and starts playback
 * straight away. The callbacks rewrite countdownText from playPosition, and both completion and
 * skip run hide, which notifies the listener and then stops playback.
 */
package com.cylavik.detail.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.oblalor.android.statistic.track.PageType;
import com.oblalor.android.statistic.track.common.CommonClickTrack;
import com.oblalor.android.utils.DisplayUtil;
import com.oblalor.android.utils.FileStorageUtil;
import com.cylavik.detail.R;
import com.cylavik.detail.databinding.LayoutCustomGuideViewBinding;

import common.utils.UiUtils;

/**
 * 引导视频视图
 */
public class GuideVideoView extends FrameLayout implements View.OnClickListener {
    private LayoutCustomGuideViewBinding binding;
    private OnGuideViewHideListener hideListener;
    /**
     * Holds the video length in milliseconds once onPrepared reports it; until then the countdown
     * arithmetic works from this initial value.
     */
    private int playPosition = 10;
    private ObservableField<String> countdownText = new ObservableField<>();

    /**
     * Inflation from XML leaves hideListener null, so hide only stops the video and nobody is told
     * to remove the view.
     */
    public GuideVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuideVideoView(Context context, OnGuideViewHideListener hideListener) {
        super(context);
        this.hideListener = hideListener;
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the inflated layout becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), R.layout.layout_custom_guide_view,
                this, true);
        binding.setClickListener(this);
        binding.setCountdownText(countdownText);
        adjustLayout();

        binding.videoPlayer.setVideoPlayListener(new SuperVideoPlayerListener() {
            @Override
            public void onPrepared(int time) {
                SuperVideoPlayerListener.super.onPrepared(time);
                // The reported time is treated as milliseconds: 15000 becomes "15s".
                playPosition = time;
                countdownText.set(formatSeconds(playPosition / 1000));
            }

            @Override
            public void onProgress(int progress) {
                SuperVideoPlayerListener.super.onProgress(progress);
                // Remaining seconds are (length - progress) / 1000 with integer truncation, so
                // 15000 - 3400 = 11600 shows "11s".
                countdownText.set(formatSeconds((playPosition - progress) / 1000));
            }

            @Override
            public void onCompletion() {
                SuperVideoPlayerListener.super.onCompletion();
                hide();
            }
        });
        binding.videoPlayer.setMutePlay(true);
        binding.videoPlayer.setCanShowBottomView(false);

        // Playback begins while the view is being constructed, so the video starts as soon as this
        // view is created, not when it is attached.
        String url = FileStorageUtil.getRawFilePath("guide.mp4");
        binding.videoPlayer.playUrl(url, true);
    }

    private void adjustLayout() {
        if (binding.videoPlayer == null) {
            return;
        }
        // The width leaves a 14dp margin on each side, and the height keeps a 694:388 ratio. On a
        // 1080px screen at density 3 this gives 1080 - 84 = 996 and 996 * 388 / 694 = 556.
        int screenWidth = DisplayUtil.getScreenWidth() - UiUtils.dip2px(14.0F) * 2;
        int playerHeight = screenWidth * 388 / 694;

        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(screenWidth, playerHeight);
        videoParams.gravity = Gravity.CENTER_HORIZONTAL;
        binding.videoBackground.setLayoutParams(videoParams);

        // The player is 8dp taller than the background and centred on both axes, so it overlaps
        // the background by about 4dp above and below.
        FrameLayout.LayoutParams playerParams = new FrameLayout.LayoutParams(screenWidth, playerHeight + UiUtils.dip2px(8.0F));
        playerParams.gravity = Gravity.CENTER;
        binding.videoPlayer.setLayoutParams(playerParams);
    }

    private String formatSeconds(int second) {
        return String.format("%ds", second);
    }

    public void stopVideo() {
        if (binding != null) {
            binding.videoPlayer.stopPlay();
        }
    }

    /**
     * The listener is notified before playback stops, so the callback runs while the player is
     * still playing.
     */
    private void hide() {
        if (hideListener != null) {
            hideListener.onHideGuideView();
        }
        stopVideo();
    }

    @Override
    public void onClick(View v) {
        // Only the skip view is handled: it records a detail-page click event and then hides the
        // same way completion does.
        if (v.getId() == R.id.tv_skip) {
            new CommonClickTrack(PageType.DETAIL, GuideVideoView.class)
                    .setEventId("901545645006").asyncCommit();
            hide();
        }
    }

    public interface OnGuideViewHideListener {
        void onHideGuideView();
    }
}
