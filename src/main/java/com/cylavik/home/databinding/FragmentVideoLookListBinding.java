/*
 * Typed handle for the fragment_video_look_list layout. It holds that layout's views as final
 * fields, including two nested bindings for the title bar and the filter bar. Its static inflate
 * methods create it through DataBindingUtil. FragmentVideoLookListBindingImpl supplies the views
 * by slot position and does the rebinding work.
 */
package com.cylavik.home.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.home.R;

public abstract class FragmentVideoLookListBinding extends ViewDataBinding {

  @NonNull
  public final FixSmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutVideoListFilterBarBinding filterBarBinding;

  @NonNull
  public final ImageView loadFailedImage;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final View loadingLayout;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final LayoutVideoLookTitleBarBinding titleBarBinding;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView noDataOneText;

  @NonNull
  public final TextView noDataViewText;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Receives every view already resolved by the subclass. localFieldCount is the number of
   * observed sub-objects, and the subclass passes 2 for the two nested bindings.
   */
  protected FragmentVideoLookListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FixSmartRefreshLayout refreshLayout, LayoutVideoListFilterBarBinding filterBarBinding,
      ImageView loadFailedImage, LinearLayout noDataLayout, LinearLayout errorLayout, View loadingLayout,
      TextView refreshButton, LayoutVideoLookTitleBarBinding titleBarBinding, View topLine, TextView noDataOneText,
      TextView noDataViewText, RecyclerView videoRecyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.filterBarBinding = filterBarBinding;
    // Registers the nested filter-bar binding as contained in this one, so it is tied to this
    // binding's rebinding. The same is done for the title bar below.
    setContainedBinding(this.filterBarBinding);
    this.loadFailedImage = loadFailedImage;
    this.noDataLayout = noDataLayout;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
    this.refreshButton = refreshButton;
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
    this.topLine = topLine;
    this.noDataOneText = noDataOneText;
    this.noDataViewText = noDataViewText;
    this.videoRecyclerView = videoRecyclerView;
  }

  @NonNull
  public static FragmentVideoLookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoLookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class registered for this layout.
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return (FragmentVideoLookListBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_video_look_list, root, attachToRoot, component);
  }
}
