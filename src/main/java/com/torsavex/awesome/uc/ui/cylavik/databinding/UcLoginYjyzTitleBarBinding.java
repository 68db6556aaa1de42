/*
 * Gives callers a typed handle on the title bar layout. The inflate overloads build the view tree
 * from R.layout.uc_login_yjyz_title_bar, and the bind overloads wrap a view that is already
 * inflated; each returns the concrete binding that ViewDataBinding picks for that layout. Callers
 * then set a click listener, which the concrete class keeps in mClickListener and consults when
 * the back image is tapped. Overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.torsavex.awesome.uc.ui.cylavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.ui.cylavik.R;

/**
 * Binding for R.layout.uc_login_yjyz_title_bar, the one-key auth page's title bar: its back image
 * and the click listener that its taps go to; UcLoginYjyzTitleBarBindingImpl fills the views.
 */
public abstract class UcLoginYjyzTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected UcLoginYjyzTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static UcLoginYjyzTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginYjyzTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UcLoginYjyzTitleBarBinding>inflateInternal(inflater, R.layout.uc_login_yjyz_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static UcLoginYjyzTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UcLoginYjyzTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return ViewDataBinding.<UcLoginYjyzTitleBarBinding>inflateInternal(inflater, R.layout.uc_login_yjyz_title_bar, null, false, component);
  }

  public static UcLoginYjyzTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UcLoginYjyzTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is the binding that ViewDataBinding
    // maps to R.layout.uc_login_yjyz_title_bar.
    return (UcLoginYjyzTitleBarBinding) bind(component, view, R.layout.uc_login_yjyz_title_bar);
  }
}
