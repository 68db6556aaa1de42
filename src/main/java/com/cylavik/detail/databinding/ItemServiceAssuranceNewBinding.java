/*
 * Binds the service-assurance row, exposing its arrow, description text and Fresco image view,
 * plus one bindable variable, text, typed as Object. Callers get an instance from the static
 * inflate or bind factories and then call setText. getText only returns the mText field, so it
 * reflects whatever the implementing setter stores there.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_service_assurance_new; ItemServiceAssuranceNewBindingImpl fills the views and variables.
 */
public abstract class ItemServiceAssuranceNewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View arrowIcon;

  @NonNull
  public final android.widget.TextView descText;

  /**
   * Nothing in this class loads an image into it; a URI or controller has to be set by other code.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView iconImage;

  /**
   * Typed Object, so setText accepts any value with no compile-time check against what the layout
   * reads from it.
   */
  @Bindable
  protected Object mText;

  protected ItemServiceAssuranceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View arrowIcon,
      android.widget.TextView descText,
      com.facebook.drawee.view.SimpleDraweeView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.descText = descText;
    this.iconImage = iconImage;
  }

  /**
   * Implemented by the concrete binding; until a value is stored, getText returns null, the
   * field's default.
   */
  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static ItemServiceAssuranceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceAssuranceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout for this layout id into root, and adds the row to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemServiceAssuranceNewBinding>inflateInternal(inflater, R.layout.item_service_assurance_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemServiceAssuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceAssuranceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemServiceAssuranceNewBinding>inflateInternal(inflater, R.layout.item_service_assurance_new, null, false,
        component);
  }

  public static ItemServiceAssuranceNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemServiceAssuranceNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this layout, because the binding class is
    // chosen by layout id.
    return (ItemServiceAssuranceNewBinding) bind(component, view, R.layout.item_service_assurance_new);
  }
}
