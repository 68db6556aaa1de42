/*
 * Abstract binding for view_home_c1_header_status that stores the views handed in by a concrete
 * subclass and the current title. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, using the default binding component when none is passed, and bind casts the
 * base class's bind result to this type. getTitle returns mTitle as it stands, while setTitle has
 * no body here.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Holds the views of view_home_c1_header_status plus the bindable title. All three view fields
 * are non-null, so each id must stay in the layout with the same type.
 */
public abstract class ViewHomeC1HeaderStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutIcons;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  /**
   * The view arguments are stored exactly as given, with no null check in this constructor, and
   * _localFieldCount goes to the base class unchanged.
   */
  protected ViewHomeC1HeaderStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutIcons, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIcons = layoutIcons;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ViewHomeC1HeaderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1HeaderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added under root; otherwise root is only
    // used as the parent for inflation.
    return ViewDataBinding.<ViewHomeC1HeaderStatusBinding>inflateInternal(inflater, R.layout.view_home_c1_header_status, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeC1HeaderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1HeaderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is never attached to any container.
    return ViewDataBinding.<ViewHomeC1HeaderStatusBinding>inflateInternal(inflater, R.layout.view_home_c1_header_status, null, false, component);
  }

  /**
   * The view must be the root of view_home_c1_header_status; the result is cast to this type.
   */
  public static ViewHomeC1HeaderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1HeaderStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewHomeC1HeaderStatusBinding)bind(component, view, R.layout.view_home_c1_header_status);
  }
}
