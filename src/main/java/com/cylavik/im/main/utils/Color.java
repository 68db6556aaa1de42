/*
 * Resolves a color resource id to its int color value through ResourcesCompat.
 */
package com.cylavik.im.main.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.res.ResourcesCompat;

/**
 * Description: 颜色工具类
 */
public class Color {

    /**
     * 获取颜色
     */
    public static int getColor(Context context,
                               @ColorRes int colorResId) {
        // The null theme means the color is resolved with no theme applied.
        return ResourcesCompat.getColor(context.getResources(),colorResId,null);
    }
}
