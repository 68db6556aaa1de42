/*
 * Adapts a camera capture session to the live-pusher camera device interface, forwarding torch,
 * exposure compensation, focus point and zoom requests to a TECameraCapture that is held, like its
 * settings and the owning capturer, only through weak references. Control calls first require the
 * owner to report status 1 and the capture to still be reachable, and otherwise return -1. Torch,
 * exposure and focus calls mark a status field as pending, issue the camera request, then post a
 * read of that field to the video-capture handler and wait up to one second; onError rewrites
 * those fields from camera error codes, and a -2 status makes later calls return -2 at once. Zoom
 * limits come from an asynchronous ability query whose results are cached per camera type and
 * facing, and release drops the capture references.
 */
package com.ss.avframework.live.capture.video;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.avframework.live.VeLiveCameraDevice;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.ttvecamera.TECameraCapture;
import com.ss.avframework.ttvecamera.TECameraSettings;
import com.ss.avframework.ttvecamera.TEFocusSettings;
import com.ss.avframework.ttvecamera.TEFrameRateRange;
import com.ss.avframework.utils.AVLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

class VeLiveCameraDeviceImp implements VeLiveCameraDevice {
    private static final String TAG = VeLiveCameraDeviceImp.class.getSimpleName();

    private final VeLivePusherConfiguration mConfig;
    private final VeLiveObjectsBundle mObjBundle;
    /**
     * Weak, so this device does not keep the capturer alive; once it is cleared, the torch,
     * exposure, focus and zoom calls return -1.
     */
    private final WeakReference<VeLiveCameraVideoCapturer> mOwner;
    /**
     * Not final because release swaps in empty references, which keeps every later get() call
     * valid while making it return null.
     */
    private WeakReference<TECameraCapture> mCapture;
    private WeakReference<TECameraSettings> mSettings;

    private final Parameter mParameter = new Parameter();

    /**
     * Each status is set to 1 before a request (0 or 1 for the torch), and onError sets it to -2
     * for unsupported or to the error code itself for a failed request; the posted read turns that
     * value into the call's result.
     */
    private int mISPTorchStatus;
    private int mISPExposureStatus;
    private int mISPFocusStatus;

    /**
     * Holds {state, min, max} arrays keyed by "cameraType_facing"; only arrays with a nonzero
     * state are stored, so failed queries are repeated on the next call.
     */
    private final HashMap<String, float[]> mZoomRanges = new HashMap<>();

    VeLiveCameraDeviceImp(final VeLivePusherConfiguration config,
                          final VeLiveObjectsBundle objBundle,
                          final VeLiveCameraVideoCapturer owner,
                          final TECameraCapture capture,
                          final TECameraSettings settings) {
        mConfig = config;
        mObjBundle = objBundle;
        // Registers this device with the shared bundle as soon as it is constructed.
        mObjBundle.setCameraDevice(this);
        mOwner = new WeakReference<>(owner);

        mCapture = new WeakReference<>(capture);
        mSettings = new WeakReference<>(settings);
    }

    @Override
    public int enableAutoFocus(boolean enable) {
        return -1;
    }

    @Override
    public int enableTorch(boolean enable) {
        int ret;
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        if (!cont || tecc == null) {
            ret = -1;
        } else {
            // Only onError writes -2, for code -416, and nothing here resets it, so an unsupported
            // torch is never toggled again by this object.
            if (mISPTorchStatus == -2) {
                return -2;
            }

            // -1000 survives when the posted read does not run within one second (null handler,
            // failed post or timeout); -999 means toggleTorch or posting threw.
            final int[] detail = {-1000};
            try {
                mISPTorchStatus = enable ? 1 : 0;
                tecc.toggleTorch(enable);
                // The read is queued after toggleTorch, so it sees the status once earlier work on
                // that handler has run; a status of 0 or 1 means success and maps to 0, and a
                // negative code is returned as is.
                postAndWait(mObjBundle.getVCapHandler(), 1000, () -> detail[0] =
                        mISPTorchStatus >= 0 ? 0 : mISPTorchStatus);
            } catch (Throwable t) {
                detail[0] = -999;
            }
            ret = detail[0];
        }
        return ret;
    }

    @Override
    public float getCurrentZoomRatio() {
        return mCurrentZoomRatio;
    }

