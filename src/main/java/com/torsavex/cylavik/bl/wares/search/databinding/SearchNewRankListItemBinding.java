/*
 * Holds the ten views of search_new_rank_list_item and one bindable variable, a RankInfo, along
 * with the static inflate and bind entry points. The variable lives in the protected mRankInfo.
 * getRankInfo reads it directly, while writes go through the abstract setRankInfo so the subclass
 * can record the change and schedule a rebind. The inflate overloads all end in the four-argument
 * form, which inflates the layout and returns the binding; bind wraps a root inflated elsewhere.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.search.R;

/**
 * Binding for R.layout.search_new_rank_list_item; SearchNewRankListItemBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class SearchNewRankListItemBinding extends ViewDataBinding {
  /**
   * A SimpleDraweeView, so images are set on it through that view's own API rather than as a plain
   * ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.LinearLayout secondLayout;

  @NonNull
  public final android.widget.LinearLayout firstLayout;

  /**
   * Typed as plain View, so this and the next two fields offer only View methods unless the caller
   * casts them.
   */
  @NonNull
  public final android.view.View searchTitleBar;

  @NonNull
  public final android.view.View historyLayoutB;

  @NonNull
  public final android.view.View sugLayout;

  @NonNull
  public final android.widget.TextView more;

  @NonNull
  public final android.widget.LinearLayout top;

  @NonNull
  public final android.widget.LinearLayout rank;

  @Bindable
  protected com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.RankInfo mRankInfo;

  protected SearchNewRankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView icon,
      android.widget.TextView titleView,
      android.widget.LinearLayout secondLayout,
      android.widget.LinearLayout firstLayout,
      android.view.View searchTitleBar,
      android.view.View historyLayoutB,
      android.view.View sugLayout,
      android.widget.TextView more,
      android.widget.LinearLayout top,
      android.widget.LinearLayout rank) {
    // Views are stored in the order the subclass passes them; a wrong order would put the wrong
    // view behind a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.secondLayout = secondLayout;
    this.firstLayout = firstLayout;
    this.searchTitleBar = searchTitleBar;
    this.historyLayoutB = historyLayoutB;
    this.sugLayout = sugLayout;
    this.more = more;
    this.top = top;
    this.rank = rank;
  }

  /**
   * Implementations store the value in mRankInfo and request a rebind; null is accepted.
   */
  public abstract void setRankInfo(@Nullable com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.RankInfo rankInfo);

  @Nullable
  public com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.RankInfo getRankInfo() {
    // Returns the last stored value, or null if nothing has been set.
    return mRankInfo;
  }

  @NonNull
  public static SearchNewRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchNewRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and binds its root; the binding type is fixed
    // by the type argument.
    return ViewDataBinding.<SearchNewRankListItemBinding>inflateInternal(inflater, R.layout.search_new_rank_list_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static SearchNewRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the view comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchNewRankListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchNewRankListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of search_new_rank_list_item for the cast to succeed.
    return (SearchNewRankListItemBinding) bind(component, view, R.layout.search_new_rank_list_item);
  }
}
