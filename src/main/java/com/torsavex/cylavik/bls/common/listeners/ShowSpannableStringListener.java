/*
 * Single-method callback handing a SpannableStringBuilder to whatever implements
 * bindSpannableText.
 */
package com.torsavex.cylavik.bls.common.listeners;

import android.text.SpannableStringBuilder;

public interface ShowSpannableStringListener {
    /**
     * 设置SpanableString对象
     *
     * @param builder
     */
    void bindSpannableText(SpannableStringBuilder builder);

}
