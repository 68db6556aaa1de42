/*
 * Abstract binding base for a list-item layout with a countdown view, an image view and a
 * description text, bound to one CollectMarketModel. The constructor only keeps the three view
 * references. Subclasses implement setModel, and the model field is read back when the subclass
 * rebinds.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.countdown.CountdownView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.collect.model.CollectMarketModel;

public abstract class CollectMarketActiveItemBinding extends ViewDataBinding {

    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final SimpleDraweeView iconView;

    @NonNull
    public final TextView descView;

    @Bindable
    protected CollectMarketModel model;

    protected CollectMarketActiveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             CountdownView countdownView, SimpleDraweeView iconView, TextView descView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownView = countdownView;
        this.iconView = iconView;
        this.descView = descView;
    }

    public abstract void setModel(CollectMarketModel model);
}
