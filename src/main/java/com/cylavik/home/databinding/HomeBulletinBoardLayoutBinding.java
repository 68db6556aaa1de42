/*
 * Binding for home_bulletin_board_layout, which exposes no view fields, only the root, and two
 * bindable variables typed as Object: clickListener and text. The setters are abstract so the
 * subclass can store each value, record its dirty bit and request a rebind, while the getters read
 * the protected fields. The static inflate and bind methods create or attach an instance for this
 * layout id.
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
 * Binding for R.layout.home_bulletin_board_layout; HomeBulletinBoardLayoutBindingImpl fills the views and variables.
 */
public abstract class HomeBulletinBoardLayoutBinding extends ViewDataBinding {
  @Bindable
  protected Object mClickListener;

  /**
   * Typed as Object, so any value can be stored; BR.text identifies it in notifications.
   */
  @Bindable
  protected Object mText;

  /**
   * Only the root and the local field count reach the base class, since the layout has no
   * id-mapped views.
   */
  protected HomeBulletinBoardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so that storing the listener also marks the subclass's dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, so that storing the text also marks the subclass's dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setText(@Nullable Object text);

  @Nullable
  public Object getText() {
    return mText;
  }

  @NonNull
  public static HomeBulletinBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBulletinBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBulletinBoardLayoutBinding>inflateInternal(inflater, R.layout.home_bulletin_board_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeBulletinBoardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBulletinBoardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached and without a parent's
    // layout params.
    return ViewDataBinding.<HomeBulletinBoardLayoutBinding>inflateInternal(inflater, R.layout.home_bulletin_board_layout, null, false,
        component);
  }

  public static HomeBulletinBoardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBulletinBoardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_bulletin_board_layout, since the
    // lookup is keyed by that layout id.
    return (HomeBulletinBoardLayoutBinding) bind(component, view, R.layout.home_bulletin_board_layout);
  }
}
