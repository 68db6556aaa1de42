/*
 * Declares the binding for a rank list row that shows a car rank entry. The row has description
 * text, an image view for a remote icon, a position icon, position text and a divider, all five
 * supplied by the subclass constructor.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.SearchService;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RankListNewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView posIcon;

  @NonNull
  public final TextView posTv;

  @Bindable
  protected SearchService.SearchRankModel.CarRankModel info;

  protected RankListNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, SimpleDraweeView icon, View line, ImageView posIcon, TextView posTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.line = line;
    this.posIcon = posIcon;
    this.posTv = posTv;
  }

  /**
   * Implementations store the entry, which may be null, and schedule a rebind.
   */
  public abstract void setInfo(
      @Nullable SearchService.SearchRankModel.CarRankModel info);
}
