/*
 * A constraint layout that inflates its tab-item layout and attaches it as its own child. Each of
 * the three constructors calls initView right after the superclass constructor, so the binding
 * exists once construction finishes.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewTabItemBinding;

/**
 * Tab item view
 */
public class TabItemView extends ConstraintLayout {

    /**
     * Holds the inflated layout, whose root is attached directly to this view.
     */
    private ToolkitTerminalViewTabItemBinding binding;
    private boolean selected = false;

    public TabItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 加载布局
        binding = ToolkitTerminalViewTabItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }
}
