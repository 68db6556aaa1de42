package com.cylavik.im.dealersdk.utils;

import android.text.Spannable;

/**
 * Span helpers of the chat rows.
 */
public class SpanUtils {

    private SpanUtils() {
    }

    public static SpanUtils getInstance() {
        return SpanUtilsHolder.sInstance;
    }

    private static class SpanUtilsHolder {
        private static final SpanUtils sInstance = new SpanUtils();
    }

    /**
     * Puts what on start..end of the text; a null text or a range outside it is skipped.
     */
    public void setSpan(Spannable text, Object what, int start, int end, int flags) {
        if (text == null || what == null || start < 0 || end > text.length() || start > end) {
            return;
        }
        text.setSpan(what, start, end, flags);
    }
}
