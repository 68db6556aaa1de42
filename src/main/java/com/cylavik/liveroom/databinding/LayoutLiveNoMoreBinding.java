/*
 * Declares the root container of a no-more-items footer and the bindable text shown in it.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutLiveNoMoreBinding extends ViewDataBinding {

    public final android.widget.LinearLayout layoutRoot;
    @Bindable
    protected String noMoreText;


    protected LayoutLiveNoMoreBinding(Object _bindingComponent, View _root,
        int _localFieldCount
        , android.widget.LinearLayout layoutRoot
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
    }

    /**
     * Implementations store the text and schedule a rebind that writes it into the footer's text
     * view.
     */
    public abstract void setNoMoreText(String NoMoreText);
}
