/*
 * Declares a selectable list row with one label view and three bindable values: a click listener,
 * a title string and a nullable Boolean selection flag. The subclass maps them onto the row: the
 * title to the label text, the flag to an image's visibility and the listener to the row root.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotifyPermitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSelectLabel1;

  @Bindable
  protected View.OnClickListener onClickListener;
  @Bindable
  protected String title;
  @Bindable
  protected Boolean selectItem;

  protected ItemNotifyPermitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView tvSelectLabel1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSelectLabel1 = tvSelectLabel1;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSelectItem(@Nullable Boolean selectItem);

}
