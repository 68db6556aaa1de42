// Stand-in for the Tencent LiteAV SDK: beauty-filter interface; the app implements it itself.
package com.tencent.liteav.beauty;

/**
 * Every method here is a default that does nothing and answers 0, so an implementing class
 * compiles without overriding any, unlike LiteAV's interface, which declares them abstract.
 */
public interface TXBeautyManager {
    default void enableSharpnessEnhancement(boolean a0) { }
    default void setBeautyLevel(float a0) { }
    default void setBeautyStyle(int a0) { }
    default int setChinLevel(float a0) { return 0; }
    default int setEyeAngleLevel(float a0) { return 0; }
    default int setEyeDistanceLevel(float a0) { return 0; }
    default int setEyeLightenLevel(float a0) { return 0; }
    default int setEyeScaleLevel(float a0) { return 0; }
    default int setFaceBeautyLevel(float a0) { return 0; }
    default int setFaceNarrowLevel(float a0) { return 0; }
    default int setFaceShortLevel(float a0) { return 0; }
    default int setFaceSlimLevel(float a0) { return 0; }
    default int setFaceVLevel(float a0) { return 0; }
    default void setFilter(android.graphics.Bitmap a0) { }
    default void setFilterStrength(float a0) { }
    default int setForeheadLevel(float a0) { return 0; }
    default int setGreenScreenFile(java.lang.String a0) { return 0; }
    default int setLipsThicknessLevel(float a0) { return 0; }
    default void setMotionMute(boolean a0) { }
    default void setMotionTmpl(java.lang.String a0) { }
    default int setMouthShapeLevel(float a0) { return 0; }
    default int setNosePositionLevel(float a0) { return 0; }
    default int setNoseSlimLevel(float a0) { return 0; }
    default int setNoseWingLevel(float a0) { return 0; }
    default int setPounchRemoveLevel(float a0) { return 0; }
    default void setRuddyLevel(float a0) { }
    default int setSmileLinesRemoveLevel(float a0) { return 0; }
    default int setToothWhitenLevel(float a0) { return 0; }
    default void setWhitenessLevel(float a0) { }
    default int setWrinkleRemoveLevel(float a0) { return 0; }
}
