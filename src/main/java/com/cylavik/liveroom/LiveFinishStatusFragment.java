/*
 * Shows the page that appears after a live stream or playback ends. safeCreate reads the finish
 * bean and playback flag from the arguments and logs a show event for playback. getHeaderView
 * binds them into the header together with the title, the formatted duration and the source. Once
 * the page is visible, a delayed runnable finishes the hosting activity after 30 minutes, and
 * safeDestroy cancels it. The replay button opens the playback URL.
 */
package com.cylavik.liveroom;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.network.model.video.LiveFinishPageBean;
import com.oblalor.android.statistic.track.live_playback.PlayBackFinishTrack;
import com.oblalor.android.utils.DLog;
import com.cylavik.framework.core.service.OpenAPIService;
import com.cylavik.framework.core.track.PageType;
import com.cylavik.liveroom.databinding.LayoutLiveFinishStatusBinding;

/**
 * 直播间结束页
 */

public class LiveFinishStatusFragment extends BaseLiveStatusFragment {
    public static String TAG = LiveFinishStatusFragment.class.getSimpleName();

    private LiveFinishPageBean finishPageBean;
    private boolean isPlayback;

    /**
     * 30 × 60 × 1000 = 1,800,000 ms.
     */
    private long autoFinishDelayMs = 30 * 60 * 1000;

    private final Handler handler = new Handler();

    private final Runnable autoFinishRunnable = this::onAutoFinish;

    private void onAutoFinish() {
        popSelf();
    }

    @Override
    public void safeCreate(Bundle bundle) {
        super.safeCreate(bundle);
        if (getArguments() != null) {
            finishPageBean = getArguments().getParcelable("live_finish_page_bean");
            isPlayback = getArguments().getBoolean("is_playback", false);
        }

        if (isPlayback) {
            new PlayBackFinishTrack(StatisticTrack.StatisticTrackType.SHOW, this)
                    .setGroupId(groupId)
                    .setSceneId(sceneId).asyncCommit();
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // Each VISIBLE call posts another copy, and removeCallbacks in safeDestroy cancels all
            // of them.
            handler.postDelayed(this.autoFinishRunnable, autoFinishDelayMs);
        }
    }

    @Override
    protected View getHeaderView() {
        View root = LayoutInflater.from(getCurrentActivity()).inflate(R.layout.layout_live_finish_status, getContainer(),
                false);
        LayoutLiveFinishStatusBinding binding = DataBindingUtil.bind(root);
        binding.setPageBean(finishPageBean);
        binding.setReplay(isPlayback);
        binding.setClickListener(this);

        DLog.debug(TAG, "genarate header view ,isplayback " + isPlayback);

        if (isPlayback) {
            showPlaybackTitle(livePlayBean == null ? getCurrentActivity().getString(R.string.live_video_title) : livePlayBean.mLiveName);
        } else {
            showLiveTitle(livePlayBean == null ? "" : livePlayBean.mLiveName);
        }

        trackAnchorShow();

        if (finishPageBean != null) {
            binding.tvDuration.setText(formatDuration(finishPageBean.liveTime));
        }

        // Source "2" marks playback and "1" marks live.
        setSource(isPlayback ? "2" : "1");

        return root;
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. Example: 3,725,000 ms gives
     * 1 h, 2 min and 5 s, shown as "01:02:05". Hours are not capped, so 100 hours shows as "100".
     */
    private String formatDuration(long durationMs) {
        int durationHours = (int) (durationMs / (60 * 60 * 1000));
        int durationMinutes = (int) ((durationMs % (60 * 60 * 1000)) / (60 * 1000));
        int durationSeconds = (int) ((durationMs % (60 * 1000)) / 1000);
        return String.format("%s:%s:%s", durationHours < 10 ? "0" + durationHours : String.valueOf(durationHours),
                durationMinutes < 10 ? "0" + durationMinutes : String.valueOf(durationMinutes),
                durationSeconds < 10 ? "0" + durationSeconds : String.valueOf(durationSeconds));
    }

    @Override
    public void popSelf() {
        // The activity finishes only inside the live or playback activity; otherwise nothing
        // happens.
        if (getCurrentActivity() instanceof LiveVideoActivity || getCurrentActivity() instanceof LivePlaybackActivity) {
            getCurrentActivity().finish();
        }
    }

    @Override
    public boolean onSafeClick(View v) {
        if (v.getId() == R.id.ll_replay) {
            // Replay works only in playback mode with a non-empty URL, and super still handles
            // every click.
            if (isPlayback && livePlayBean != null && !TextUtils.isEmpty(livePlayBean.mOpenPlayBackUrl)) {
                new PlayBackFinishTrack(StatisticTrack.StatisticTrackType.CLICK, this)
                        .setSceneId(sceneId).setGroupId(groupId).asyncCommit();
                Common.getInstance().getService(OpenAPIService.class).openPageWithParams(getCurrentActivity(), livePlayBean.mOpenPlayBackUrl, "", "");
            }
        }
        return super.onSafeClick(v);
    }

    @Override
    public void safeDestroy() {
        super.safeDestroy();
        handler.removeCallbacks(autoFinishRunnable);
    }

    @Override
    public String getTagName() {
        return isPlayback ? PageType.LIVE_PLAY_BACK.getPageType() : PageType.LIVE.getPageType();
    }
}
