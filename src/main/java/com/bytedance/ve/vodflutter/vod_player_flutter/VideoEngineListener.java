package com.bytedance.ve.vodflutter.vod_player_flutter;

import com.ss.ttvideoengine.SubInfoSimpleCallBack;
import com.ss.ttvideoengine.TTVideoEngineMasterPlaylist;
import com.ss.ttvideoengine.TTVideoEnginePlayHLSChooseStreamCallback;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoInfoListener;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.utils.Error;

/**
 * All the engine's listeners in one, so that one object (TTVideoEngineBridge's listener, or the
 * recorder that holds the calls until it is there) takes every callback. The HLS stream choice and
 * the subtitle callbacks are handed to the engine through the adapters below, since the engine
 * takes them as separate types.
 */
interface VideoEngineListener extends VideoEngineCallback, VideoEngineInfoListener, VideoInfoListener {

    /** Whether the listener took the fetched video model over; by default it did not. */
    @Override
    default boolean onFetchedVideoInfo(VideoModel videoModel) {
        return false;
    }

    /** The HLS rendition to play; by default -1, leaving the choice to the engine. */
    default int chooseRenditionInfoId(int type) {
        return -1;
    }

    /** The HLS variant bandwidth to play; by default -1, leaving the choice to the engine. */
    default int chooseVariantBandWidth() {
        return -1;
    }

    default void streamInfos(TTVideoEngineMasterPlaylist playlist) {
    }

    void onSubInfoCallback(int code, String info);

    void onSubLoadFinished(int success);

    void onSubLoadFinished2(int success, String info);

    void onSubPathInfo(String paths, Error error);

    void onSubSwitchCompleted(int success, int subId);

    /** Hands the HLS stream choice to the listener. */
    class TTVideoEnginePlayHLSChooseStreamCallbackAdapter implements TTVideoEnginePlayHLSChooseStreamCallback {
        private final VideoEngineListener listener;

        TTVideoEnginePlayHLSChooseStreamCallbackAdapter(VideoEngineListener listener) {
            this.listener = listener;
        }

        @Override
        public int chooseRenditionInfoId(int type) {
            return listener.chooseRenditionInfoId(type);
        }

        @Override
        public int chooseVariantBandWidth() {
            return listener.chooseVariantBandWidth();
        }

        @Override
        public void streamInfos(TTVideoEngineMasterPlaylist playlist) {
            listener.streamInfos(playlist);
        }
    }

    /** Hands the subtitle callbacks to the listener. */
    class SubInfoSimpleCallBackAdapter implements SubInfoSimpleCallBack {
        private final VideoEngineListener listener;

        SubInfoSimpleCallBackAdapter(VideoEngineListener listener) {
            this.listener = listener;
        }

        @Override
        public void onSubInfoCallback(int code, String info) {
            listener.onSubInfoCallback(code, info);
        }

        @Override
        public void onSubLoadFinished(int success) {
            listener.onSubLoadFinished(success);
        }

        @Override
        public void onSubLoadFinished2(int success, String info) {
            listener.onSubLoadFinished2(success, info);
        }

        @Override
        public void onSubPathInfo(String paths, Error error) {
            listener.onSubPathInfo(paths, error);
        }

        @Override
        public void onSubSwitchCompleted(int success, int subId) {
            listener.onSubSwitchCompleted(success, subId);
        }
    }
}
