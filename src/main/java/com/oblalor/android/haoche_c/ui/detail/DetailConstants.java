package com.oblalor.android.haoche_c.ui.detail;

/**
 * This is a mutable static, so any writer changes the default for every reader.
 */
public class DetailConstants {
    /**
     * 默认类型
     */
    public static String defaultType = "1";
}
