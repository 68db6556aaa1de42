/*
 * Exposes the eighteen views of R.layout.view_home_gold_mind_view_expand as final, non-null
 * fields: ImageViews for backgrounds, icons and content, LinearLayouts for the title background,
 * address and title content, TextViews for the title, address and descriptions, and a placeholder
 * View. Inflation and binding run through static overloads that pass this layout's id to
 * ViewDataBinding. The subclass works out which inflated view goes to which field and passes them
 * to the protected constructor in one fixed order.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeGoldMindViewExpandBinding extends ViewDataBinding {
  /**
   * Like the other fields, this is assigned once in the constructor and never changes.
   */
  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final ImageView ivContentImg;

  @NonNull
  public final ImageView ivIconLoc0;

  @NonNull
  public final ImageView ivIconLoc1;

  @NonNull
  public final ImageView ivLocationIcon;

  @NonNull
  public final ImageView ivTitleBgCenter;

  @NonNull
  public final ImageView ivTitleBgLeft;

  @NonNull
  public final ImageView ivTitleBgRight;

  @NonNull
  public final ImageView ivTitleLoc0;

  @NonNull
  public final ImageView ivTitleLoc1;

  /**
   * Appears as the first tagged slot in the subclass, which places it before the id-mapped title
   * background images.
   */
  @NonNull
  public final LinearLayout layoutTitleBg;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDescLoc0;

  @NonNull
  public final TextView tvDescLoc1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so only base View calls apply.
   */
  @NonNull
  public final View vTitlePlaceHolder;

  /**
   * There are eighteen view parameters in alphabetical field order; the subclass casts each slot
   * into this position, so renaming or adding a field means reordering those casts too.
   */
  protected ViewHomeGoldMindViewExpandBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivContentBg, ImageView ivContentImg, ImageView ivIconLoc0,
      ImageView ivIconLoc1, ImageView ivLocationIcon, ImageView ivTitleBgCenter,
      ImageView ivTitleBgLeft, ImageView ivTitleBgRight, ImageView ivTitleLoc0,
      ImageView ivTitleLoc1, LinearLayout layoutTitleBg, LinearLayout llAddress,
      LinearLayout llTitleContent, TextView tvAddress, TextView tvDescLoc0, TextView tvDescLoc1,
      TextView tvTitle, View vTitlePlaceHolder) {
    // The base class gets the root and the local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContentBg = ivContentBg;
    this.ivContentImg = ivContentImg;
    this.ivIconLoc0 = ivIconLoc0;
    this.ivIconLoc1 = ivIconLoc1;
    this.ivLocationIcon = ivLocationIcon;
    this.ivTitleBgCenter = ivTitleBgCenter;
    this.ivTitleBgLeft = ivTitleBgLeft;
    this.ivTitleBgRight = ivTitleBgRight;
    this.ivTitleLoc0 = ivTitleLoc0;
    this.ivTitleLoc1 = ivTitleLoc1;
    this.layoutTitleBg = layoutTitleBg;
    this.llAddress = llAddress;
    this.llTitleContent = llTitleContent;
    this.tvAddress = tvAddress;
    this.tvDescLoc0 = tvDescLoc0;
    this.tvDescLoc1 = tvDescLoc1;
    this.tvTitle = tvTitle;
    this.vTitlePlaceHolder = vTitlePlaceHolder;
  }

  @NonNull
  public static ViewHomeGoldMindViewExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeGoldMindViewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent and attach flag through unchanged with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the expand tree unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_expand, null, false, component);
  }

  public static ViewHomeGoldMindViewExpandBinding bind(@NonNull View view) {
    // Wraps a tree that already exists; the lookup is keyed by this layout's id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGoldMindViewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // All inflation with a parent ends here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_home_gold_mind_view_expand, parent, attachToParent, component);
  }

  @Deprecated
  public static ViewHomeGoldMindViewExpandBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base bind resolves this layout's id.
    return (ViewHomeGoldMindViewExpandBinding)bind(component, view, R.layout.view_home_gold_mind_view_expand);
  }
}
