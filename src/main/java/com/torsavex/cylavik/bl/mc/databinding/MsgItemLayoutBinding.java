/*
 * Declares the binding for one message list row. Seven row views are exposed as public final
 * fields, and three bindable inputs are held as protected fields: the row model, the last-message
 * text and the time text. Subclasses assign the views through the constructor and implement the
 * three setters that store these inputs.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.message.model.MsgItemModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MsgItemLayoutBinding extends ViewDataBinding {

    /**
     * Row data that drives the avatar, group name, unread text and theme views in the subclass;
     * the setter accepts null.
     */
    @Bindable
    protected MsgItemModel mModel;
    @Bindable
    protected String mLastMsg;
    @Bindable
    protected String mTime;

    /**
     * Only assigns the seven passed views to the final fields; each must be non-null.
     */
    protected MsgItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView ivArrowUp, @NonNull ImageView ivPoint, @NonNull LinearLayout llMsgDesc, @NonNull LinearLayout llMsgInfo, @NonNull TextView tvLeft, @NonNull TextView tvUnread, @NonNull SimpleDraweeView viewAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrowUp = ivArrowUp;
        this.ivPoint = ivPoint;
        this.llMsgDesc = llMsgDesc;
        this.llMsgInfo = llMsgInfo;
        this.tvLeft = tvLeft;
        this.tvUnread = tvUnread;
        this.viewAvatar = viewAvatar;
    }

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final LinearLayout llMsgDesc;

  @NonNull
  public final LinearLayout llMsgInfo;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvUnread;

  @NonNull
  public final SimpleDraweeView viewAvatar;

    public abstract void setModel(@Nullable MsgItemModel model);

    public abstract void setLastMsg(@Nullable String lastMsg);

    public abstract void setTime(@Nullable String time);
}
