/*
 * Callback handing a finished SpannableStringBuilder to its implementer.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.text.SpannableStringBuilder;

public interface ShowSpannableStringListener {
    void onSpannableStringReady(SpannableStringBuilder spannable);
}
