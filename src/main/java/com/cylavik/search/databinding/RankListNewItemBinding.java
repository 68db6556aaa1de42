/*
 * Provides the typed binding for the new rank-list item: ten views of the layout as public final
 * fields, plus one bindable CarRankModel. The subclass's constructor passes the views in, in
 * parameter order, so each field is set once and never reassigned. inflate builds the item from
 * the layout and bind wraps an item already inflated. Overloads without a component use
 * DataBindingUtil's default, and all of them end in ViewDataBinding with this layout's id.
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

/**
 * Binding for R.layout.rank_list_new_item; RankListNewItemBindingImpl fills the views and variables.
 */
public abstract class RankListNewItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.TextView descView;

  /**
   * A Fresco SimpleDraweeView, so images go onto it through Fresco rather than a plain ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;

  @NonNull
  public final android.view.View iconView;

  @NonNull
  public final android.view.View line;

  @NonNull
  public final android.view.View lineView;

  @NonNull
  public final android.widget.ImageView posIcon;

  @NonNull
  public final android.widget.ImageView posIconView;

  @NonNull
  public final android.widget.TextView posTextView;

  @NonNull
  public final android.widget.TextView posTv;

  /**
   * Read back by getCarRankModel; only the subclass's setter writes it.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.wares.model.SearchRankModel.CarRankModel mCarRankModel;

  /**
   * The arguments must follow the field order. Several share a type, such as desc, descView,
   * posTextView and posTv, so a swap would compile and still bind the wrong view.
   */
  protected RankListNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView desc,
      android.widget.TextView descView,
      com.facebook.drawee.view.SimpleDraweeView icon,
      android.view.View iconView,
      android.view.View line,
      android.view.View lineView,
      android.widget.ImageView posIcon,
      android.widget.ImageView posIconView,
      android.widget.TextView posTextView,
      android.widget.TextView posTv) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.descView = descView;
    this.icon = icon;
    this.iconView = iconView;
    this.line = line;
    this.lineView = lineView;
    this.posIcon = posIcon;
    this.posIconView = posIconView;
    this.posTextView = posTextView;
    this.posTv = posTv;
  }

  /**
   * Abstract, so the subclass decides how setting the model updates the views.
   */
  public abstract void setCarRankModel(@Nullable com.torsavex.cylavik.bls.wares.model.SearchRankModel.CarRankModel carRankModel);

  @Nullable
  public com.torsavex.cylavik.bls.wares.model.SearchRankModel.CarRankModel getCarRankModel() {
    return mCarRankModel;
  }

  @NonNull
  public static RankListNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankListNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the item's root view.
    return ViewDataBinding.<RankListNewItemBinding>inflateInternal(inflater, R.layout.rank_list_new_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static RankListNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankListNewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item gets layout params only when it is added to a
    // container.
    return ViewDataBinding.<RankListNewItemBinding>inflateInternal(inflater, R.layout.rank_list_new_item, null, false,
        component);
  }

  public static RankListNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RankListNewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rank_list_new_item.
    return (RankListNewItemBinding) bind(component, view, R.layout.rank_list_new_item);
  }
}
