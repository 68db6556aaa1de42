/*
 * Polls a PlayerManager's media player on a CountDownTimer and pushes the current playback
 * position to the listener about every 16 ms, until the video's length plus one second has passed.
 */
package com.cylavik.im.player.common;

import android.os.CountDownTimer;

public class CountDownTimerHelper {

    private CountDownTimer timer;
    private OnCountDownTimerListener listener;
    private PlayerManager playerManager;

    public void setListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    public CountDownTimerHelper() {

    }

    /**
     * Requires setPlayerManager, setListener and an existing media player beforehand; for a 60,000
     * ms video the timer runs 61,000 ms, so ticks continue for one second past the end.
     */
    public  void start2(){
        long lessonDuration = playerManager.getMediaPlayer().getDuration();
        timer = new CountDownTimer(1000 + lessonDuration, 16) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (playerManager.getMediaPlayer()!=null&&playerManager.getMediaPlayer().getDuration() != 0) {
                    long currentPosition = playerManager.getMediaPlayer().getCurrentPosition();
                    listener.onProgress((int) currentPosition);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * 计时器回调监听
     */
    public interface OnCountDownTimerListener {
        void onProgress(int time);//播放进度
    }

    public void setPlayerManager(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }
}
