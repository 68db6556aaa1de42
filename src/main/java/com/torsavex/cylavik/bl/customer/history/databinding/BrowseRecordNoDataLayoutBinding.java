/*
 * Holds the image and text views of the no-data layout for callers; the subclass fills them from
 * the mapped views, and no bindable variables are declared.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseRecordNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvNoData;

  protected BrowseRecordNoDataLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }
}
