package com.cylavik.framework.core.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Text view that shrinks its text to fit, under the framework name the filter-option layouts use;
 * the fitting is done by the common AutoFitTextView.
 */
public class AutoFitTextView extends com.torsavex.cylavik.bls.common.ui.AutoFitTextView {

    public AutoFitTextView(@NonNull Context context) {
        super(context);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
