/*
 * Abstract data-binding base for the share dialog layout. It holds final references to the views
 * that the generated subclass passes to its constructor, plus a bindable click listener that the
 * subclass attaches to the clickable views.
 */
package com.torsavex.cylavik.mp.socialize.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogLayoutNewBinding extends ViewDataBinding {
  public final LinearLayout llShareFriendsCircle;

  public final LinearLayout llShareWechat;

  public final View middleBaseline;

  public final ImageView closeIcon;

  /**
   * Can be null. Clicks are still routed to the subclass, but nothing happens until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ShareDialogLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llShareFriendsCircle, LinearLayout llShareWechat, View middleBaseline,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llShareFriendsCircle = llShareFriendsCircle;
    this.llShareWechat = llShareWechat;
    this.middleBaseline = middleBaseline;
    this.closeIcon = closeIcon;
  }
}
