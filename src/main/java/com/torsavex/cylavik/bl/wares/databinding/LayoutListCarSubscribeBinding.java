/*
 * Holds the view references and bindable values for a subscribe row: an image view acting as a
 * button and a text view, fed by a CarModel.SubscribeModel and a click listener. The
 * implementation supplies these views, reaches the row's container itself, and implements both
 * abstract setters.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutListCarSubscribeBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView button;
    @NonNull
    public final TextView tv;
    @Bindable
    protected CarModel.SubscribeModel model;
    /**
     * Read at click time by the implementation's callback rather than attached to a view directly.
     */
    @Bindable
    protected View.OnClickListener onClickListener;

    protected LayoutListCarSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            SimpleDraweeView button, TextView tv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.tv = tv;
    }

    public abstract void setModel(@Nullable CarModel.SubscribeModel model);

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
