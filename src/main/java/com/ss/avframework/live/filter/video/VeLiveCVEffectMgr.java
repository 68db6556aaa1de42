/*
 * Base type for a video effect manager that also acts as a video frame filter. Create builds the
 * concrete CVEffectManager through reflection and returns null on any failure. onVideoProcess
 * passes each frame, with this instance, to VideoFrameFilterHelper.
 */
package com.ss.avframework.live.filter.video;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherConfiguration;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoEffectManager;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.VideoFrameFilterHelper;
import com.ss.avframework.live.filter.video.effect.CVEffectManager;

import java.lang.reflect.Constructor;

public abstract class VeLiveCVEffectMgr implements VeLiveVideoEffectManager, VeLivePusherDef.VeLiveVideoFrameFilter {
    static VeLiveCVEffectMgr Create(VeLivePusherConfiguration config, VeLiveObjectsBundle bundle) {
        try{
            // Reading a static field runs the class's static initializer first
            int successCode = CVEffectManager.successCode;

            // Needs a public constructor taking the configuration and the bundle; if it is absent,
            // the exception is caught below.
            Constructor<CVEffectManager> c = CVEffectManager.class.getConstructor(VeLivePusherConfiguration.class, VeLiveObjectsBundle.class);

            Object instance = c.newInstance(config, bundle);
            // Returns null if CVEffectManager does not extend this type.
            if (instance instanceof VeLiveCVEffectMgr) {
                return (VeLiveCVEffectMgr) instance;
            } else {
                return null;
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
        return null;
    }

    public abstract boolean isEnabled();

    @Override
    public int onVideoProcess(VeLiveVideoFrame inFrame, VeLiveVideoFrame outFrame) {
        return VideoFrameFilterHelper.processVideoFrame(this, inFrame, outFrame);
    }

    public abstract void release();


}
