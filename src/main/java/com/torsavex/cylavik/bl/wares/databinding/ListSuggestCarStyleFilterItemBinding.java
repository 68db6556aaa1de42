/*
 * Holds the subtitle, row container, tag container and title views of a car-style filter item,
 * together with its model. Subclasses pass the views found in the layout to the constructor and
 * implement setModel to store the model and schedule a rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ListSuggestCarStyleFilterItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView subTitle;
  @NonNull
  public final android.widget.FrameLayout suggestLl;
  @NonNull
  public final android.widget.LinearLayout tagLl;
  @NonNull
  public final android.widget.TextView title;
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel mModel;

  protected ListSuggestCarStyleFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView subTitle, android.widget.FrameLayout suggestLl,
      android.widget.LinearLayout tagLl, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.suggestLl = suggestLl;
    this.tagLl = tagLl;
    this.title = title;
  }
  public abstract void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel Model);
}
