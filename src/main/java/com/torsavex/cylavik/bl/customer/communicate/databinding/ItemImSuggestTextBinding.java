/*
 * Gives typed access to the item_im_suggest_text layout and holds four untyped variables: an image
 * url, a click listener, a question and a label. The subclass implements the abstract setters by
 * storing into these protected fields. The layout exposes no view as a field. Every static inflate
 * and bind overload passes this layout's id to ViewDataBinding, using DataBindingUtil's default
 * component when none is supplied.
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
 * Binding for R.layout.item_im_suggest_text; ItemImSuggestTextBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImSuggestTextBinding extends ViewDataBinding {
  /**
   * Held as Object, so any value or null fits, and readers must cast it.
   */
  @Nullable
  protected Object mImgUrl;

  /**
   * Null until setOnClickListener is called.
   */
  @Nullable
  protected android.view.View.OnClickListener mOnClickListener;

  @Nullable
  protected Object mQuestion;

  @Nullable
  protected Object mStrLabel;

  /**
   * Only the local field count is passed up, since no views are handed in.
   */
  protected ItemImSuggestTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImgUrl(@Nullable Object imgUrl);

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  public abstract void setQuestion(@Nullable Object question);

  public abstract void setStrLabel(@Nullable Object strLabel);

  @NonNull
  public static ItemImSuggestTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads reach this one, the single place the layout id is named for inflation.
   */
  @NonNull
  public static ItemImSuggestTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImSuggestTextBinding>inflateInternal(inflater, R.layout.item_im_suggest_text, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches getRoot() itself.
   */
  @NonNull
  public static ItemImSuggestTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImSuggestTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assumes the view came from item_im_suggest_text, otherwise the cast does not hold.
   */
  public static ItemImSuggestTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImSuggestTextBinding) bind(component, view, R.layout.item_im_suggest_text);
  }
}
