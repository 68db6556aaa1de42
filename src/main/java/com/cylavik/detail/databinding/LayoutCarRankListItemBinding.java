/*
 * Abstract binding for one car-rank list item: it exposes nine views and a bindable
 * CarRankListModel.ListBean item. Subclasses decide how setItem fills the views, and the static
 * inflate methods inflate layout_car_rank_list_item and return its binding.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.CarRankListModel;
import com.oblalor.android.view.linechart.LineChartView;
import com.cylavik.detail.R;

public abstract class LayoutCarRankListItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final LineChartView lineChart;
  @NonNull
  public final SimpleDraweeView avatar;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final AppCompatTextView priceText;
  @NonNull
  public final AppCompatTextView subtitleText;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final AppCompatTextView titleText;
  /**
   * The bindable item that setItem stores for the next binding pass.
   */
  @Bindable
  protected CarRankListModel.ListBean mItem;
  /**
   * Stores each passed view in its public final field after the base constructor has set up
   * localFieldCount observed slots.
   */
  protected LayoutCarRankListItemBinding(Object bindingComponent, View root, int localFieldCount
      , AppCompatImageView imageView, ConstraintLayout container, LineChartView lineChart, LinearLayout infoLayout, RelativeLayout headerLayout, SimpleDraweeView avatar, AppCompatTextView titleText, AppCompatTextView priceText, AppCompatTextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
      this.headerLayout = headerLayout;
      this.infoLayout = infoLayout;
      this.lineChart = lineChart;
      this.avatar = avatar;
      this.imageView = imageView;
      this.priceText = priceText;
      this.subtitleText = subtitleText;
      this.container = container;
      this.titleText = titleText;
  }
  /**
   * Implementations store the item, which may be null, and request a rebind.
   */
  public abstract void setItem(@Nullable CarRankListModel.ListBean Item);
  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is also
   * added to root.
   */
  @NonNull
  public static LayoutCarRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The result is cast to this type, so it holds only if layout_car_rank_list_item maps to this
   * binding class.
   */
  @NonNull
  @Deprecated
  public static LayoutCarRankListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (LayoutCarRankListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_car_rank_list_item, root, attachToRoot, bindingComponent);
  }
}
