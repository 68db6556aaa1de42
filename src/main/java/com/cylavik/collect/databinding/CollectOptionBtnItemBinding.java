/*
 * Abstract binding base for an option button item: a root LinearLayout and a BorderTextView, with
 * a bindable CollectCarOptionModel and a bindable click listener. Subclasses implement setModel,
 * and the constructor only stores the two view references passed in.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.cylavik.collect.model.CollectCarOptionModel;

public abstract class CollectOptionBtnItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BorderTextView optionView;

    @Bindable
    protected CollectCarOptionModel model;

    @Bindable
    protected View.OnClickListener clickListener;

    protected CollectOptionBtnItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout rootLayout, BorderTextView optionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.optionView = optionView;
    }

    public abstract void setModel(CollectCarOptionModel model);
}
