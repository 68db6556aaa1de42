/*
 * Declares the base binding for one market child-filter grid item. It holds the item's image,
 * container and title views, which the subclass constructor passes in, plus the bindable model,
 * selection flag and click listener that the subclass writes into them.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class PopMarketChildFilterActGridItemBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageAd;
  @NonNull
  public final android.widget.RelativeLayout llItem;
  @NonNull
  public final TextView title;
  @Bindable
  protected com.torsavex.cylavik.bl.wares.model.NewMarketingTagModel.MarketChildFilter mModel;
  /**
   * Drives the title's background and text color in the subclass.
   */
  @Bindable
  protected boolean mSelect;
  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected PopMarketChildFilterActGridItemBinding(Object bindingComponent, View root, int localFieldCount
    , com.facebook.drawee.view.SimpleDraweeView imageAd
    , android.widget.RelativeLayout llItem
    , TextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imageAd = imageAd;
    this.llItem = llItem;
    this.title = title;
  }
}
