/*
 * Declares the views of a car-type suggestion row (an icon, a name text, the root frame and a tag
 * layout) and the filterItem slot that the concrete binding reads.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListSuggestFilterItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListSuggestCarTypeFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * Written by the subclass's setFilterItem. Null is allowed and hides the row on the next bind.
   */
  @Bindable
  protected ListSuggestFilterItemModel mFilterItem;

  /**
   * Only stores the views that the subclass hands in; they are final and annotated as non-null.
   */
  protected ListSuggestCarTypeFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView iconView, TextView nameView, FrameLayout rootLayout,
      LinearLayout tagLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.rootLayout = rootLayout;
    this.tagLayout = tagLayout;
  }

  public abstract void setFilterItem(@Nullable ListSuggestFilterItemModel filterItem);
}
