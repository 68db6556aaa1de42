/*
 * Declares the binding for a search layout made of a hint icon, a TextSwitchView for the hint, two
 * LinearLayout containers and a search TextView. It has no bindable variables; the views are final
 * fields set once in the constructor for callers to use directly.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.view.TextSwitchView;

public abstract class OnlineSearchMirrorLayoutBinding extends ViewDataBinding {
    public final TextView hintIcon;
    public final TextSwitchView hintText;
    public final LinearLayout searchIconLayout;
    public final LinearLayout searchLayout;
    public final TextView searchText;

    protected OnlineSearchMirrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintIcon, TextSwitchView hintText, LinearLayout searchIconLayout, LinearLayout searchLayout, TextView searchText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintIcon = hintIcon;
        this.hintText = hintText;
        this.searchIconLayout = searchIconLayout;
        this.searchLayout = searchLayout;
        this.searchText = searchText;
    }

}
