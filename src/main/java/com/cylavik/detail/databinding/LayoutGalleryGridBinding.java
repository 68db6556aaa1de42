/*
 * Wraps a grid view and an included picture-title binding for R.layout.layout_gallery_grid. It
 * declares no bindable variables of its own. The constructor registers the included binding with
 * this one, so the two act as one binding tree. The static inflate and bind overloads add the
 * default component when none is given, then hand off to ViewDataBinding.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_gallery_grid; LayoutGalleryGridBindingImpl fills the views and variables.
 */
public abstract class LayoutGalleryGridBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalor.android.view.MyGridView gridView;

  /**
   * Binding of an included layout rather than a plain view. It is exposed so callers can set the
   * title's own variables directly.
   */
  @NonNull
  public final com.cylavik.detail.databinding.ItemDetailPicTitleBinding detailPicTitle;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field table, and both children
   * are stored in final fields.
   */
  protected LayoutGalleryGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.MyGridView gridView,
      com.cylavik.detail.databinding.ItemDetailPicTitleBinding detailPicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.detailPicTitle = detailPicTitle;
    // Links the included binding to this one, so pending updates on the title are carried out as
    // part of this binding's pass instead of separately.
    setContainedBinding(this.detailPicTitle);
  }

  @NonNull
      public static LayoutGalleryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutGalleryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and root non-null, root only supplies layout params, and the
        // grid is not added to it.
        return ViewDataBinding.<LayoutGalleryGridBinding>inflateInternal(inflater, R.layout.layout_gallery_grid, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutGalleryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false inflate the grid detached.
        return ViewDataBinding.<LayoutGalleryGridBinding>inflateInternal(inflater, R.layout.layout_gallery_grid, null, false,
            component);
      }

      public static LayoutGalleryGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutGalleryGridBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast expects view to come from
        // layout_gallery_grid.
        return (LayoutGalleryGridBinding) bind(component, view, R.layout.layout_gallery_grid);
      }
    }
