/*
 * Holds the views of the city search layout that callers reach directly, handed in by the subclass
 * constructor from its mapped views. Its only behaviour is linking the included title bar binding
 * to this one, so the two rebind together.
 */
package com.cylavik.lbs.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of search_city_layout for the lbs city search: result list, suggestions, empty state
 * and the included result title bar.
 */
public abstract class SearchCityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchCityResultTitleLayoutBinding resultTitleBinding;

  @NonNull
  public final NestedScrollView scrollSuggest;

  protected SearchCityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataLayout, RecyclerView recyclerView,
      SearchCityResultTitleLayoutBinding resultTitleBinding, NestedScrollView scrollSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLayout = noDataLayout;
    this.recyclerView = recyclerView;
    this.resultTitleBinding = resultTitleBinding;
    // setContainedBinding makes this binding the container of the title bar binding. A rebind that
    // the title bar requests is then forwarded here and runs through this binding's
    // executeBindings.
    setContainedBinding(this.resultTitleBinding);
    this.scrollSuggest = scrollSuggest;
  }
}