    public Parameter.Range<Integer> getExposureCompensationRange() {
        // Falls back to {0,0} when the capture is gone, lacks exposure-compensation support or
        // gives no info; the min and max getters then report 0, and setExposureCompensation
        // rejects any nonzero value with -3.
        Parameter.Range<Integer> range = new Parameter.Range<>(0,0);
        TECameraCapture tecc = mCapture != null ? mCapture.get() : null;
        if (tecc != null && tecc.isSupportedExposureCompensation()) {
            TECameraSettings.ExposureCompensationInfo geshi = tecc.getCameraECInfo();
            if (geshi != null) {
                Parameter.Range<Integer> result = new Parameter.Range<>(Integer.valueOf(geshi.min), Integer.valueOf(geshi.max));
                range = result;
            }
        }
        return range;
    }

    @Override
    public float getMaxExposureCompensation() {
        return getExposureCompensationRange().max;
    }

    @Override
    public float getMaxZoomRatio() {
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        TECameraSettings setting = mSettings.get();
        if (!cont || tecc == null || setting == null) {
            return -1;
        } else {
            // The cache key is camera type plus facing, so each physical camera keeps its own
            // range. Only successful queries with a state above 0 are returned from the cache
            // before it is read, and only results with a nonzero state are stored.
            String key = setting.mCameraType + "_" + setting.mFacing;
            // A cached state is 1 or -2, so a hit returns the max for a supported camera and -2
            // for one without zoom.
            float[] values = mZoomRanges.get(key);
            if (values != null && values.length >= 3)
                return values[0] > 0 ? values[2] : values[0];

            values = queryZoomRatios();
            if (values == null || values.length < 3)
                return -1;
            else {
                // A state of 0 is a failed or timed-out query and is not cached; since the ternary
                // returns the state itself, the caller then gets 0, not the error code held in the
                // min and max slots.
                if (values[0] != 0)
                    mZoomRanges.put(key, values);
                return values[0] > 0 ? values[2] : values[0];
            }
        }
    }

    @Override
    public float getMinExposureCompensation() {
        return getExposureCompensationRange().min;
    }

    @Override
    public float getMinZoomRatio() {
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        TECameraSettings setting = mSettings.get();
        if (!cont || tecc == null || setting == null) {
            return -1;
        } else {
            // Uses the same key and cache rules as getMaxZoomRatio; a successful query always
            // stores 1 as the minimum.
            String key = setting.mCameraType + "_" + setting.mFacing;
            float[] values = mZoomRanges.get(key);
            if (values != null && values.length >= 3)
                return values[0] > 0 ? values[1] : values[0];

            values = queryZoomRatios();
            if (values == null || values.length < 3)
                return -1;
            else {
                if (values[0] != 0)
                    mZoomRanges.put(key, values);
                return values[0] > 0 ? values[1] : values[0];
            }
        }
    }

    @Override
    public Parameter getParameter() {
        VeLiveCameraVideoCapturer capturer = mOwner.get();
        if (capturer == null)
            return mParameter;
        else {
            // Refreshes CURRENT_ISO from the capturer on every call; with no owner, the stored
            // parameters are returned unchanged.
            mParameter.setInt(Parameter.CURRENT_ISO, (int) capturer.mISOInfo);
            return mParameter;
        }
    }

    @Override
    public int[] getRealFpsRange() {
        TECameraSettings setting = mSettings.get();
        if (setting != null) {
            TEFrameRateRange range = setting.mFPSRange;
            if (range != null) {
                // Stored bounds are scaled by fpsUnitFactor, e.g. 15000 and 30000 with factor 1000
                // give {15, 30}; a missing range or a factor that is not positive yields null
                // instead of a division.
                if (range.fpsUnitFactor > 0) {
                    return new int[] {
                            range.min / range.fpsUnitFactor,
                            range.max / range.fpsUnitFactor
                    };
                }
            }
        }
        return null;
    }

    @Override
    public boolean isAutoFocusEnabled() {
        return false;
    }

    @Override
    public boolean isExposurePositionSupported() {
        return false;
    }

