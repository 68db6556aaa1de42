/*
 * Declares the view holder for a login loading layout. The layout has two LinearLayout containers,
 * a loading image and a loading text. The constructor assigns all four views once as final,
 * non-null fields.
 */
package com.torsavex.cylavik.bls.uc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginLoadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupLl;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvLoading;

  /**
   * Callers must pass the views in this order: groupLl, ivLoading, llLayout, tvLoading.
   */
  protected LoginLoadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout groupLl, ImageView ivLoading, LinearLayout llLayout,
      TextView tvLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLl = groupLl;
    this.ivLoading = ivLoading;
    this.llLayout = llLayout;
    this.tvLoading = tvLoading;
  }
}
