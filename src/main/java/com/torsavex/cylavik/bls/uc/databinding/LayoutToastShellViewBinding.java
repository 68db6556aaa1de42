/*
 * Declares the view holder for a toast layout that pairs an app icon image with a text label. Both
 * views are handed in once through the constructor and exposed as final, non-null fields.
 */
package com.torsavex.cylavik.bls.uc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutToastShellViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvToastLabel;

  protected LayoutToastShellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, TextView tvToastLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.tvToastLabel = tvToastLabel;
  }
}
