/*
 * Picks a RenderView implementation from customFlag bits. It tries the specialised classes through
 * reflection and falls back to a default view when no branch applies or construction fails. Bit
 * 0x100 is checked first, then a flag of exactly 1, then any of bits 0x10 through 0x80. Bit 0x200
 * only feeds the fallback constructors.
 */
package com.ss.avframework.livestreamv2.render;

import android.content.Context;
import android.util.AndroidRuntimeException;
import android.view.SurfaceView;
import android.view.View;

import com.ss.avframework.livestreamv2.RenderView;
import com.ss.avframework.utils.AVLog;

import java.lang.reflect.Constructor;

public class RenderViewFactory {
    private final static String TAG = "RenderViewFactory";
    /**
     * A flag of 0x101 takes the 0x100 branch, not the exactly-1 branch. A flag of 0x201 matches
     * neither and reaches the fallback with its 0x200 argument true.
     */
    public static RenderView createRenderView(String name, View view, Context context, DirectVideoMixer mixers, long customFlag) {
        RenderView renderView = null;
        Constructor constructor;
        try {
            if ((customFlag & 0x100L) != 0) {
                constructor = MixerRenderViewForLiveV2Device.class.getConstructor(View.class, Context.class, DirectVideoMixer.class);
                renderView = (RenderView) constructor.newInstance(view, context, mixers);
            } else if (customFlag == 1L) {
                if (mixers != null) {
                    constructor = MixerRenderViewWithoutCallback.class.getConstructor(View.class, DirectVideoMixer.class);
                    renderView = (RenderView) constructor.newInstance(view, mixers);
                } else {
                    constructor = RenderViewWithoutCallback.class.getConstructor(View.class);
                    renderView = (RenderView) constructor.newInstance(view);
                }
            } else if ((customFlag & 0x10L) != 0 || (customFlag & 0x20L) != 0 || (customFlag & 0x40L) != 0 || (customFlag & 0x80L) != 0) {
                if (view instanceof SurfaceView) {
                    constructor = CanvasRenderView.class.getConstructor(SurfaceView.class);
                    renderView = (RenderView) constructor.newInstance((SurfaceView) view);
                } else {
                    throw new AndroidRuntimeException("BUG!Can only support canvas render for SurfaceView");
                }
            }
        } catch (AndroidRuntimeException e) {
            throw e;
        } catch (Exception e) {
            if ((customFlag & 0x100L) != 0) {
                AVLog.ioe(TAG, "Not found MixerRenderViewForLiveV2Device", e);
            } else if (customFlag == 1L) {
                AVLog.ioe(TAG, "Not found MixerRenderViewWithoutCallback", e);
            } else if ((customFlag & 0x10L) != 0 || (customFlag & 0x20L) != 0 || (customFlag & 0x40L) != 0 || (customFlag & 0x80L) != 0) {
                AVLog.ioe(TAG, "Not found MixerRenderViewWithoutCallback", e);
            }
        }

        // A null result also covers flags that match no branch, such as 0. With mixers the view is
        // a MixerRenderView; otherwise it is a plain RenderView.
        if (renderView == null) {
            if (mixers != null) {
                renderView = new MixerRenderView(view, mixers, (customFlag & 0x200L) > 0, name);
            } else {
                renderView = new RenderView(view, null, true, (customFlag & 0x200L) > 0, name);
            }
        }

        return renderView;
    }
}
