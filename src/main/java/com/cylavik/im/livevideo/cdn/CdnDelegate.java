/*
 * Wraps one V2TXLivePlayer behind map-based calls. Each public method reads named values from a
 * Map through DelegateUtils, turns integer codes into the player's enums and forwards the call.
 * setObserver works the other way, turning each player callback into an event name plus a
 * parameter map for DelegateListener.onRtcCallback. The codes match in both directions, so a pixel
 * format or buffer type code sent to enableObserveVideoFrame comes back the same in
 * onRenderVideoFrame. The only state is the player given to the constructor, and every call acts
 * on it.
 */
package com.cylavik.im.livevideo.cdn;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.cylavik.im.livevideo.listener.DelegateListener;
import com.cylavik.im.livevideo.utils.DelegateUtils;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

import java.util.HashMap;
import java.util.Map;

public class CdnDelegate {

    /**
     * Set once in the constructor and never replaced; every method forwards to this instance.
     */
    private V2TXLivePlayer mPlayer;

    public CdnDelegate(V2TXLivePlayer player) {
        mPlayer = player;
    }

    /**
     * pixelFormat 1 is I420 and 2 is Texture2D; bufferType 1 is Texture, 2 ByteBuffer and 3
     * ByteArray; any other code maps to that enum's Unknown value. For example pixelFormat 1 with
     * bufferType 3 asks for I420 frames in byte arrays. The player's return code is passed back
     * unchanged.
     */
    public int enableObserveVideoFrame(Map<String, Object> params) {
        int pixelFormatCode = DelegateUtils.getInt(params, "pixelFormat");
        V2TXLiveDef.V2TXLivePixelFormat pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatUnknown;
        if (pixelFormatCode == 1) {
            pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatI420;
        } else if (pixelFormatCode == 2) {
            pixelFormat = V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D;
        }
        int bufferTypeCode = DelegateUtils.getInt(params, "bufferType");
        V2TXLiveDef.V2TXLiveBufferType bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeUnknown;
        if (bufferTypeCode == 3) {
            bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteArray;
        } else if (bufferTypeCode == 1) {
            bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture;
        } else if (bufferTypeCode == 2) {
            bufferType = V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteBuffer;
        }
        // The enable flag is read last, so both formats are resolved even when observation is
        // being switched off.
        return mPlayer.enableObserveVideoFrame(DelegateUtils.getBoolean(params, "enable"), pixelFormat, bufferType);
    }

    public int isPlaying() {
        // The player's int result is returned directly, with no conversion to boolean.
        return mPlayer.isPlaying();
    }

    public void pauseAudio() {
        mPlayer.pauseAudio();
    }

    public void pauseVideo() {
        mPlayer.pauseVideo();
    }

    public void resumeAudio() {
        mPlayer.resumeAudio();
    }

    public void resumeVideo() {
        mPlayer.resumeVideo();
    }

    public void setCacheParams(Map<String, Object> params) {
        // minTime and maxTime are read as floats and passed straight through in that order.
        mPlayer.setCacheParams(DelegateUtils.getFloat(params, "minTime"), DelegateUtils.getFloat(params, "maxTime"));
    }

    public void setObserver(final DelegateListener listener) {
        // A null listener leaves whatever observer the player already has, because the player's
        // setObserver is not called; otherwise each call hands the player a new anonymous
        // observer.
        if (listener == null) {
            return;
        }
        mPlayer.setObserver(new V2TXLivePlayerObserver() {

            @Override
            public void onAudioLoading(V2TXLivePlayer player, Bundle extraInfo) {
                // Callbacks that carry a Bundle start from an empty map and let DelegateUtils add
                // the bundle entries before dispatch under the callback's name.
                HashMap<String, Object> params = new HashMap<String, Object>();
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onAudioLoading",params);
            }

            @Override
            public void onAudioPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                Map<String, Object> params = new HashMap<String, Object>();
                // The firstPlay flag sits beside the bundle entries in the same flat map.
                params.put("firstPlay", firstPlay);
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onAudioPlaying",params);
            }

            @Override
            public void onConnected(V2TXLivePlayer player, Bundle extraInfo) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onConnected",params);
            }

            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                // Errors and warnings share one shape: code and msg plus the flattened bundle,
                // each sent under its own event name.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("code", code);
                params.put("msg", msg);
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onError",params);
            }

