/*
 * Typed handle for layout_navigation_bar. It exposes seven views, three TextViews, two ImageViews
 * and two LinearLayouts, as final fields the constructor sets once. It binds no variables. Its
 * inflate and bind overloads pass this layout's id to ViewDataBinding and use the default
 * component when the caller gives none.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.layout_navigation_bar; LayoutNavigationBarBindingImpl maps its views, which bind no variables.
 */
public abstract class LayoutNavigationBarBinding extends ViewDataBinding {
  /**
   * Each view field is non-null and final, so callers set text, images and listeners on these
   * views directly.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final ImageView btnNearRight;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView title;

  /**
   * Subclasses must pass the views in exactly this order; btnClose and btnLeft are both TextViews,
   * so swapping them would still compile and silently bind the wrong view.
   */
  protected LayoutNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose,
      TextView btnLeft,
      ImageView btnNearRight,
      ImageView btnRight,
      LinearLayout layoutLeft,
      LinearLayout layoutRight,
      TextView title) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnLeft = btnLeft;
    this.btnNearRight = btnNearRight;
    this.btnRight = btnRight;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.title = title;
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component when the caller passes none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go to the inflater unchanged.
    return ViewDataBinding.<LayoutNavigationBarBinding>inflateInternal(inflater, R.layout.layout_navigation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This form inflates with no parent and attachToRoot false, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<LayoutNavigationBarBinding>inflateInternal(inflater, R.layout.layout_navigation_bar, null, false, component);
  }

  public static LayoutNavigationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNavigationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this view and this layout id is of this type.
    return (LayoutNavigationBarBinding)bind(component, view, R.layout.layout_navigation_bar);
  }
}
