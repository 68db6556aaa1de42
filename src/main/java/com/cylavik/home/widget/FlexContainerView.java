/*
 * A FrameLayout that keeps the context handed to any of its constructors and adds no other
 * behavior.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FlexContainerView extends FrameLayout {
    private Context context;

    public FlexContainerView(@NonNull Context context) {
        super(context);
        setContext(context);
    }

    public FlexContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public FlexContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    /**
     * A null context is ignored and leaves the field as it was.
     */
    private void setContext(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
    }


}
