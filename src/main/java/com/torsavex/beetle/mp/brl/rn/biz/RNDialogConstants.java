/*
 * Holds the string keys and tag shared by React Native dialog code, namely the bundle, height,
 * overlay and hide-close extras plus the half-screen drag tag; the private constructor keeps the
 * class from being instantiated.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

/**
 * 收敛 RN Dialog 的常量
 */
public final class RNDialogConstants {

    private RNDialogConstants() {
        // no instance
    }

    public static final String EXTRA_BUNDLE = "extra_bundle";

    /**
     * rn半屏下拉可关闭tag
     */
    public static final String TAG_RN_HALF_DRAG_OVERLAY = "rn_half_drag_overlay";

    public static final String EXTRA_DIALOG_HEIGHT = "dialog_height";

    public static final String EXTRA_DIALOG_OVER_LAY = "dialog_over_lay";

    public static final String EXTRA_HIDE_CLOSE = "hide_close";
}
