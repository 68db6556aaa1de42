/*
 * Exposes five views of the view_feed_assortment_empty_holder layout as typed fields: a
 * LinearLayout container, two ImageViews and two TextViews. The layout has no bindable values.
 * Static inflate and bind methods fetch DataBindingUtil's default component and forward to
 * deprecated overloads taking a component, which call the library with this layout's id. A caller
 * gets a binding either by inflating the layout fresh or by wrapping a view already inflated from
 * it.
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

public abstract class ViewFeedAssortmentEmptyHolderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView ivLoadEmpty;

  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final TextView tvDesc;

  /**
   * All fields are final, so the view references set here stay fixed for the life of the binding.
   */
  protected ViewFeedAssortmentEmptyHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, ImageView ivLoadEmpty,
      ImageView ivLoadFailed, TextView refreshButton, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.ivLoadEmpty = ivLoadEmpty;
    this.ivLoadFailed = ivLoadFailed;
    this.refreshButton = refreshButton;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ViewFeedAssortmentEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFeedAssortmentEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFeedAssortmentEmptyHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFeedAssortmentEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<ViewFeedAssortmentEmptyHolderBinding>inflateInternal(inflater, R.layout.view_feed_assortment_empty_holder, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFeedAssortmentEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view carries no parent layout parameters until it is added
    // to one.
    return ViewDataBinding.<ViewFeedAssortmentEmptyHolderBinding>inflateInternal(inflater, R.layout.view_feed_assortment_empty_holder, null, false, component);
  }

  @Deprecated
  public static ViewFeedAssortmentEmptyHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding the library returns for this layout id is of this type.
    return (ViewFeedAssortmentEmptyHolderBinding)bind(component, view, R.layout.view_feed_assortment_empty_holder);
  }
}
