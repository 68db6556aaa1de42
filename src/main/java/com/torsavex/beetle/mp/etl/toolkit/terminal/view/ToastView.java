/*
 * Provides a toast body that inflates its layout into this LinearLayout, centres it with 20dp of
 * side padding, and gets its text from the data-binding variable set by setShowMsg.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.databinding.ToolkitTerminalViewToastBinding;

public class ToastView extends LinearLayout {

    private ToolkitTerminalViewToastBinding binding;

    public ToastView(@NonNull Context context) {
        this(context, null);
    }

    public ToastView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ToolkitTerminalViewToastBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // 20dp is converted to pixels so the side padding scales with screen density; the top and
        // bottom padding stay at 0.
        int padding = ScreenUtil.dp2px(20.0F);
        setPadding(padding,0,padding,0);
        setGravity(Gravity.CENTER);
    }

    /**
     * Sets the binding variable, and data binding applies the text on its next binding pass rather
     * than at once.
     */
    public void setShowMsg(String msg){
        binding.setToastMsg(msg);
    }
}
