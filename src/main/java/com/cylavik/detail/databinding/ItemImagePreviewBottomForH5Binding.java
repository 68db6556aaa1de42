/*
 * Gives typed access to the item_image_preview_bottom_for_h5 layout, its button TextView, and two
 * variables: a click listener and a selected flag. The subclass constructor receives the button
 * already found in the layout, and the abstract setters must store each value and schedule a
 * rebind. The inflate overloads funnel into inflateInternal with this layout id and fill in
 * DataBindingUtil's default component when none is passed. bind attaches to an existing view.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_image_preview_bottom_for_h5; ItemImagePreviewBottomForH5BindingImpl fills the views and variables.
 */
public abstract class ItemImagePreviewBottomForH5Binding extends ViewDataBinding {
  /**
   * Marked non-null, set once in the constructor and final afterwards, so callers can use it as
   * soon as inflate or bind returns.
   */
  @NonNull
  public final android.widget.TextView button;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * A primitive, so it reads false until setSelected is first called.
   */
  @Bindable
  protected boolean mSelected;

  protected ItemImagePreviewBottomForH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root nothing is attached, whatever attachToRoot says.
   */
  @NonNull
  public static ItemImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImagePreviewBottomForH5Binding>inflateInternal(inflater, R.layout.item_image_preview_bottom_for_h5, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, which leaves the caller to add the root view
   * to a container.
   */
  @NonNull
  public static ItemImagePreviewBottomForH5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemImagePreviewBottomForH5Binding>inflateInternal(inflater, R.layout.item_image_preview_bottom_for_h5, null, false,
        component);
  }

  public static ItemImagePreviewBottomForH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImagePreviewBottomForH5Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImagePreviewBottomForH5Binding) bind(component, view, R.layout.item_image_preview_bottom_for_h5);
  }
}
