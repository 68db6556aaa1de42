/*
 * Declares the bound views and the preview-model variable of the feed image fragment layout. A
 * subclass passes the three views to the constructor and implements setPreviewModel, which stores
 * the model and schedules a rebind.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.model.FeedItemModel;
import com.torsavex.cylavik.bl.content.feed.view.FeedImageCardView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FeedImageFragmentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView close;

  @NonNull
  public final FeedImageCardView feedImageCardView;

  @NonNull
  public final LinearLayout preLl;

  /**
   * A null model hides preLl in the implementation's executeBindings.
   */
  @Bindable
  protected FeedItemModel.FeedPreviewModel mPreviewModel;

  protected FeedImageFragmentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView close,
      FeedImageCardView feedImageCardView, LinearLayout preLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.feedImageCardView = feedImageCardView;
    this.preLl = preLl;
  }

  public abstract void setPreviewModel(
      @Nullable FeedItemModel.FeedPreviewModel previewModel);
}
