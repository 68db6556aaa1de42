/*
 * Declares the binding for a notification-permission row. It exposes one text view and holds a
 * click listener, a text and a boxed visibility flag, which subclasses store and push into views
 * through the three abstract setters.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotifyPermitBinding extends ViewDataBinding {

    @NonNull
    public final TextView text;

    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected String mText;

    /**
     * The flag is a boxed Boolean, so it may be null.
     */
    @Bindable
    protected Boolean mVisible;

    protected ItemNotifyPermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVisible(@Nullable Boolean visible);
    public abstract void setText(@Nullable String text);
}
