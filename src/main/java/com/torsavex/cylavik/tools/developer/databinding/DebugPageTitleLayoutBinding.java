/*
 * Holds the title bar's action icon and three bindable values: title text, click listener and
 * whether to show the action. Each has a getter that returns the last value set.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View references for the title bar included by the debug screens. The concrete binding
 * implements the setters.
 */
public abstract class DebugPageTitleLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView ivAction;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * False until setShowAction runs, and the concrete binding hides the action icon while it is
     * false.
     */
    @Bindable
    protected boolean mShowAction;

    /**
     * The icon is the only view handed in here; the other title bar views stay private to the
     * subclass.
     */
    protected DebugPageTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAction = ivAction;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setShowAction(boolean showAction);

    public boolean getShowAction() {
        return mShowAction;
    }
}
