/*
 * Defines the tag item binding: a bindable UserLabel variable and two final views, a text view and
 * an image view, supplied by a concrete subclass.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class MineProfileTagItemBinding extends androidx.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected com.torsavex.cylavik.bl.customer.uc.mine.profile.MineProfileModel.UserLabel mLabel;

  // views
  @NonNull
  public final android.widget.TextView tvConent;
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewIcon;


  /**
   * Passes the root and local field count to ViewDataBinding before storing the views.
   */
  protected MineProfileTagItemBinding(Object bindingComponent, android.view.View root, int localFieldCount
    , android.widget.TextView tvConent
    , com.facebook.drawee.view.SimpleDraweeView viewIcon
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tvConent = tvConent;
    this.viewIcon = viewIcon;
  }
}
