/*
 * Stands in as a VideoEngineListener before the real listener exists. Each callback is stored as a
 * closure holding its arguments, and execute later sets the target and replays the closures in
 * arrival order. The closures read mListener only when they run, so each one reaches the listener
 * given to the execute call that replays it.
 */
package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineInfos;

import java.util.ArrayList;
import java.util.List;

// 缓存回调，在 execute 时按顺序转发给真正的监听器
class VideoEngineListenerRecorder implements VideoEngineListener {
    /**
     * Null until execute is first called, so no queued closure may run before then.
     */
    private VideoEngineListener mListener;
    /**
     * Arguments are captured when a callback arrives, so buffering updates of 40 and then 80
     * replay as 40 then 80.
     */
    private final List<Runnable> mRunnableList = new ArrayList<>();

    /**
     * Clears the queue after replaying it. Callbacks that arrive later are queued again rather
     * than forwarded, and wait for the next execute call.
     */
    void execute(VideoEngineListener listener) {
        mListener = listener;
        for (Runnable runnable : mRunnableList) {
            runnable.run();
        }
        mRunnableList.clear();
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine ttVideoEngine, int percent) {
        mRunnableList.add(() -> mListener.onBufferingUpdate(ttVideoEngine, percent));
    }

    @Override
    public void onPrepare(TTVideoEngine ttVideoEngine) {
        mRunnableList.add(() -> mListener.onPrepare(ttVideoEngine));
    }

    @Override
    public void onPrepared(TTVideoEngine ttVideoEngine) {
        mRunnableList.add(() -> mListener.onPrepared(ttVideoEngine));
    }

    @Override
    public void onSARChanged(int sarNum, int sarDen) {
        mRunnableList.add(() -> mListener.onSARChanged(sarNum, sarDen));
    }

    @Override
    public void onSubInfoCallback(int i, String s) {
        mRunnableList.add(() -> mListener.onSubInfoCallback(i, s));
    }

    @Override
    public void onSubLoadFinished(int i) {
        mRunnableList.add(() -> mListener.onSubLoadFinished(i));
    }

    @Override
    public void onSubLoadFinished2(int i, String s) {
        mRunnableList.add(() -> mListener.onSubLoadFinished2(i, s));
    }

    @Override
    public void onSubPathInfo(String s, com.ss.ttvideoengine.utils.Error error) {
        mRunnableList.add(() -> mListener.onSubPathInfo(s, error));
    }

    @Override
    public void onSubSwitchCompleted(int i, int i1) {
        mRunnableList.add(() -> mListener.onSubSwitchCompleted(i, i1));
    }

    @Override
    public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        mRunnableList.add(() -> mListener.onVideoEngineInfos(videoEngineInfos));
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine ttVideoEngine, int width, int height) {
        mRunnableList.add(() -> mListener.onVideoSizeChanged(ttVideoEngine, width, height));
    }

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int bitrate) {
        mRunnableList.add(() -> mListener.onVideoStreamBitrateChanged(resolution, bitrate));
    }


}
