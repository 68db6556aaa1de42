/*
 * Declares the binding for the search screen layout. It holds the container, the two recycler
 * views, and the scrolling suggestion area with its inner linear layout. It also holds child
 * bindings for the title bar, the hot/history section and the suggestion popup. The subclass
 * constructor supplies all of these, and setSearchModel takes the screen's observable model, which
 * may be null.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.bl.wares.search.model.SearchObservableModel;

public abstract class SearchActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * A child binding, not a plain view: this included layout and the title bar and suggestion
   * layouts below each keep their own binding object, reached through these fields.
   */
  @NonNull
  public final SearchHotSectionLayoutBinding historyLayoutB;

  @NonNull
  public final RecyclerView rankRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout scrllWrapedLl;

  @NonNull
  public final NestedScrollView scrollSug;

  @NonNull
  public final SearchActivityTitleBarLayoutBinding searchTitleBar;

  @NonNull
  public final SearchSuggestionPopLayoutBinding sugLayout;

  /**
   * Kept for a subclass to read when binding; it is set through setSearchModel.
   */
  @Bindable
  protected SearchObservableModel searchModel;

  protected SearchActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout containerLayout, SearchHotSectionLayoutBinding historyLayoutB,
      RecyclerView rankRecyclerView, RecyclerView recyclerView, LinearLayout scrllWrapedLl,
      NestedScrollView scrollSug, SearchActivityTitleBarLayoutBinding searchTitleBar,
      SearchSuggestionPopLayoutBinding sugLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.historyLayoutB = historyLayoutB;
    this.rankRecyclerView = rankRecyclerView;
    this.recyclerView = recyclerView;
    this.scrllWrapedLl = scrllWrapedLl;
    this.scrollSug = scrollSug;
    this.searchTitleBar = searchTitleBar;
    this.sugLayout = sugLayout;
  }

  public abstract void setSearchModel(@Nullable SearchObservableModel searchModel);
}
