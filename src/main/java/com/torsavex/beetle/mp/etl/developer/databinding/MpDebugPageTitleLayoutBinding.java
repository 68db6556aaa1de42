/*
 * Declares the title bar binding used by the debug screens. It holds public references to the back
 * button, action icon, action text and title text, plus six bindable values for visibility, text
 * and a click listener, whose setters subclasses implement.
 */
package com.torsavex.beetle.mp.etl.developer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MpDebugPageTitleLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView btnTitleBack;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvTitleName;
    // variables
    @Bindable
    protected boolean mBackVisible;
    @Bindable
    protected String mTitleText;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    @Bindable
    protected String mActionText;
    @Bindable
    protected boolean mActionVisible;
    @Bindable
    protected boolean mTitleVisible;

    /**
     * Stores the four views in the order given, so a subclass must pass them in exactly this
     * order.
     */
    protected MpDebugPageTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnTitleBack
        , ImageView ivAction
        , TextView tvAction
        , TextView tvTitleName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTitleBack = btnTitleBack;
        this.ivAction = ivAction;
        this.tvAction = tvAction;
        this.tvTitleName = tvTitleName;
    }
    /**
     * Only three of the six bindable values get an abstract setter here. actionText, actionVisible
     * and titleVisible have none declared in this class.
     */
    public abstract void setBackVisible(boolean BackVisible);
    public abstract void setTitleText(@Nullable String TitleText);
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
}
