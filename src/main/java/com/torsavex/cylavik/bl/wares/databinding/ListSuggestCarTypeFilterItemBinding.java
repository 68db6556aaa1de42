/*
 * Holds the image, subtitle, row container and tag container views of a car-type filter item, plus
 * its model. A subclass supplies the views found in the layout and implements setModel to store
 * the model and schedule a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ListSuggestCarTypeFilterItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carPic;
  @NonNull
  public final android.widget.TextView subTitle;
  @NonNull
  public final android.widget.FrameLayout suggestLl;
  @NonNull
  public final android.widget.LinearLayout tagLl;
  /**
   * Read during binding and changed only through setModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel mModel;

  protected ListSuggestCarTypeFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView carPic,
      android.widget.TextView subTitle, android.widget.FrameLayout suggestLl,
      android.widget.LinearLayout tagLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carPic = carPic;
    this.subTitle = subTitle;
    this.suggestLl = suggestLl;
    this.tagLl = tagLl;
  }
  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model);
}
