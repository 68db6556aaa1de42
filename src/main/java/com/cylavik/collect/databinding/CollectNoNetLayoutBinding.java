/*
 * Abstract binding base for an error layout: a root LinearLayout, an error image, an inner error
 * LinearLayout, a retry text view and an error text view, plus a bindable click listener. The
 * constructor stores the five view references. Subclasses implement setClickListener to record the
 * listener used for retry clicks.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CollectNoNetLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final TextView retryView;

    @NonNull
    public final TextView errorText;

    @Bindable
    protected View.OnClickListener clickListener;

    protected CollectNoNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        LinearLayout rootLayout, ImageView errorImage, LinearLayout errorLayout, TextView retryView, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.errorImage = errorImage;
        this.errorLayout = errorLayout;
        this.retryView = retryView;
        this.errorText = errorText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener listener);
}
