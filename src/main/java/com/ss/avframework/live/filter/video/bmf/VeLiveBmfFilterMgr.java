/*
 * Runs a set of optional on-device video analysis and enhancement filters for a live pusher:
 * auto-brighten, noise evaluation, colour histogram, denoise and a quality score. Each filter is
 * created from its JSON parameters in the push configuration, gated by bits of videoAlgorithm
 * where a bit is tested. Creation and release both run on the video-capture handler's thread.
 * Denoise runs on texture frames through processFrameBeforeEffect. The quality score runs on
 * pre-encode frames, which the pusher delivers through the frame listener registered when that
 * filter exists. Colour-histogram results and denoise bitrate ratios are passed back to the pusher
 * on the work handler.
 */
package com.ss.avframework.live.filter.video.bmf;

import androidx.annotation.NonNull;

import com.ss.avframework.live.VeLiveCameraDevice;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusher;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.filter.video.VeLiveVideoFrameFilterManager;
import com.ss.avframework.live.l;
import com.ss.avframework.live.sdkparams.LiveSdkSetting;
import com.ss.avframework.live.sdkparams.PushBase;

import org.json.JSONObject;

/**
 * Each filter field stays null until its init method succeeds, and is nulled again on release, so
 * every use checks for null first.
 */
public class VeLiveBmfFilterMgr implements VeLivePusherDef.VeLiveVideoFrameListener {
    private final VeLivePusherConfiguration mConfig;
    private final PushBase mPushBase;
    private final VeLiveObjectsBundle mObjBundle;

    /**
     * Set once by release and never cleared, so a released manager cannot create filters again.
     */
    private boolean mReleased;
    private BmfBrightenFilter mBrightenFilter;
    private BmfNoiseEvaluateFilter mNoiseEvaluateFilter;
    private BmfColorHistFilter mColorHistFilter;
    private BmfVideoDenoiseFilter mVideoDenoiseFilter;
    private BmfVQScoreFilter mVQScoreFilter;

    public VeLiveBmfFilterMgr(@NonNull VeLivePusherConfiguration config, @NonNull VeLiveObjectsBundle objBundle) {
        mConfig = config;
        mPushBase = mConfig.getExtraParams().mPushBase;
        mObjBundle = objBundle;
        // Registers this manager with the shared bundle so other components can reach it.
        mObjBundle.setBmfFilterMgr(this);
    }

    public void initBmfVideoFilters() {
        if (mReleased) {
            return;
        }
        // Filters are created on the video capture thread.
        if (mObjBundle.getVCapHandler().getLooper().getThread() != Thread.currentThread()) {
            mObjBundle.getVCapHandler().post(this::initBmfVideoFilters);
            return;
        }
        initAutoBrightenFilter();
        initNoiseEvaluateFilter();
        initColorHistFilter();
        initVideoDenoiseFilter();
        initVQScoreFilter();
    }

    @NonNull
    @Override
    public VeLivePusherDef.VeLiveVideoFrameSource getObservedVideoFrameSource() {
        return new VeLivePusherDef.VeLiveVideoFrameSource(2);
    }

    /**
     * True only when the denoise filter is the BmfVideoDenoiseFilterImpl type and it is enabled or
     * its mask is 1. Any other filter type, or a null filter, yields false.
     */
    public boolean needProcessBeforeEffect() {
        if (mVideoDenoiseFilter instanceof BmfVideoDenoiseFilterImpl) {
            return mVideoDenoiseFilter.enable() || mVideoDenoiseFilter.mMask == 1;
        }
        return false;
    }

    public boolean needProcessAfterEffect() {
        return false;
    }

    public VeLiveVideoFrame processFrameAfterEffect(VeLiveVideoFrame frame) {
        return frame;
    }

    /**
     * Only texture frames are denoised; buffer frames pass through untouched. An OES texture must
     * first convert to a distinct 2D frame. If the converter returns null or the same frame, the
     * original is returned unprocessed. On success the returned frame may be the converted one
     * rather than the input.
     */
    public VeLiveVideoFrame processFrameBeforeEffect(VeLiveVideoFrame frame, VeLiveVideoFrameFilterManager.To2DTextureConverter converter) {
        if (mVideoDenoiseFilter != null
                && frame.getBufferType() == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
            // OES textures are converted to 2D textures before denoising.
            if (frame.getPixelFormat() == VeLivePusherDef.VeLivePixelFormat.VeLivePixelFormatOesTexture) {
                VeLiveVideoFrame frame2d = converter.convert(frame);
                if (frame2d != null && frame2d != frame) {
                    frame = frame2d;
                } else {
                    return frame;
                }
            }

            mVideoDenoiseFilter.process(frame.getTextureId(), false, frame.getWidth(), frame.getHeight(), null, null);
        }

        return frame;
    }

    @Override
    public void onCaptureVideoFrame(VeLiveVideoFrame frame) {
        // Capture frames are handed straight to l.b with this manager.
        l.b(this, frame);
    }

