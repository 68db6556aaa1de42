/*
 * Do-nothing implementation of TXBeautyManager: every method ignores its arguments, keeps no state
 * and touches no video pipeline. Void setters return at once and each int-returning setter hands
 * back 0, so an instance can be supplied wherever the interface type is required without any
 * beauty or filter effect being applied.
 */
package com.cylavik.im.livevideo.rtc.listener;

import android.graphics.Bitmap;

import com.tencent.liteav.beauty.TXBeautyManager;

public class DefaultBeautyManager implements TXBeautyManager {
    @Override
    public void setBeautyStyle(int beautyStyle) {

    }

    @Override
    public void setBeautyLevel(float beautyLevel) {

    }

    @Override
    public void setWhitenessLevel(float whitenessLevel) {

    }

    @Override
    public void setRuddyLevel(float ruddyLevel) {

    }

    @Override
    public void enableSharpnessEnhancement(boolean enable) {

    }

    /**
     * Each int-returning level setter from here down returns the constant 0 whatever level is
     * passed, including negative, out-of-range or NaN values, so the return code says nothing
     * about the argument.
     */
    @Override
    public int setPounchRemoveLevel(float level) {
        return 0;
    }

    @Override
    public int setSmileLinesRemoveLevel(float level) {
        return 0;
    }

    @Override
    public int setWrinkleRemoveLevel(float level) {
        return 0;
    }

    @Override
    public int setEyeScaleLevel(float level) {
        return 0;
    }

    @Override
    public int setFaceSlimLevel(float level) {
        return 0;
    }

    @Override
    public int setFaceVLevel(float level) {
        return 0;
    }

    @Override
    public int setChinLevel(float level) {
        return 0;
    }

    @Override
    public int setFaceShortLevel(float level) {
        return 0;
    }

    @Override
    public int setNoseSlimLevel(float level) {
        return 0;
    }

    @Override
    public int setEyeLightenLevel(float level) {
        return 0;
    }

    @Override
    public int setToothWhitenLevel(float level) {
        return 0;
    }

    @Override
    public int setEyeDistanceLevel(float level) {
        return 0;
    }

    @Override
    public int setEyeAngleLevel(float level) {
        return 0;
    }

    @Override
    public int setLipsThicknessLevel(float level) {
        return 0;
    }

    @Override
    public int setFaceBeautyLevel(float level) {
        return 0;
    }

    @Override
    public int setNosePositionLevel(float level) {
        return 0;
    }

    @Override
    public int setForeheadLevel(float level) {
        return 0;
    }

    @Override
    public int setMouthShapeLevel(float level) {
        return 0;
    }

    @Override
    public int setNoseWingLevel(float level) {
        return 0;
    }

    @Override
    public int setFaceNarrowLevel(float level) {
        return 0;
    }

    /**
     * The bitmap is neither stored nor read, so the caller keeps sole ownership and may recycle it
     * right after the call.
     */
    @Override
    public void setFilter(Bitmap filterImage) {

    }

    @Override
    public void setFilterStrength(float strength) {

    }

    /**
     * The path is never opened or checked; a null, empty or missing file returns 0 just like a
     * valid one.
     */
    @Override
    public int setGreenScreenFile(String path) {
        return 0;
    }

    @Override
    public void setMotionTmpl(String motionTmplPath) {

    }

    @Override
    public void setMotionMute(boolean motionMute) {

    }
}
