/*
 * Gives typed access to the item_im_qa_text layout and holds its four variables: content, icon,
 * name and a click listener. Each is set through an abstract setter, which the subclass fills in
 * by storing into these protected fields. No view is exposed as a field. The static inflate and
 * bind overloads pass this layout's id to ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.item_im_qa_text; ItemImQaTextBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImQaTextBinding extends ViewDataBinding {
  /**
   * Object-typed, so any value or null is accepted; it is null until setContent runs.
   */
  @Nullable
  protected Object mContent;

  @Nullable
  protected Object mIcon;

  @Nullable
  protected Object mName;

  /**
   * Listener kept for the layout; null until it is set.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  /**
   * Takes only the local field count, since no views are passed in.
   */
  protected ItemImQaTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContent(@Nullable Object content);

  public abstract void setIcon(@Nullable Object icon);

  public abstract void setName(@Nullable Object name);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @NonNull
  public static ItemImQaTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads all end here, where the layout id is named.
   */
  @NonNull
  public static ItemImQaTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImQaTextBinding>inflateInternal(inflater, R.layout.item_im_qa_text, root, attachToRoot,
        component);
  }

  /**
   * Inflates unattached, so the caller must add getRoot() to a parent.
   */
  @NonNull
  public static ItemImQaTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImQaTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_im_qa_text.
   */
  public static ItemImQaTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImQaTextBinding) bind(component, view, R.layout.item_im_qa_text);
  }
}
