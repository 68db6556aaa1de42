/*
 * Empty-state view that fills itself from mp_empty_layout during construction and then disables
 * itself.
 */
package com.torsavex.beetle.mp.cbl.common.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.torsavex.awesome.common.mvvm.view.widget.EmptyView;
import com.torsavex.beetle.mp.cbl.common.base.R;

public class CustomEmptyView extends EmptyView {
    private View contentView;

    public CustomEmptyView(Context context) {
        // Both constructors end in initView, so the layout is always inflated.
        this(context, null);
    }
    private void initView(Context context) {
        // With attachToRoot true, inflate returns the root, so contentView is this view and the
        // next line disables the whole empty view.
        contentView =  LayoutInflater.from(context).inflate(R.layout.mp_empty_layout, this, true);
        contentView.setEnabled(false);
    }
    public CustomEmptyView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        initView(context);
    }

}
