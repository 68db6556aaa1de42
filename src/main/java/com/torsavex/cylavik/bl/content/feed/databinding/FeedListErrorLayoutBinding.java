/*
 * Exposes the list error layout's failure image, root container and refresh TextView as final
 * fields; with no bound variables, callers work on these views directly.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeedListErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadFailed;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final TextView refreshButton;

  protected FeedListErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoadFailed, LinearLayout llError, TextView refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadFailed = ivLoadFailed;
    this.llError = llError;
    this.refreshButton = refreshButton;
  }
}
