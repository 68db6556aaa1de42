/*
 * Abstract base for a login-info row that exposes its container and two text views. It also holds
 * the row's bindable variables: a click listener, a plain text string and an observable text
 * field. Subclasses implement the setters, which store the value and schedule a rebind.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutLoginInfoBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    @NonNull
    public final android.widget.TextView observedTextView;
    @NonNull
    public final android.widget.TextView valueTextView;
    // variables
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected java.lang.String text;
    @Bindable
    protected android.databinding.ObservableField<java.lang.String> observableText;

    /**
     * Receives views already located by the subclass. _localFieldCount is the number of observable
     * slots the subclass may watch, and LayoutLoginInfoBindingImpl passes 1.
     */
    protected LayoutLoginInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout infoContainer
        , android.widget.TextView observedTextView
        , android.widget.TextView valueTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
        this.observedTextView = observedTextView;
        this.valueTextView = valueTextView;
    }
    // abstract setters
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setText(@Nullable java.lang.String Text);

    public abstract void setObservableText(@Nullable android.databinding.ObservableField<java.lang.String> ObservableText);
}
