/*
 * Gives typed handles to the views of R.layout.view_home_gold_mind_view_small: a background and an
 * icon image, a LinearLayout title container, an ImageSwitchView on the right, and a title
 * TextView. Every static entry point, whether inflating or binding, passes this layout's id on to
 * ViewDataBinding. The protected constructor receives the views the subclass found and stores them
 * as final fields.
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
import com.cylavik.home.widget.ImageSwitchView;

public abstract class ViewHomeGoldMindViewSmallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llTitleContent;

  /**
   * A project widget rather than a platform view, so the subclass's cast expects that exact type
   * in its slot.
   */
  @NonNull
  public final ImageSwitchView rightIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters go in alphabetical field order, which the subclass's casts must follow.
   */
  protected ViewHomeGoldMindViewSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, ImageView ivIcon, LinearLayout llTitleContent,
      ImageSwitchView rightIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.llTitleContent = llTitleContent;
    this.rightIcon = rightIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHomeGoldMindViewSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeGoldMindViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_small, null, false, component);
  }

  public static ViewHomeGoldMindViewSmallBinding bind(@NonNull View view) {
    // Binds views that are already inflated instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Parent-aware inflation for this layout ends here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_small, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewHomeGoldMindViewSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches because the base lookup uses this layout's id.
    return (ViewHomeGoldMindViewSmallBinding)bind(component, view, R.layout.view_home_gold_mind_view_small);
  }
}
