package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The shared FixImageView under the name the main page layout declares.
 */
public class FixImageView extends com.torsavex.cylavik.bls.common.ui.FixImageView {

    public FixImageView(Context context) {
        super(context);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
