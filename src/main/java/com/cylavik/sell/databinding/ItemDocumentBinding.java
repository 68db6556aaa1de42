/*
 * Typed access to item_document: two TextViews, tvDocument and tvFlag, handed in through the
 * constructor, and one text variable held as Object. setText is abstract; ItemDocumentBindingImpl
 * below stores the value, marks it dirty and requests a rebind, while getText returns the stored
 * field. The inflate overloads and bind create or attach an instance, and those without a
 * component use DataBindingUtil's default one.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.item_document; ItemDocumentBindingImpl fills the views and variables.
 */
public abstract class ItemDocumentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvDocument;

  @NonNull
  public final android.widget.TextView tvFlag;

  /**
   * Null until setText first stores a value; getText returns it as Object, with no conversion to a
   * String.
   */
  @Bindable
  protected Object mText;

  protected ItemDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvDocument,
      android.widget.TextView tvFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDocument = tvDocument;
    this.tvFlag = tvFlag;
  }

  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDocumentBinding>inflateInternal(inflater, R.layout.item_document, null, false,
        component);
  }

  public static ItemDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by the item_document layout id, so the view is expected to be that
   * layout's root.
   */
  public static ItemDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDocumentBinding) bind(component, view, R.layout.item_document);
  }
}
