/*
 * Declares the binding for a rank list row. It has two LinearLayout fields, itemLl and rankTitle,
 * which the subclass constructor fills, and the RankInfo the row shows; setRankInfo is left to the
 * subclass, which also turns that value into text.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.SearchRankModel;

public abstract class SearchRankListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final LinearLayout rankTitle;

  @Bindable
  protected SearchRankModel.RankInfo mRankInfo;

  protected SearchRankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLl, LinearLayout rankTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.rankTitle = rankTitle;
  }

  public abstract void setRankInfo(@Nullable SearchRankModel.RankInfo rankInfo);
}
