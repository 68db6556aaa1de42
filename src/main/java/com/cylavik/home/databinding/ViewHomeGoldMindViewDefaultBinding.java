/*
 * Gives typed access to the views of R.layout.view_home_gold_mind_view_default: two ImageViews, a
 * LinearLayout content container, a TextView and a plain divider-style View. Callers inflate it or
 * bind an existing tree through the static overloads, and all of them end in ViewDataBinding with
 * this layout's id. The fields are fixed in the constructor, so they stay valid for the binding's
 * whole life.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeGoldMindViewDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vSplit;

  /**
   * The parameter order is alphabetical by field name, and the subclass must pass its slots in
   * exactly this order.
   */
  protected ViewHomeGoldMindViewDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, ImageView ivLabel, LinearLayout llContent,
      TextView tvContent, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivLabel = ivLabel;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.vSplit = vSplit;
  }

  @NonNull
  public static ViewHomeGoldMindViewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then inflates through the deprecated overload with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeGoldMindViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent and attach choice through unchanged and adds only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is created unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_default, null, false, component);
  }

  public static ViewHomeGoldMindViewDefaultBinding bind(@NonNull View view) {
    // For a tree that is already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All parent-aware inflation ends here with this layout's id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_default, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewHomeGoldMindViewDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout's id.
    return (ViewHomeGoldMindViewDefaultBinding)bind(component, view, R.layout.view_home_gold_mind_view_default);
  }
}
