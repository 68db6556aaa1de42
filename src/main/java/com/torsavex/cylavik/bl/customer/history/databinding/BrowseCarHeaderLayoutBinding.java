/*
 * Holds the three views of the browse car-header layout: the root LinearLayout, a RecyclerView and
 * a title TextView. It declares no bindable variables, so callers fill the views directly through
 * these fields.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BrowseCarHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutHeaderCars;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  protected BrowseCarHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutHeaderCars, RecyclerView recyclerView,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeaderCars = layoutHeaderCars;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }
}
