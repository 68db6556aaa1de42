/*
 * Abstract binding for a time list item layout that exposes only its root LinearLayout. The two
 * text views passed to the constructor are not stored in any field.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class DialogTimeListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    protected DialogTimeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout rootLayout, TextView timeDesTv, TextView timeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
