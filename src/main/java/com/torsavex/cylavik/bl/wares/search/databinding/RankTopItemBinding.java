/*
 * Declares the binding for one top-list row, which shows a top list entry as description text and
 * a remote icon with a divider below. The subclass constructor supplies the three views, and
 * setInfo takes the entry, which may be null.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.SearchService;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class RankTopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final View line;

  @Bindable
  protected SearchService.SearchRankModel.TopListModel info;

  protected RankTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, SimpleDraweeView icon, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.line = line;
  }

  public abstract void setInfo(
      @Nullable SearchService.SearchRankModel.TopListModel info);
}
