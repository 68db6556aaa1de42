/*
 * Typed handle for home_recommend_layout that keeps its views as final fields. The inflate methods
 * build it through DataBindingUtil, and HomeRecommendLayoutBindingImpl provides the views.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.view.MyExpandRecyclerView;
import com.cylavik.home.R;

public abstract class HomeRecommendLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final MyExpandRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  protected HomeRecommendLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView btnMore, MyExpandRecyclerView recyclerView, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.btnMore = btnMore;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @NonNull
  public static HomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, or null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return (HomeRecommendLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.home_recommend_layout, null, false, component);
  }
}
