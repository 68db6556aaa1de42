/*
 * Abstract binding for a screen layout with a list, a refresh container, loading, error and
 * empty-state views, an action text and three included sub-layout bindings. It holds a non-null
 * reference to each of these views and bindings. It also declares two bindable variables, a
 * compare-mode flag and a click listener. Subclasses implement the setters and locate the views,
 * then pass them to the constructor.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.swipe.recyclerview.SwipeRecyclerView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.framework.core.views.GzLoadingView;

public abstract class ActivityCFavoritesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivLoadFailed;

  /**
   * Observable flag. The subclass registers for its changes, so flipping its value re-runs
   * bindings without another setter call.
   */
  @Bindable
  protected ObservableBoolean mCompareMode;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final CollectCompareBottomLayoutBinding compareBottomLayout;

  @NonNull
  public final View layoutNoRecod;

  @NonNull
  public final FavoriteServiceLayoutBinding favoriteServiceLayout;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final GzLoadingView loadingLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final FixSmartRefreshLayout refreshView;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView tvNoDataOne;

  /**
   * Takes views the subclass has already located. _localFieldCount is the number of observable
   * slots the subclass tracks, one per case in its onFieldChange.
   */
  protected ActivityCFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView ivLoadFailed,
      CollectCompareBottomLayoutBinding compareBottomLayout, View layoutNoRecod,
      FavoriteServiceLayoutBinding favoriteServiceLayout, LinearLayout llError,
      GzLoadingView loadingLayout, SwipeRecyclerView recyclerView, TextView tvAction,
      FixSmartRefreshLayout refreshView, MineTitleLayoutBinding titleLayout,
      TextView tvNoDataOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.ivLoadFailed = ivLoadFailed;
    this.compareBottomLayout = compareBottomLayout;
    // Links the included binding to this one, so a rebind the included binding requests is routed
    // to this parent.
    setContainedBinding(this.compareBottomLayout);
    this.layoutNoRecod = layoutNoRecod;
    this.favoriteServiceLayout = favoriteServiceLayout;
    setContainedBinding(this.favoriteServiceLayout);
    this.llError = llError;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.refreshView = refreshView;
    this.titleLayout = titleLayout;
    setContainedBinding(this.titleLayout);
    this.tvNoDataOne = tvNoDataOne;
  }

  /**
   * Null is allowed. The implementation then binds as though compare mode were off and hides the
   * compare bar.
   */
  public abstract void setCompareMode(@Nullable ObservableBoolean CompareMode);

  /**
   * With a null listener, clicks on the action text do nothing, because the listener is looked up
   * at click time.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
