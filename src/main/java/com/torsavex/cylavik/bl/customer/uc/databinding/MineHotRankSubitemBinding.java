/*
 * Declares the view holder for one ranking row: an icon frame, a row container, a number text, a
 * title text, and icon and image drawee views, plus one bindable sub-item. A concrete subclass
 * implements setModel and writes the sub-item's fields into these views; the constructor only
 * stores the resolved references.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineHotRankSubitemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutIcon;

  @NonNull
  public final RelativeLayout layoutSubItems;

  @NonNull
  public final TextView tvConent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView viewIcon;

  @NonNull
  public final SimpleDraweeView viewImg;

  /**
   * Holds the sub-item last given to setModel. It is null for positions the parent card could not
   * fill, which hides the row.
   */
  @Bindable
  protected MineHotModel.ChannelSubItem mModel;

  protected MineHotRankSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutIcon, RelativeLayout layoutSubItems, TextView tvConent, TextView tvTitle,
      SimpleDraweeView viewIcon, SimpleDraweeView viewImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutIcon = layoutIcon;
    this.layoutSubItems = layoutSubItems;
    this.tvConent = tvConent;
    this.tvTitle = tvTitle;
    this.viewIcon = viewIcon;
    this.viewImg = viewImg;
  }

  /**
   * Stores the item and schedules a rebind; null hides the row.
   */
  public abstract void setModel(@Nullable MineHotModel.ChannelSubItem model);
}
