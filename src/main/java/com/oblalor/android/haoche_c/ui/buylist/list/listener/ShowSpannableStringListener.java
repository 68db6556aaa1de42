/*
 * Callback that receives a finished SpannableStringBuilder, possibly asynchronously.
 */
package com.oblalor.android.haoche_c.ui.buylist.list.listener;

import android.text.SpannableStringBuilder;

public interface ShowSpannableStringListener {
    void bindSpannableText(SpannableStringBuilder sb);
}
