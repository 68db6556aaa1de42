/*
 * Abstract view holder for a footer row: a subclass locates the row's root LinearLayout and its
 * text view once at construction and passes them in as final fields. It declares no bindable
 * variables.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HomeVideoWatchFooterItemBinding extends ViewDataBinding {

    public final LinearLayout footerLayout;

    public final TextView watchMoreTextView;

    protected HomeVideoWatchFooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout footerLayout, TextView watchMoreTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.watchMoreTextView = watchMoreTextView;
    }

}
