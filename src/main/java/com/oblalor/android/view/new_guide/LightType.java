package com.oblalor.android.view.new_guide;

public enum LightType {
    /**
     * Rectangle 矩形 Circle 圆形
     */
    Rectangle, Circle, Oval
}
