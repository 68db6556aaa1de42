/*
 * Declares the view holder for a ranking card: a root linear container, a header binding, three
 * sub-item bindings of the same type and one bindable channel item. A concrete subclass implements
 * setModel and fills these views from the item. The constructor only stores references that the
 * subclass has already resolved from the inflated layout.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel;

public abstract class MineHotRankItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MineHotRankSubitemBinding mineHotRankSubitem0;

  @NonNull
  public final MineHotRankSubitemBinding mineHotRankSubitem1;

  @NonNull
  public final MineHotRankSubitemBinding mineHotRankSubitem2;

  @NonNull
  public final MineHotHeaderItemBinding mineHotRankTitle;

  /**
   * Holds the last channel item given to setModel. It may be null, and then the card content is
   * hidden.
   */
  @Bindable
  protected MineHotModel.ChannelItem mModel;

  protected MineHotRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, MineHotRankSubitemBinding mineHotRankSubitem0,
      MineHotRankSubitemBinding mineHotRankSubitem1, MineHotRankSubitemBinding mineHotRankSubitem2,
      MineHotHeaderItemBinding mineHotRankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.mineHotRankSubitem0 = mineHotRankSubitem0;
    this.mineHotRankSubitem1 = mineHotRankSubitem1;
    this.mineHotRankSubitem2 = mineHotRankSubitem2;
    this.mineHotRankTitle = mineHotRankTitle;
  }

  /**
   * Stores the item and schedules a rebind. Null is accepted and clears every row and the header.
   */
  public abstract void setModel(@Nullable MineHotModel.ChannelItem model);
}
