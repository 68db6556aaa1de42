/*
 * Binds search_new_rank_list_item. It keeps typed references to an icon drawee view, a title
 * TextView and two LinearLayout rows, along with one typed variable of type
 * SearchRankModel.RankInfo. Instances come from inflate or bind; the overloads without a component
 * supply DataBindingUtil's default component and forward to the ones that name the layout id. The
 * setter is abstract and implemented by a subclass, and getRankInfo returns whatever was stored
 * last, or null before any set.
 */
package com.cylavik.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.search.R;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.wares.model.SearchRankModel;
import com.facebook.drawee.view.SimpleDraweeView;
import java.util.List;

/**
 * Binding for R.layout.search_new_rank_list_item; SearchNewRankListItemBindingImpl fills the views and variables.
 */
public abstract class SearchNewRankListItemBinding extends ViewDataBinding {
  /**
   * A Fresco SimpleDraweeView, so the icon's image goes through Fresco's drawee machinery rather
   * than a plain ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.LinearLayout firstLayout;

  @NonNull
  public final android.widget.LinearLayout secondLayout;

  /**
   * Typed as RankInfo, unlike the Object-typed variables of the other bindings here, so the
   * compiler rejects any other type passed to setRankInfo.
   */
  @Bindable
  protected SearchRankModel.RankInfo mRankInfo;

  protected SearchNewRankListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView icon,
      android.widget.TextView titleView,
      android.widget.LinearLayout firstLayout,
      android.widget.LinearLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public abstract void setRankInfo(@Nullable SearchRankModel.RankInfo rankInfo);

  @Nullable
  public SearchRankModel.RankInfo getRankInfo() {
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
        return ViewDataBinding.<SearchNewRankListItemBinding>inflateInternal(inflater, R.layout.search_new_rank_list_item, root, attachToRoot,
            component);
      }

      @NonNull
      public static SearchNewRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static SearchNewRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout_ attributes don't take effect until the
        // view is added to a container.
        return ViewDataBinding.<SearchNewRankListItemBinding>inflateInternal(inflater, R.layout.search_new_rank_list_item, null, false,
            component);
      }

      public static SearchNewRankListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static SearchNewRankListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchNewRankListItemBinding) bind(component, view, R.layout.search_new_rank_list_item);
      }
    }
