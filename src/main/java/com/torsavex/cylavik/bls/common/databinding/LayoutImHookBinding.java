/*
 * Abstract binding for a layout made of an image, a text view, three linear layouts and a view
 * stub. It exposes those views as final fields and declares the bindable text and click listener
 * that the concrete subclass pushes into the views.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.torsavex.cylavik.bls.common.listeners.OnInterceptMultiClickListener;

public abstract class LayoutImHookBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout imHookAnLl;
    @NonNull
    public final LinearLayout imHookAnimLl;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout imHookLl;
    @NonNull
    public final TextView textView;
    @Bindable
    protected String text;
    @Bindable
    protected OnInterceptMultiClickListener clickListener;
    @NonNull
    public final ViewStubProxy viewStub;
    /**
     * Only stores the view references; the subclass finds them in the inflated root and passes
     * them in here.
     */
    protected LayoutImHookBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout imHookAnLl, LinearLayout imHookAnimLl, ImageView imageView, LinearLayout imHookLl, TextView textView, ViewStubProxy viewStub) {
        super(bindingComponent, root, localFieldCount);
        this.imHookAnLl = imHookAnLl;
        this.imHookAnimLl = imHookAnimLl;
        this.imageView = imageView;
        this.imHookLl = imHookLl;
        this.textView = textView;
        this.viewStub = viewStub;
    }
    /**
     * The implementation stores the listener and requests a rebind; later clicks read the stored
     * value.
     */
    public abstract void setClickListener(@Nullable OnInterceptMultiClickListener clickListener);
}
