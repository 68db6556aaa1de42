/*
 * Adds no behaviour of its own: each of the three standard view constructors passes its arguments
 * unchanged to the superclass constructor of the same signature.
 */
package com.torsavex.cylavik.bls.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * RecyclerView hosting flexbox cards; the offset handling is the shell's GZFlexBoxRecyclerView.
 */
public class GZFlexBoxRecyclerView extends com.torsavex.cylavik.mp.gzflexbox.GZFlexBoxRecyclerView {

    public GZFlexBoxRecyclerView(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so removing it would break declaring this
     * view in XML.
     */
    public GZFlexBoxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GZFlexBoxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
