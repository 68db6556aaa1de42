/*
 * Abstract binding base that keeps four views of a guide layout as public final fields: a
 * LinearLayout container, a RelativeLayout, and title and content TextViews. It passes the binding
 * component, root and observable-field count on to ViewDataBinding.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutGuideViewCarUpBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RelativeLayout guideLayout;

    public final TextView titleView;

    public final TextView contentView;

    protected LayoutGuideViewCarUpBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, RelativeLayout guideLayout, TextView titleView, TextView contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guideLayout = guideLayout;
        this.titleView = titleView;
        this.contentView = contentView;
    }
}
