/*
 * Holds the callback interface that the floating permission prompt calls when its request button
 * is clicked.
 */
package com.torsavex.beetle.mp.bsl.permission.utils;

public class FloatPermissionUtils {

    /**
     * 浮层权限申请按钮点击监听回调
     */
    public interface FloatPmisClickListener {
        /**
         * 点击“申请权限”按钮
         */
        void onFloatClick();
    }
}
