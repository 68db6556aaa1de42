/*
 * Declares the view references and two bindable values for an anchor list row: a title string and
 * an anchor info bean. The views are a root row, name, fans, status and count texts, an info row,
 * a tag row, an avatar image, a live icon and one included header layout. The constructor stores
 * every view and registers the header binding as contained. Subclasses implement setTitle and
 * setAnchorInfo.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean;

public abstract class ItemLiveAnchorListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final ItemAnchorListHeaderBinding includedHeader;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView countText;

  /**
   * The title is held apart from the anchor info, so either one can be set on its own.
   */
  @Bindable
  protected String mTitle;

  /**
   * Holds the current anchor info bean; it may be null, as setAnchorInfo accepts null.
   */
  @Bindable
  protected LiveAnchorInfoBean mAnchorInfo;

  protected ItemLiveAnchorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameText, LinearLayout infoLayout,
      SimpleDraweeView avatarImage, ItemAnchorListHeaderBinding includedHeader, ImageView liveIcon,
      LinearLayout tagLayout, TextView fansText, TextView statusText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.avatarImage = avatarImage;
    this.includedHeader = includedHeader;
    // Registers the header binding as nested in this one, right after the field is set.
    setContainedBinding(this.includedHeader);
    this.liveIcon = liveIcon;
    this.tagLayout = tagLayout;
    this.fansText = fansText;
    this.statusText = statusText;
    this.countText = countText;
  }

  /**
   * A concrete binding decides how a new title reaches the views.
   */
  public abstract void setTitle(@Nullable String title);

  /**
   * A concrete binding decides how the anchor info fields reach the views.
   */
  public abstract void setAnchorInfo(@Nullable LiveAnchorInfoBean anchorInfo);
}
