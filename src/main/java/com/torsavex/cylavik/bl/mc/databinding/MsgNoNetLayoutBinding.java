/*
 * Declares the binding for the no-network layout. Its two layouts, an image and two text views are
 * exposed as public final fields, and one bindable click listener is held for subclasses to set.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MsgNoNetLayoutBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * Only assigns the five passed views to the final fields; each must be non-null.
     */
    protected MsgNoNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull LinearLayout errorLayout, @NonNull ImageView ivLoadFailed, @NonNull LinearLayout llError, @NonNull TextView refreshButton, @NonNull TextView tvNoDataOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.ivLoadFailed = ivLoadFailed;
        this.llError = llError;
        this.refreshButton = refreshButton;
        this.tvNoDataOne = tvNoDataOne;
    }

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView tvNoDataOne;

    /**
     * MsgFragmentBindingImpl passes its own listener here whenever its listener bit or full-rebind
     * bit is set.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
