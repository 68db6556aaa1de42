/*
 * Base binding for the special tab view. It exposes the ImageView ivSpecialIcon and the
 * RelativeLayout rlSpecialTab, and keeps two bindable variables, a click listener and an image URL
 * string, whose setters the subclass implements. Instances come from the static inflate methods,
 * which inflate R.layout.special_tab_view_layout, or from bind on a view already inflated from
 * that layout.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.home.R;

/**
 * Binding for R.layout.special_tab_view_layout; SpecialTabViewLayoutBindingImpl fills the views and variables.
 */
public abstract class SpecialTabViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivSpecialIcon;

  @NonNull
  public final android.widget.RelativeLayout rlSpecialTab;

  /**
   * Both variables are null until their setters run. The getters return them unchanged and never
   * read the views.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  @Bindable
  protected java.lang.String mImageUrl;

  protected SpecialTabViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivSpecialIcon,
      android.widget.RelativeLayout rlSpecialTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSpecialIcon = ivSpecialIcon;
    this.rlSpecialTab = rlSpecialTab;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setImageUrl(@Nullable java.lang.String imageUrl);

  @Nullable
  public java.lang.String getImageUrl() {
    return mImageUrl;
  }

  /**
   * Without a component argument, DataBindingUtil.getDefaultComponent() is used. attachToRoot
   * decides whether the new view is added to root.
   */
  @NonNull
      public static SpecialTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static SpecialTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SpecialTabViewLayoutBinding>inflateInternal(inflater, R.layout.special_tab_view_layout, root, attachToRoot,
            component);
      }

      /**
       * Inflates with no parent, since root is null and attachToRoot is false. The caller must add
       * the returned root view itself.
       */
      @NonNull
      public static SpecialTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static SpecialTabViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SpecialTabViewLayoutBinding>inflateInternal(inflater, R.layout.special_tab_view_layout, null, false,
            component);
      }

      public static SpecialTabViewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      /**
       * The view must be the root of a special_tab_view_layout and carry its layout tag. The
       * binding found for it is cast to this class.
       */
      public static SpecialTabViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpecialTabViewLayoutBinding) bind(component, view, R.layout.special_tab_view_layout);
      }
    }
