/*
 * Declares the view handles and bindable variables of a search title bar: a fragment that receives
 * clicks, an image URL for the right image, and a title-bar model for text and visibility. The
 * search mirror area is held as a nested binding rather than as a view, and a subclass turns the
 * variables into view state.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.databinding.OnlineSearchMirrorLayoutBinding;
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.filter.SearchTitleBarModel;

public abstract class OnlineBuycarPageSearchTitleBarLayoutBinding extends ViewDataBinding {
  public final LinearLayout titleLayout;

  public final ImageView backIcon;

  public final RelativeLayout searchLayout;

  public final ImageView collectIcon;

  public final TextView collectText;

  public final LinearLayout filterLayout;

  public final OnlineSearchMirrorLayoutBinding searchMirrorLayout;

  public final SimpleDraweeView rightImageView;

  public final TextView rightText;

  public final View viewCollectPoint;

  @Bindable
  protected OnlineNativeBuyFragment mFragment;

  @Bindable
  protected String mImageUrl;

  @Bindable
  protected SearchTitleBarModel mTitleBarModel;

  protected OnlineBuycarPageSearchTitleBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout titleLayout, ImageView backIcon,
      RelativeLayout searchLayout, ImageView collectIcon, TextView collectText,
      LinearLayout filterLayout, OnlineSearchMirrorLayoutBinding searchMirrorLayout,
      SimpleDraweeView rightImageView, TextView rightText, View viewCollectPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.backIcon = backIcon;
    this.searchLayout = searchLayout;
    this.collectIcon = collectIcon;
    this.collectText = collectText;
    this.filterLayout = filterLayout;
    this.searchMirrorLayout = searchMirrorLayout;
    // Registering the nested binding as contained sends its rebind requests through this binding,
    // so one pass here also runs the nested bindings.
    setContainedBinding(this.searchMirrorLayout);
    this.rightImageView = rightImageView;
    this.rightText = rightText;
    this.viewCollectPoint = viewCollectPoint;
  }

  public abstract void setFragment(OnlineNativeBuyFragment fragment);

  public abstract void setImageUrl(String imageUrl);

  public abstract void setTitleBarModel(SearchTitleBarModel titleBarModel);

}
