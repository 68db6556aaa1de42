/*
 * Abstract binding for a small tag layout: a LinearLayout container wrapping an AppCompatTextView,
 * with a bindable text property whose setter the subclass implements to update both views.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LayoutLivingTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView tagView;

  @Bindable
  protected String text;

  protected LayoutLivingTagBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, AppCompatTextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tagView = tagView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setText(@Nullable String text);
}