            @Override
            public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
                // Volume updates carry no Bundle, so the map holds only the volume.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("volume", volume);
                listener.onRtcCallback("onPlayoutVolumeUpdate",params);
            }

            @Override
            public void onReceiveSeiMessage(V2TXLivePlayer player, int payloadType, byte[] data) {
                Map<String, Object> params = new HashMap<String, Object>();
                // The SEI payload array is put into the map as received, along with its payload
                // type.
                params.put("payloadType", payloadType);
                params.put("data", data);
                listener.onRtcCallback("onReceiveSeiMessage",params);
            }

            @Override
            public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("width", videoFrame.width);
                params.put("height", videoFrame.height);
                // Both buffer and data are put as the frame holds them, without copying, beside
                // its size and rotation.
                params.put("buffer", videoFrame.buffer);
                params.put("rotation", videoFrame.rotation);
                params.put("data", videoFrame.data);

                // Turns the frame's enums back into the codes that enableObserveVideoFrame
                // accepts; an unmatched value such as Unknown becomes 0. For example an I420 frame
                // in a byte array gives pixelFormat 1 and bufferType 3.
                int pixelFormatWeex = 0;
                if (videoFrame.pixelFormat == V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatI420) {
                    pixelFormatWeex = 1;
                } else if (videoFrame.pixelFormat == V2TXLiveDef.V2TXLivePixelFormat.V2TXLivePixelFormatTexture2D) {
                    pixelFormatWeex = 2;
                }

                int bufferTypeWeex = 0;
                if (videoFrame.bufferType == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeTexture) {
                    bufferTypeWeex = 1;
                } else if (videoFrame.bufferType == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteBuffer) {
                    bufferTypeWeex = 2;
                } else if (videoFrame.bufferType == V2TXLiveDef.V2TXLiveBufferType.V2TXLiveBufferTypeByteArray) {
                    bufferTypeWeex = 3;
                }
                params.put("bufferType", bufferTypeWeex);
                params.put("pixelFormat", pixelFormatWeex);

                listener.onRtcCallback("onRenderVideoFrame",params);
            }

            @Override
            public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
            }

            @Override
            public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
                Map<String, Object> params = new HashMap<String, Object>();
                // Each statistics field goes in under a key of the same name, so a listener reads,
                // for example, rtt or fps straight from the map.
                params.put("appCpu", statistics.appCpu);
                params.put("audioBitrate", statistics.audioBitrate);
                params.put("audioBlockRate", statistics.audioBlockRate);
                params.put("fps", statistics.fps);
                params.put("audioPacketLoss", statistics.audioPacketLoss);
                params.put("audioTotalBlockTime", statistics.audioTotalBlockTime);
                params.put("height", statistics.height);
                params.put("width", statistics.width);
                params.put("jitterBufferDelay", statistics.jitterBufferDelay);
                params.put("rtt", statistics.rtt);
                params.put("systemCpu", statistics.systemCpu);
                params.put("videoBitrate", statistics.videoBitrate);
                params.put("videoBlockRate", statistics.videoBlockRate);
                params.put("videoPacketLoss", statistics.videoPacketLoss);
                params.put("videoTotalBlockTime", statistics.videoTotalBlockTime);

                listener.onRtcCallback("onStatisticsUpdate",params);
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onVideoLoading",params);
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("firstPlay", firstPlay);
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onVideoPlaying",params);
            }

            @Override
            public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
                // Resolution changes carry only the new width and height, with no Bundle.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("width", width);
                params.put("height", height);
                listener.onRtcCallback("onVideoResolutionChanged",params);
            }

            @Override
            public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("code", code);
                params.put("msg", msg);
                DelegateUtils.flatMapParamsFromBundle(params,extraInfo);
                listener.onRtcCallback("onWarning",params);
            }

        });
    }

    public void setPlayoutVolume(Map<String, Object> params) {
        // The volume is forwarded as is; any range limit is up to the player.
        mPlayer.setPlayoutVolume(DelegateUtils.getInt(params, "volume"));
    }

    public void setRenderFillMode(Map<String, Object> params) {
        // renderMode 1 is Fit and 2 is ScaleFill; any other code, 0 included, gives Fill.
        int renderMode = DelegateUtils.getInt(params, "renderMode");
        V2TXLiveDef.V2TXLiveFillMode V2TXLiveFillModeWeex = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        if (renderMode == 1) {
            V2TXLiveFillModeWeex = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit;
        } else if (renderMode == 2) {
            V2TXLiveFillModeWeex = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeScaleFill;
        }
        mPlayer.setRenderFillMode(V2TXLiveFillModeWeex);
    }

    public void setRenderRotation(Map<String, Object> params) {
        // orientation 1, 2 and 3 select 90, 180 and 270 degrees; any other value gives no
        // rotation, so for example orientation 2 shows the image upside down.
        int orientation = DelegateUtils.getInt(params, "orientation");
        V2TXLiveDef.V2TXLiveRotation V2TXLiveRotationWeex = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
        if (orientation == 1) {
            V2TXLiveRotationWeex = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90;
        } else if (orientation == 2) {
            V2TXLiveRotationWeex = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation180;
        } else if (orientation == 3) {
            V2TXLiveRotationWeex = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation270;
        }
        mPlayer.setRenderRotation(V2TXLiveRotationWeex);
    }

    public void startLivePlay(Map<String, Object> params) {
        // The stream address is read from the remoteUrl key.
        mPlayer.startLivePlay(DelegateUtils.getString(params, "remoteUrl"));
    }

    public void stopPlay() {
        mPlayer.stopPlay();
    }

    public void switchStream(Map<String, Object> params) {
        // Reads the same remoteUrl key as startLivePlay but calls the player's switchStream
        // instead of starting a new play.
        mPlayer.switchStream(DelegateUtils.getString(params, "remoteUrl"));
    }
}
