/*
 * Test page for a live stream player that can be switched between two player types, numbered 1 and
 * 2. changePlayerType releases any current LivePlayerService, creates a new LivePlayerServiceImpl,
 * builds the render view for the chosen type, attaches a listener and places the view in
 * playerContainer. Each control button calls play, pause, resume or stop on mLivePlayer. initViews
 * creates the first player, so mLivePlayer is non-null before any click, and onDestroy releases
 * it.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerService;
import com.torsavex.beetle.mp.cbl.liveplayer.LivePlayerServiceImpl;
import com.torsavex.beetle.mp.cbl.liveplayer.PlayViewListener;
import com.torsavex.cylavik.bls.common.GZBaseActivity;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.databinding.ActivityLivePlayerTestBinding;

import java.util.Map;

public class LivePlayerTestActivity extends GZBaseActivity implements View.OnClickListener {
    private ActivityLivePlayerTestBinding mBinding;
    private LivePlayerService mLivePlayer;

    /**
     * Only 1 or 2; the tvPlayerType click switches between the two values.
     */
    int currentPlayerType = 1;  // 1:腾讯  2:火山
    /**
     * Flipped by setMute and passed to the player each time.
     */
    private boolean isMute = false;
    private int rotation = 0;
    private boolean renderFit = true;

    /**
     * Passes the context as is without FLAG_ACTIVITY_NEW_TASK, which Android requires when the
     * context is not an Activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LivePlayerTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_player_test);
        mBinding.setOnClickListener(this);

        // Builds the initial type-1 player so that the play buttons have a player to call.
        changePlayerType(currentPlayerType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_title_back) {
            finish();
            // 开始播放
        } else if (id == R.id.btnStartPlay) {
            startPlay();
            // 暂停播放
        } else if (id == R.id.btnPausePlay) {
            pausePlay();
            // 恢复播放
        } else if (id == R.id.btnResumePlay) {
            resumePlay();
            // 停止播放
        } else if (id == R.id.btnStopPlay) {
            stopPlay();
            //播放器切换
        } else if (id == R.id.tvPlayerType) {
            // Switches the type first, for example from 1 to 2, and then updates the label text to
            // match the new currentPlayerType.
            changePlayerType(currentPlayerType == 1 ? 2 : 1);
            mBinding.tvPlayerType.setText("当前播放器:"
                    + (currentPlayerType == 1 ? "腾讯" : "火山"));
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        // The URL is trimmed, and a blank one is ignored without calling play.
        String url = mBinding.etUrl.getText().toString().trim();
        if (url.isEmpty()) {
            return;
        }
        mLivePlayer.play(url);
    }

    /**
     * 暂停播放
     */
    private void pausePlay() {
        mLivePlayer.pause();
    }

    /**
     * 恢复播放
     */
    private void resumePlay() {
        mLivePlayer.resume();
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        mLivePlayer.stop();
    }

    /**
     * 切换播放器类型
     */
    void changePlayerType(int playerType) {
        currentPlayerType = playerType;
        // The old render view is removed before the old player is released and a new one is
        // attached.
        mBinding.playerContainer.removeAllViews();
        if (mLivePlayer != null) {
            mLivePlayer.release();
        }
        // Each switch creates a fresh player instance rather than reusing the released one.
        mLivePlayer = new LivePlayerServiceImpl(this);
        View rootView = mLivePlayer.createRenderView(playerType);
        // Detaches the render view from any existing parent, because ViewGroup.addView throws when
        // the child already has a parent.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        // Only onStatistics does anything, logging the parameter map; the other callbacks are
        // empty.
        mLivePlayer.setPlayViewListener(new PlayViewListener() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onError(int code, @NonNull String errorMessage) {
            }

            @Override
            public void onFirstFrame(boolean pip) {
            }

            @Override
            public void onBuffering() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onDisconnected() {
            }

            @Override
            public void onStatistics(@NonNull Map<String, String> params) {
                LogHelper.debug("onStatisticsUpdate: " + params);
            }
        });
        // The render view fills the container in both dimensions.
        mBinding.playerContainer.addView(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 静音播放控制
     */
    private void setMute() {
        // Flips the flag, then passes the new state to the current player.
        isMute = !isMute;
        mLivePlayer.setMute(isMute);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the current player after the base teardown; it is non-null because initViews
        // always creates one.
        mLivePlayer.release();
    }

    @Override
    protected void preHandle() {
        // Only delegates to the base class.
        super.preHandle();
    }
}
