/*
 * Declares the binding for one rank list row. A subclass constructor supplies the fixed row
 * container and divider views. The bindable position text and car rank entry are kept here for a
 * subclass to render.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.SearchService;

public abstract class RankListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final View line;

  @Bindable
  protected String pos;

  @Bindable
  protected SearchService.SearchRankModel.CarRankModel carRankModel;

  protected RankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLl, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.line = line;
  }
}
