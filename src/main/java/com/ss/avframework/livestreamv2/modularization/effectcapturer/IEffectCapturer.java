package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.view.View;

/**
 * A camera capturer with effects applied. getVideoRender gives its preview render, getVideoEffect
 * the effect stage (null when no effect is attached).
 */
public interface IEffectCapturer {

    IVideoRender getVideoRender();

    IVideoCapturerEffect getVideoEffect();

    /**
     * Preview of the captured frames on a view.
     */
    interface IVideoRender {
        void setAutoFullAspectRatioOnFit(boolean auto);

        boolean isAutoFullAspectRatioOnFit();

        void setDisplay(View view, long mirrorMode);

        void setFitMode(boolean fit);

        boolean isRenderFitMode();

        void setHorizontalMirror(boolean mirror);

        boolean isHorizontalMirror();

        void setVerticalMirror(boolean mirror);

        boolean isVerticalMirror();

        float getRenderFps();
    }

    /**
     * The effect stage between capture and render.
     */
    interface IVideoCapturerEffect {
        int getBlackFrameDetectResult();
    }
}
