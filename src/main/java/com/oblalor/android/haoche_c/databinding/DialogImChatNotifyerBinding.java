/*
 * Abstract binding for a chat notification dialog. It holds a Fresco SimpleDraweeView avatar,
 * name, time, content and count texts, and two containers, along with bindable chat message,
 * title, subtitle and listener fields. The setters are all abstract, so an implementing class
 * decides how each value reaches the views and when rebinding happens. The static inflate
 * overloads inflate the dialog_im_chat_notifyer layout with no parent.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public abstract class DialogImChatNotifyerBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView mAvatarImage;

  @NonNull
  public final TextView mNameText;

  @NonNull
  public final TextView mTimeText;

  @NonNull
  public final TextView mContentText;

  @NonNull
  public final TextView mCountText;

  @NonNull
  public final LinearLayout mLeftContainer;

  @NonNull
  public final LinearLayout mRightContainer;

  /**
   * The constructor assigns this the same object as mRightContainer, so any change made through
   * one name shows through the other.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected ChatMsgEntity mChatMsg;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected DialogImChatNotifyerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView mAvatarImage, TextView mNameText, TextView mTimeText, TextView mContentText,
      TextView mCountText, LinearLayout mLeftContainer, LinearLayout mRightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAvatarImage = mAvatarImage;
    this.mNameText = mNameText;
    this.mTimeText = mTimeText;
    this.mContentText = mContentText;
    this.mCountText = mCountText;
    this.mLeftContainer = mLeftContainer;
    this.mRightContainer = mRightContainer;
    // The whole notification card (the root), which the dialog drags to dismiss.
    this.contentLayout = mRightContainer;
  }

  /**
   * This class declares the setter only; dirty marking and view updates belong to the implementing
   * class.
   */
  public abstract void setChatMsg(@Nullable ChatMsgEntity chatMsg);

  public abstract void setChatName(@Nullable String title);

  public abstract void setMsgContent(@Nullable String subtitle);

  /**
   * Like the other setters, this is abstract; how clicks reach the listener depends on the
   * implementing class.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static DialogImChatNotifyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil.setDefaultComponent, or null when
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImChatNotifyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the caller adds the returned root to its window
    // itself.
    return ViewDataBinding.<DialogImChatNotifyerBinding>inflateInternal(inflater, R.layout.dialog_im_chat_notifyer, null, false, component);
  }
}
