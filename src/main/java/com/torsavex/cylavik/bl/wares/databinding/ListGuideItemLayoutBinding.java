/*
 * Declares the base binding for one guide list item: an image view, a title text view, and a
 * bindable ListGuideModel.ContentModel that the concrete subclass renders.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListGuideItemLayoutBinding extends ViewDataBinding {
  @Bindable
  protected ListGuideModel.ContentModel mModel;

  @NonNull
  public final SimpleDraweeView imageAd;

  @NonNull
  public final TextView tvTitle;

  protected ListGuideItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageAd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAd = imageAd;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing null hides the item's content container in the concrete class.
   */
  public abstract void setModel(@Nullable ListGuideModel.ContentModel model);
}
