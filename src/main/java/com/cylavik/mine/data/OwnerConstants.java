/*
 * Holds pixel widths for large, medium and small items, each converted from dp when the class
 * loads.
 */
package com.cylavik.mine.data;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class OwnerConstants {
    public static final int largeItemWidth = ScreenUtil.dp2px(188f);
    public static final int mediumItemWidth = ScreenUtil.dp2px(124f);
    public static final int smallItemWidth = ScreenUtil.dp2px(92f);
}
