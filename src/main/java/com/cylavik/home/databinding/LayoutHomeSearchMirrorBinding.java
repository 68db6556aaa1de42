/*
 * Declares the binding for a search entry: it exposes the hint icon, the hint text and the
 * search-icon container, and holds a bindable click listener that subclasses set through
 * setClickListener.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeSearchMirrorBinding extends ViewDataBinding {

    public final ImageView hintIcon;
    public final TextView hintText;
    public final LinearLayout searchIconLayout;
    @Bindable
    protected View.OnClickListener clickListener;

    protected LayoutHomeSearchMirrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView hintIcon
        , TextView hintText
        , LinearLayout searchIconLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.searchIconLayout = searchIconLayout;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
