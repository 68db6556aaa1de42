/*
 * Configures the vsync module of an encode stream from push settings and handles its events.
 * setupVsyncParameter enables the module unless a strict frame interval is requested, writes two
 * interval limits into its options, and registers an observer. The observer holds the stream only
 * weakly and drops events once the stream is gone; each event is logged, and a reset event resets
 * the named track.
 */
package com.ss.avframework.live.mediastream;

import com.ss.avframework.engine.MediaEncodeStream;
import com.ss.avframework.engine.VsyncModule;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.sdkparams.PushBase;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.lang.ref.WeakReference;

class VeLiveVsyncWrapper {
    private static final String TAG = VeLiveVsyncWrapper.class.getSimpleName();

    private final PushBase mPushBase;
    private final VeLiveObjectsBundle mObjBundle;

    VeLiveVsyncWrapper(PushBase pushBase, VeLiveObjectsBundle objBundle) {
        mPushBase = pushBase;
        mObjBundle = objBundle;

        objBundle.setVsyncWrapper(this);
    }

    VsyncModule getVsyncModule(MediaEncodeStream stream) {
        return stream != null ? stream.getVsyncModule() : null;
    }

    void setupVsyncParameter(MediaEncodeStream stream) {
        VsyncModule vsyncModule = getVsyncModule(stream);
        // A weak reference so that the observer registered on the module does not keep the stream
        // alive.
        WeakReference<MediaEncodeStream> msModuleRef = new WeakReference<>(stream);
        if (vsyncModule == null) return;

        vsyncModule.setEnable(!mPushBase.videoAdapterEnableStrictFrameInterval);

        // The options are read, two keys are changed, and the bundle is written back through
        // setOption, so other keys go back as they were read.
        TEBundle param = vsyncModule.getOption();
        param.setInt("vsync_max_intveval_than_frame_ms", mPushBase.vsyncModuleMaxIntervalOnFrameMs);
        param.setInt("vsync_max_intveval_than_now_ms", mPushBase.vsyncModuleMaxIntervalOnNowMs);

        vsyncModule.setOption(param);

        vsyncModule.registerObserver((arg1, arg2, arg3, msg) -> {
            VsyncModule module = getVsyncModule(msModuleRef.get());
            if (module != null) {
                vsyncEvent(module, arg1, arg2, arg3, msg);
            }
        });
    }

    /**
     * arg1 is the event code: 100 logs and resets the track named in msg, 101 only logs, and any
     * other code gets just the generic log line. arg2 is reported as the timestamp difference.
     */
    private void vsyncEvent(VsyncModule module, int arg1, int arg2, long arg3, String msg) {

        AVLog.iod(TAG, "Vsync event " + " arg1 " + arg1 + " arg2 " + arg2 +
                            " arg3 " + arg3 + " msg " + msg);

        switch (arg1) {

            case 100:
                // reset stream event
                AVLog.logToIODevice2(5, TAG, "Timestamp exception(diff:" + arg2 + ") at track(" + msg + ") with reset stream", null, 34, 10000);
                module.reset(msg);
                break;

            case 101:
                // timestamp exception event
                AVLog.logToIODevice2(5, TAG, "Timestamp exception(diff:" + arg2 + ") at track(" + msg + ")", null, 33, 10000);
                break;

            default:
                break;
        }
    }
}