    @Override
    public void onPreEncodeVideoFrame(VeLiveVideoFrame frame) {
        // Scoring uses the rotated dimensions, so a 1280x720 frame rotated 90 degrees is scored as
        // 720x1280.
        if (mVQScoreFilter != null
                && frame.getBufferType() == VeLivePusherDef.VeLiveVideoBufferType.VeLiveVideoBufferTypeTexture) {
            mVQScoreFilter.process(frame.getTextureId(), frame.getRotatedWidth(), frame.getRotatedHeight());
        }
    }

    /**
     * Synchronized and idempotent: a second call returns at once. Listener removal goes to the
     * work handler, where the listener was added. Filter teardown goes to the capture handler, so
     * filters are released on the same thread that created them.
     */
    public synchronized void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        mObjBundle.getWorkHandler().post(() -> {
            VeLivePusher pusher = mObjBundle.getPusher();
            if (pusher != null) {
                pusher.removeVideoFrameListener(this);
            }
        });
        mObjBundle.getVCapHandler().post(() -> {
            if (mBrightenFilter != null) {
                mBrightenFilter.release();
                mBrightenFilter = null;
            }
            if (mNoiseEvaluateFilter != null) {
                mNoiseEvaluateFilter.release();
                mNoiseEvaluateFilter = null;
            }
            if (mVQScoreFilter != null) {
                mVQScoreFilter.release();
                mVQScoreFilter = null;
            }
            if (mColorHistFilter != null) {
                mColorHistFilter.release();
                mColorHistFilter = null;
            }
            if (mVideoDenoiseFilter != null) {
                mVideoDenoiseFilter.release();
                mVideoDenoiseFilter = null;
            }
        });
    }

    private void initAutoBrightenFilter() {
        JSONObject params = mPushBase.autoBrightParams;
        // Bit 1 of videoAlgorithm enables brightening; a null params object also skips creation.
        boolean enable = (mPushBase.videoAlgorithm & 1) != 0;

        if (mBrightenFilter != null || params == null || !enable) {
            return;
        }
        // When the callback reports state 1, it posts an empty task to the work handler.
        mBrightenFilter = BmfBrightenFilter.Create(mConfig.getContext(), params, (state, autoBrighten, info, error) -> {
            if (state == 1) {
                mObjBundle.getWorkHandler().post(() -> {
                });
            }
        });
    }

    private void initNoiseEvaluateFilter() {
        JSONObject params = mPushBase.noiseEvaluateParams;
        LiveSdkSetting.AppInfo appInfo = mConfig.getExtraParams().mAppInfo;
        // Gated by bit 2, the same bit that gates the VQ score filter. Creation also needs app
        // info, because the model download parameters are filled from it.
        boolean enable = (mPushBase.videoAlgorithm & 2) != 0;

        if (mNoiseEvaluateFilter != null || params == null || appInfo == null || !enable) {
            return;
        }

        try {
            // Round-tripping through a string gives a separate copy, so the insertions below leave
            // the configuration's JSON unchanged.
            params = new JSONObject(params.toString());
            JSONObject jsonObject = params.optJSONObject("modelDownloadParams");
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("appID", appInfo.getAppID());
            jsonObject.put("appVersion", appInfo.getAppVersion());
            jsonObject.put("deviceId", appInfo.getDeviceId());
            jsonObject.put("sdkVersion", "14.0.0");

            // A caller-supplied status is kept; "1" is filled in only when the key is absent or
            // JSON null.
            if (jsonObject.isNull("status")) {
                jsonObject.put("status", "1");
            }
            params.put("modelDownloadParams", jsonObject);
            mNoiseEvaluateFilter = BmfNoiseEvaluateFilter.Create(
                    mConfig.getContext(),
                    params,
                    mObjBundle.getMiscHandler(),
                    mObjBundle.getVCapHandler());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initColorHistFilter() {
        JSONObject params = mPushBase.colorHistParams;
        // Unlike the other filters, this one has no videoAlgorithm bit and is created whenever its
        // params exist.
        if (mColorHistFilter != null || params == null) {
            return;
        }

        try {
            params = new JSONObject(params.toString());
            // The GOP length is passed in milliseconds, e.g. gopSec 2 gives gopMs 2000.0.
            params.put("gopMs", mPushBase.gopSec * 1000.0F);
            mColorHistFilter = BmfColorHistFilter.Create(params, (hist, timestamp) -> {
                // Histogram results are posted to the work handler and sent as an SEI message
                // keyed video_color_hist, skipped if the pusher is gone.
                mObjBundle.getWorkHandler().post(() -> {
                    VeLivePusher pusher = mObjBundle.getPusher();
                    if (pusher != null) {
                        pusher.sendSeiMessage("video_color_hist", hist, 1, false, true);
                    }
                });
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideoDenoiseFilter() {
        JSONObject params = mPushBase.videoDenoiseParams;
        // Bit 8 of videoAlgorithm enables denoising.
        boolean enable = (mPushBase.videoAlgorithm & 8) != 0;

        if (mVideoDenoiseFilter != null || params == null || !enable) {
            return;
        }

        try {
            if (mConfig.getExtraParams().mOrientation
                    == VeLivePusherDef.VeLiveOrientation.VeLiveOrientationLandscape) {
                // The landscape flag is written into the configuration's own params object, which
                // is the same object passed to Create, not a copy.
                mPushBase.videoDenoiseParams.put("landscape", true);
            }

            mVideoDenoiseFilter = BmfVideoDenoiseFilter.Create(mConfig.getContext(), params, new BmfVideoDenoiseFilter.Callback() {
                @Override
                public int[] getPushStreamSize() {
                    // Reports the current push size each time it is asked, so later changes in
                    // mPushBase are seen.
                    return new int[] {mPushBase.getWidth(), mPushBase.getHeight()};
                }

                @Override
                public int getCameraFacing() {
                    // Maps the capture type to 0 for the front camera and 1 for the back camera.
                    // Any other type, or no pusher, gives -1.
                    VeLivePusher pusher = mObjBundle.getPusher();
                    if (pusher != null) {
                        VeLivePusherDef.VeLiveVideoCaptureType cameraType = pusher.getCurrentVideoCaptureType();
                        if (cameraType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureFrontCamera) {
                            return 0;
                        }
                        if (cameraType == VeLivePusherDef.VeLiveVideoCaptureType.VeLiveVideoCaptureBackCamera) {
                            return 1;
                        }
                    }
                    return -1;
                }

                @Override
                public int getCameraISO() {
                    // Returns -1 when no camera device is available.
                    VeLiveCameraDevice cameraDevice = mObjBundle.getCameraDevice();
                    if (cameraDevice != null) {
                        return cameraDevice.getParameter().getInt(VeLiveCameraDevice.Parameter.CURRENT_ISO);
                    }
                    return -1;
                }

                @Override
                public void onBitrateRatioChange(float ratio) {
                    // The ratio is forwarded on the work handler as an extra-parameters update
                    // tagged from videoDenoise. Failures are ignored, and nothing is sent if the
                    // pusher is gone.
                    mObjBundle.getWorkHandler().post(() -> {
                        VeLivePusher pusher = mObjBundle.getPusher();
                        if (pusher == null) {
                            return;
                        }
                        try {
                            pusher.setProperty("VeLiveKeyUpdateExtraParameters",
                                    new JSONObject()
                                            .put("from", "videoDenoise")
                                            .put("bitrateRatio", ratio));
                        } catch (Exception ignored) {
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVQScoreFilter() {
        JSONObject params = mPushBase.vqScoreParams;
        LiveSdkSetting.AppInfo appInfo = mConfig.getExtraParams().mAppInfo;
        // Creation also needs app info to fill the model download parameters, as in
        // initNoiseEvaluateFilter.
        boolean enable = (mPushBase.videoAlgorithm & 2) != 0;
        if (mVQScoreFilter != null || params == null || appInfo == null || !enable) {
            return;
        }
        try {
            params = new JSONObject(params.toString());
            JSONObject jsonObject = params.optJSONObject("modelDownloadParams");
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("appID", appInfo.getAppID());
            jsonObject.put("appVersion", appInfo.getAppVersion());
            jsonObject.put("deviceId", appInfo.getDeviceId());
            jsonObject.put("sdkVersion", "14.0.0");

            if (jsonObject.isNull("status")) {
                jsonObject.put("status", "1");
            }
            params.put("modelDownloadParams", jsonObject);

            mVQScoreFilter = BmfVQScoreFilter.Create(
                    mConfig.getContext(),
                    params,
                    mObjBundle.getMiscHandler(),
                    mObjBundle.getVCapHandler());
            // The frame listener is added only after a VQ filter exists, since
            // onPreEncodeVideoFrame is its only consumer here. With no pusher at this point, no
            // pre-encode frames arrive.
            if (mVQScoreFilter != null) {
                VeLivePusher pusher = mObjBundle.getPusher();
                if (pusher != null) {
                    pusher.addVideoFrameListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op when the denoise filter was never created or has been released.
     */
    public void updateVideoDenoiseFilter(JSONObject params) {
        if (mVideoDenoiseFilter != null) {
            mVideoDenoiseFilter.updateParams(params);
        }
    }

    /**
     * Collects the status of each live filter under its own key. It returns null rather than an
     * empty object when no filter exists or every put failed.
     */
    public JSONObject getStatus() {
        JSONObject result = new JSONObject();
        try {
            if (mBrightenFilter != null) {
                result.put("auto_brighten", mBrightenFilter.getStatus());
            }
            if (mNoiseEvaluateFilter != null) {
                result.put("video_noise_evaluate", mNoiseEvaluateFilter.getStatus());
            }
            if (mVQScoreFilter != null) {
                result.put("vqscore", mVQScoreFilter.getStatus());
            }
            if (mColorHistFilter != null) {
                result.put("video_color_hist", mColorHistFilter.getStatus());
            }
            if (mVideoDenoiseFilter != null) {
                result.put("video_denoise", mVideoDenoiseFilter.getStatus());
            }

        } catch (Exception ignored) {

        }
        return result.length() > 0 ? result : null;
    }
}
