/*
 * Provides the typed binding for the rank top item: five layout views as public final fields, plus
 * one bindable TopListModel. The subclass constructor supplies the views in parameter order.
 * inflate creates the item from the layout and bind wraps existing views. Overloads without a
 * component substitute DataBindingUtil's default before reaching ViewDataBinding with this
 * layout's id.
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
 * Binding for R.layout.rank_top_item; RankTopItemBindingImpl fills the views and variables.
 */
public abstract class RankTopItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.TextView descView;

  /**
   * A Fresco SimpleDraweeView rather than a plain ImageView.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView icon;

  @NonNull
  public final android.view.View iconView;

  @NonNull
  public final android.view.View line;

  /**
   * Returned by getTopListModel and written only through the subclass's setTopListModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.wares.model.SearchRankModel.TopListModel mTopListModel;

  /**
   * Same-typed parameters (desc and descView are both TextView, iconView and line both View) must
   * be passed in order, because a swap compiles but binds the wrong view.
   */
  protected RankTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView desc,
      android.widget.TextView descView,
      com.facebook.drawee.view.SimpleDraweeView icon,
      android.view.View iconView,
      android.view.View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.descView = descView;
    this.icon = icon;
    this.iconView = iconView;
    this.line = line;
  }

  /**
   * Abstract, so the subclass stores the value that getTopListModel returns.
   */
  public abstract void setTopListModel(@Nullable com.torsavex.cylavik.bls.wares.model.SearchRankModel.TopListModel topListModel);

  @Nullable
  public com.torsavex.cylavik.bls.wares.model.SearchRankModel.TopListModel getTopListModel() {
    return mTopListModel;
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; with false, only layout params are taken from root.
    return ViewDataBinding.<RankTopItemBinding>inflateInternal(inflater, R.layout.rank_top_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RankTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout params until it is added to one.
    return ViewDataBinding.<RankTopItemBinding>inflateInternal(inflater, R.layout.rank_top_item, null, false,
        component);
  }

  public static RankTopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RankTopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from rank_top_item.
    return (RankTopItemBinding) bind(component, view, R.layout.rank_top_item);
  }
}
