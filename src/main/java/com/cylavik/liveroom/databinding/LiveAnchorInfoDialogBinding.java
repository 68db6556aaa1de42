/*
 * Declares the views of the anchor info dialog layout and three bindable values: a follow state,
 * the owner's info model and a click handler. Each value sits in a protected field that a
 * generated subclass fills through its abstract setter. The views are supplied once through the
 * constructor and never reassigned.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.views.GzLoadingView;
import com.cylavik.liveroom.model.LiveOwnerInfoModel;

/**
 * Abstract: storing the three variables and running binding passes are left to a subclass.
 */
public abstract class LiveAnchorInfoDialogBinding extends ViewDataBinding {
  @NonNull public final ImageView closeIcon;
  @NonNull public final SimpleDraweeView avatarView;
  @NonNull public final ImageView shareIcon;
  @NonNull public final LinearLayout followContainer;
  @NonNull public final LinearLayout infoContainer;
  @NonNull public final GzLoadingView loadingView;
  @NonNull public final RelativeLayout headerLayout;
  @NonNull public final TextView nameText;
  @NonNull public final TextView fansCountText;
  @NonNull public final TextView followCountText;
  @NonNull public final TextView descriptionText;
  @NonNull public final TextView tagText;

  /**
   * All three bindable fields are read by the subclass's binding pass and are null until their
   * setters are called.
   */
  @Bindable
  protected ObservableBoolean mFollowState;

  public abstract void setFollowState(@Nullable ObservableBoolean followState);

  @Bindable
  protected LiveOwnerInfoModel mOwnerInfo;

  public abstract void setOwnerInfo(@Nullable LiveOwnerInfoModel ownerInfo);

  @Bindable
  protected View.OnClickListener mClickHandler;

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);


  /**
   * Subclasses must pass the twelve views in this parameter order, and each one is stored in the
   * matching final field.
   */
  protected LiveAnchorInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, SimpleDraweeView avatarView, ImageView shareIcon,
      LinearLayout followContainer, LinearLayout infoContainer, GzLoadingView loadingView,
      RelativeLayout headerLayout, TextView nameText, TextView fansCountText,
      TextView followCountText, TextView descriptionText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.avatarView = avatarView;
    this.shareIcon = shareIcon;
    this.followContainer = followContainer;
    this.infoContainer = infoContainer;
    this.loadingView = loadingView;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.fansCountText = fansCountText;
    this.followCountText = followCountText;
    this.descriptionText = descriptionText;
    this.tagText = tagText;
  }
}
