/*
 * Declares the binding for a ranking-card list item: a flex-box recycler view plus three bindable
 * values (isTop, rankCardInfo and a click listener). ItemAddBuyCarListRankingCarBindingImpl
 * implements their abstract setters and turns them into view updates.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.RankCardInfo;
import com.torsavex.cylavik.bls.flexbox.GZFlexBoxRecyclerView;

public abstract class ItemAddBuyCarListRankingCarBinding extends ViewDataBinding {
  @NonNull
  public final GZFlexBoxRecyclerView recyclerView;

  @Bindable
  protected Boolean isTop;

  @Bindable
  protected RankCardInfo rankCardInfo;

  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the Impl passes 0.
   */
  protected ItemAddBuyCarListRankingCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GZFlexBoxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setIsTop(@Nullable Boolean isTop);

  public abstract void setRankCardInfo(@Nullable RankCardInfo rankCardInfo);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
