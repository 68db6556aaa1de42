package com.torsavex.awesome.vr.view.rlayout.helper;

/**
 * Implemented by views whose stroke color RCHelper.updateStrokeColor may change.
 */
public interface RCAttrs {
    /**
     * 设置描边颜色
     * @param strokeColor StrokeColor
     */
    void setStrokeColor(int strokeColor);
}
