/*
 * Declares the view references and bindable item for the now-playing card: frame container, cover
 * image, a bottom row, a pop container, a comment text, and four included sub-layouts. Two of
 * those are the same messages layout, and the others are a pop layout and a living layout. The
 * constructor stores each view and registers every included binding as contained right after
 * assigning it. Subclasses provide setItem and the binding logic.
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

public abstract class ItemListLivePlayingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FrameLayout popContainer;

  /**
   * includedMessages and includedMessagesExtra share one binding type but are separate instances,
   * each with its own views.
   */
  @NonNull
  public final LayoutLiveListMessagesBinding includedMessages;

  @NonNull
  public final LayoutLiveListMessagesBinding includedMessagesExtra;

  @NonNull
  public final LayoutLiveListPopBinding includedPop;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final LayoutLiveListLivingBinding includedLiving;

  /**
   * Holds the current item, read by the subclass on each rebind.
   */
  @Bindable
  protected LiveListItemModel mItem;

  protected ItemListLivePlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, SimpleDraweeView coverImage, LinearLayout bottomLayout,
      FrameLayout popContainer, LayoutLiveListMessagesBinding includedMessages,
      LayoutLiveListMessagesBinding includedMessagesExtra, LayoutLiveListPopBinding includedPop,
      AppCompatTextView commentText, LayoutLiveListLivingBinding includedLiving) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.coverImage = coverImage;
    this.bottomLayout = bottomLayout;
    this.popContainer = popContainer;
    this.includedMessages = includedMessages;
    // Each include is registered immediately after its field is set, so all four are tied to this
    // binding before the constructor returns.
    setContainedBinding(this.includedMessages);
    this.includedMessagesExtra = includedMessagesExtra;
    setContainedBinding(this.includedMessagesExtra);
    this.includedPop = includedPop;
    setContainedBinding(this.includedPop);
    this.commentText = commentText;
    this.includedLiving = includedLiving;
    setContainedBinding(this.includedLiving);
  }

  /**
   * A concrete binding decides how a new item is recorded and when the views refresh.
   */
  public abstract void setItem(@Nullable LiveListItemModel item);
}
