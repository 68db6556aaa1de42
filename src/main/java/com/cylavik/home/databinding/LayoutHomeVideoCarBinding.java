/*
 * Gives typed access to five views of the layout_home_video_car layout: name and description text,
 * an icon view, a title container and a RecyclerView. It also holds one bindable icon URL. Inflate
 * overloads with and without a parent resolve to inflateInternal for that layout id, and bind
 * wraps an existing view. A subclass implements setIconUrl.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_home_video_car; LayoutHomeVideoCarBindingImpl fills the views and variables.
 */
public abstract class LayoutHomeVideoCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descText;

  /**
   * Typed as a plain View, so callers cast it before using any image-specific method.
   */
  @NonNull
  public final android.view.View iconView;

  @NonNull
  public final android.widget.TextView nameText;

  /**
   * Exposed directly so callers can set its adapter and layout manager; no bindable variable in
   * this class feeds it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View titleLayout;

  /**
   * Typed as Object, so any value is accepted and getIconUrl returns it uncast; callers must cast
   * it back to whatever type they stored.
   */
  @Bindable
  protected Object mIconUrl;

  protected LayoutHomeVideoCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView descText,
      android.view.View iconView,
      android.widget.TextView nameText,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View titleLayout) {
    // The views must arrive in parameter order, because descText and nameText share a type and a
    // swap would compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.iconView = iconView;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  public abstract void setIconUrl(@Nullable Object iconUrl);

  @Nullable
  public Object getIconUrl() {
    return mIconUrl;
  }

  @NonNull
  public static LayoutHomeVideoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeVideoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Overloads with a parent end here, with the layout id fixed.
    return ViewDataBinding.<LayoutHomeVideoCarBinding>inflateInternal(inflater, R.layout.layout_home_video_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutHomeVideoCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeVideoCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached for the caller to attach.
    return ViewDataBinding.<LayoutHomeVideoCarBinding>inflateInternal(inflater, R.layout.layout_home_video_car, null, false,
        component);
  }

  public static LayoutHomeVideoCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeVideoCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_home_video_car layout.
    return (LayoutHomeVideoCarBinding) bind(component, view, R.layout.layout_home_video_car);
  }
}
