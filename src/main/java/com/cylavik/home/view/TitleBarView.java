/*
 * Inflates the old title bar layout into this LinearLayout through its view binding. Each of the
 * three constructors, whether used from code or from XML, ends in the same initView call.
 */
package com.cylavik.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cylavik.home.databinding.ViewTitleBarLayoutBinding;

/**
 * 首页旧版标题栏: shows R.layout.view_title_bar_layout (city, AI and C1 entrances). HomeTitleBarView
 * names this class as the page of its newcomer tracking.
 */
public class TitleBarView extends LinearLayout {

    private ViewTitleBarLayoutBinding binding;

    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Passing this as parent with attachToRoot true adds the layout's views as children at once,
     * and the binding is kept in the field for access to them.
     */
    private void initView(Context context) {
        binding = ViewTitleBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
