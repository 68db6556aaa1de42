/*
 * Declares the view references and the bindable item for the notice card: a frame container, cover
 * image, info row, appoint button, title text and one included notice sub-layout. The constructor
 * stores each view and registers the included binding as contained in this one. Subclasses supply
 * setItem and the logic that moves item fields into the views.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;

public abstract class ItemListLiveNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final AppCompatTextView appointButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LayoutLiveListNoticeBinding includedNotice;

  /**
   * Holds the current item. A subclass reads it when it rebinds the views.
   */
  @Bindable
  protected LiveListItemModel mItem;

  protected ItemListLiveNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, SimpleDraweeView coverImage, LinearLayout infoLayout,
      AppCompatTextView appointButton, AppCompatTextView titleText,
      LayoutLiveListNoticeBinding includedNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.appointButton = appointButton;
    this.titleText = titleText;
    this.includedNotice = includedNotice;
    // Registers includedNotice as nested in this binding, right after the field is assigned.
    setContainedBinding(this.includedNotice);
  }

  /**
   * A concrete binding decides how a new item is stored and when the views refresh.
   */
  public abstract void setItem(@Nullable LiveListItemModel item);
}
