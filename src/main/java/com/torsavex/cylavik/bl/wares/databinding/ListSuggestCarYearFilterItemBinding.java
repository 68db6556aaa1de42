/*
 * Holds the subtitle, row container and tag container views of a car-year filter item, plus its
 * model. A subclass passes in the views found in the layout and implements setModel to store the
 * model and schedule a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ListSuggestCarYearFilterItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView subTitle;
  @NonNull
  public final android.widget.FrameLayout suggestLl;
  @NonNull
  public final android.widget.LinearLayout tagLl;
  /**
   * Read by the subclass during binding; change it through setModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel mModel;

  protected ListSuggestCarYearFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView subTitle, android.widget.FrameLayout suggestLl,
      android.widget.LinearLayout tagLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.suggestLl = suggestLl;
    this.tagLl = tagLl;
  }
  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model);
}
