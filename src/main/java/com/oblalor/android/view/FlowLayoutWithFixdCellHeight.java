package com.oblalor.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow layout with fixed cell height, under the name the old app package and its layouts use.
 */
public class FlowLayoutWithFixdCellHeight extends com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight {

    public FlowLayoutWithFixdCellHeight(Context context) {
        super(context);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayoutWithFixdCellHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