    /**
     * -416, -414 and -412 mark torch, exposure and focus as unsupported (-2), which short-circuits
     * later calls; -417, -413, -415 and -411 store the code itself so that the pending request
     * reports it. Other codes are ignored.
     */
    void onError(int error, Exception e) {
        switch (error) {
            case -416:
                mISPTorchStatus = -2;
                break;
            case -417:
                mISPTorchStatus = error;
                break;
            case -414:
                mISPExposureStatus = -2;
                break;
            case -413:
            case -415:
                mISPExposureStatus = error;
                break;
            case -412:
                mISPFocusStatus = -2;
                break;
            case -411:
                mISPFocusStatus = error;
                break;
            default:
                break;
        }
    }

    void release() {
        // After this, control calls return -1 and getRealFpsRange returns null, while cached zoom
        // ranges and status fields are kept.
        mCapture = new WeakReference<>(null);
        mSettings = new WeakReference<> (null);
    }

    public void resetZoomStatus() {
        // setZoomRatio sends the requested value divided by mLastSetZoomRatio, so resetting it to
        // 1 makes the next request go out as an absolute ratio.
        mLastSetZoomRatio = 1.f;
        mCurrentZoomRatio = 1.f;
    }

    @Override
    public int setExposureCompensation(float value) {
        int ret;
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        if (!cont || tecc == null) {
            ret = -1;
            AVLog.iow(TAG, "capture not start");
        } else if (mISPExposureStatus == -2) {
            AVLog.iow(TAG, "camera device not support");
            return -2;
        } else {
            // The float value is checked against integer bounds and then truncated by the int
            // cast, e.g. with a range of -4..4, 2.7 passes and 2 is sent.
            Parameter.Range<Integer> range = getExposureCompensationRange();
            if (range != null) {
                if (value > range.max || value < range.min) {
                    AVLog.iow(TAG, "param illegal");
                    return -3;
                }
            }

            final int[] detail = {-1000};
            try {
                // 1 marks the request as pending; success requires it still to be above 0 when the
                // posted read runs.
                mISPExposureStatus = 1;
                tecc.setExposureCompensation((int) value);
                postAndWait(mObjBundle.getVCapHandler(), 1000, () -> detail[0] =
                        mISPExposureStatus > 0 ? 0 : mISPExposureStatus);
            } catch (Throwable t) {
                detail[0] = -999;
            }
            ret = detail[0];
            AVLog.iow(TAG, "set exposure compensation " + value + " result:" + ret);
        }
        return ret;
    }

    @Override
    public int setExposurePosition(int x, int y, int width, int height) {
        // Exposure position is not supported, so this always returns -2 whatever the arguments.
        isExposurePositionSupported();
        return  -2;
    }

    @Override
    public int setFocusPosition(int x, int y, int width, int height) {
        int ret;
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        if (!cont || tecc == null) {
            ret = -1;
        } else if (mISPFocusStatus == -2) {
            return -2;
        } else {
            final int[] detail = {-1000};
            try {
                mISPFocusStatus = 1;
                // The focus area is the given rectangle, with a fixed 0.15f as the last
                // TEFocusSettings argument.
                TEFocusSettings settings = new TEFocusSettings(x, y, width, height, 0.15f);
                tecc.focusAtPoint(settings);
                postAndWait(mObjBundle.getVCapHandler(), 1000, () -> detail[0] = mISPFocusStatus > 0 ? 0 : mISPFocusStatus);
            } catch (Throwable t) {
                detail[0] = -999;
            }
            ret = detail[0];
        }
        return ret;
    }

    @Override
    public int setParameter(Parameter parameter) {
        // Accepts no parameters and always reports 0.
        return 0;
    }

