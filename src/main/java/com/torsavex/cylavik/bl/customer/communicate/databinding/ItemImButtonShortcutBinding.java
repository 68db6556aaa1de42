/*
 * Gives typed access to the item_im_button_shortcut layout and holds four untyped variables for
 * it: the image url, a click listener, a question and a label. Callers set them through the
 * abstract setters, which the subclass implements by storing into these protected fields. The
 * static inflate and bind overloads all pass this layout's id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. No view of the layout is exposed as a
 * field.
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
 * Binding for R.layout.item_im_button_shortcut; ItemImButtonShortcutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImButtonShortcutBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value including null is accepted, and readers must cast it.
   */
  @Nullable
  protected Object mImgUrl;

  /**
   * Set through setOnClickListener; null until that runs.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  @Nullable
  protected Object mQuestion;

  @Nullable
  protected Object mStrLabel;

  /**
   * Takes only the local field count, because no views are passed in.
   */
  protected ItemImButtonShortcutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgUrl(@Nullable Object imgUrl);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setQuestion(@Nullable Object question);

  public abstract void setStrLabel(@Nullable Object strLabel);

  @NonNull
  public static ItemImButtonShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, the one place the layout id is named for inflation.
   */
  @NonNull
  public static ItemImButtonShortcutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImButtonShortcutBinding>inflateInternal(inflater, R.layout.item_im_button_shortcut, root, attachToRoot,
        component);
  }

  /**
   * Inflates without a parent, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ItemImButtonShortcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImButtonShortcutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from item_im_button_shortcut.
   */
  public static ItemImButtonShortcutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImButtonShortcutBinding) bind(component, view, R.layout.item_im_button_shortcut);
  }
}
