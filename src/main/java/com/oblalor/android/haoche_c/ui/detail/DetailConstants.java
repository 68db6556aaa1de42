package com.oblalor.android.haoche_c.ui.detail;

/**
 * This is a mutable static, so any writer changes the default for every reader.
 */
public class DetailConstants {
    /**
     * 默认类型
     */
    public static String defaultType = "1";

    /**
     * Value of the "check" extra (see OpenCarDetailCommand) that asks the detail page to open the
     * coupon dialog; the same word the "open" extra carries for it.
     */
    public static final String CHECK_COUPON = "coupon";
}