    @Override
    public int setZoomRatio(float value) {
        int ret = 0;
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        if (!cont || tecc == null) {
            ret = -1;
        } else {
            float[] values = queryZoomRatios();
            // State -2 from the query means no zoom support; a value outside [min, max] gives -3.
            if (values[0] < 0)
                ret = -2;
            else if (value >  values[2] || value < values [1])
                ret = -3;
            else {
                // The camera gets a ratio relative to the previous request, e.g. last 2.0 and
                // requested 3.0 sends 1.5; mLastSetZoomRatio is then updated whatever zoomV2
                // returned.
                ret = tecc.zoomV2(value / mLastSetZoomRatio, new TECameraSettings.ZoomCallback() {
                    @Override
                    public void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios) {

                    }

                    @Override
                    public void onChange(int cameraType, float zoomValue, boolean stopped) {
                        AVLog.iow(TAG, "cameraType " + cameraType + ", zoomValue " + zoomValue + ", stopped " + stopped);
                        // getCurrentZoomRatio therefore reports the zoom the camera announces as
                        // it changes, not the value that was requested.
                        mCurrentZoomRatio = zoomValue;
                    }

                    @Override
                    public boolean enableSmooth() {
                        return true;
                    }
                });
                mLastSetZoomRatio = value;
            }
        }
        return ret;
    }

    /**
     * Returns true only if the runnable ran within the timeout, and false for a null handler or
     * runnable, a timeout that is not positive, a failed post or an expired wait. The lock is held
     * from before the post until wait releases it, so the handler's notify cannot fire before the
     * caller is waiting.
     */
    private boolean postAndWait(Handler handler, long timeout, Runnable run) {
        if (handler == null || run == null || timeout <= 0)
            return false;

        Object syncLock = new Object();
        boolean[] status = {false};
        synchronized (syncLock) {
            boolean post = handler.post(() -> {
                run.run();
                status[0] = true;
                synchronized (syncLock) {
                    syncLock.notify();
                }
            });

            if (post) {
                try {
                    syncLock.wait(timeout);
                } catch (InterruptedException ignored) {
                }
            }
        }

        return status[0];
    }

    // Returns {state, minZoom, maxZoom}; state 1 = supported, -2 = unsupported,
    // 0 = query failed (min/max then hold the error code).
    @NonNull
    private float[] queryZoomRatios() {
        // Stays {0,0,0} when the owner, capture or settings are unavailable.
        float[] result = {0, 0, 0};
        boolean cont = mOwner.get() != null && mOwner.get().status() == 1;
        TECameraCapture tecc = mCapture.get();
        TECameraSettings setting = mSettings.get();
        if (cont && tecc != null && setting != null) {
            String key = setting.mCameraType + "_" + setting.mFacing;
            // The cache is checked first, so getMin/getMaxZoomRatio and setZoomRatio only query
            // the camera on a miss.
            float[] values = mZoomRanges.get(key);
            if (values != null && values.length >= 3)
                return values;

            Object syncLock = new Object();
            int err = tecc.queryZoomAbility(new TECameraSettings.ZoomCallback() {
                @Override
                public boolean enableSmooth() {
                    return true;
                }

                @Override
                public void onZoomSupport(int cameraType, boolean supportZoom, boolean supportSmooth, float maxZoom, List<Integer> ratios) {
                    String r = "";
                    // Formats the ratios as "[a, b]" for logging only, and leaves an empty list as
                    // "".
                    for (int value : ratios)
                        r += (r.isEmpty() ? "[" : ", ") + value;
                    r += r.isEmpty() ? "" : "]";
                    try {
                        synchronized (syncLock) {
                            AVLog.logToIODevice2(Log.INFO, TAG, "queryZoomAbility: cameraType " + cameraType
                                    + ", supportZoom " + supportZoom + ", supportSmooth " + supportSmooth
                                    + ", maxZoom " + maxZoom + ", ratios " + r, null, 20, 10000);

                            // The result is written under syncLock so the waiting thread sees it
                            // once the callback releases the lock.
                            result[0] = supportZoom ? 1 : -2;
                            if (supportZoom) {
                                result[1] = 1;
                                result[2] = maxZoom;
                            }

                            syncLock.notifyAll();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onChange(int cameraType, float zoomValue, boolean stopped) {
                }
            }, true);

            // A nonzero return leaves the state at 0 and stores err - 1000 in both min and max,
            // e.g. err -1 gives -1001.
            if (err != 0) {
                result[1] = result[2] = err - 1000;
                return result;
            }

            try {
                synchronized (syncLock) {
                    // If the callback ran before this lock was taken, its notify is missed and the
                    // wait lasts the full 500 ms, but result[0] is already set, so the check below
                    // still sees it; a state still at 0 becomes -1001.
                    syncLock.wait(500);
                    if (Math.abs(result[0]) < 0.000001) {
                        result[1] = result[2] = -1001;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Both start at 1.0, the same values that resetZoomStatus restores.
     */
    private float mCurrentZoomRatio = 1.0F;
    private float mLastSetZoomRatio = 1.0F;
}
