/*
 * Callback interface whose single method, onAnimationEnd, reports that an animation has finished.
 */
package com.torsavex.cylavik.bl.content.rtc.interfaces;

public interface RibbonAnimationListener {

    /**
     * 动画结束回调
     */
    void onAnimationEnd();
}
