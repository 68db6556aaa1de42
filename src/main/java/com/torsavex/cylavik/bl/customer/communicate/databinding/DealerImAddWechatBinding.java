/*
 * Abstract data-binding base for a small card layout with an add image, an icon drawn by a
 * SimpleDraweeView, a close area and a content row. It keeps final references to those four views
 * and four bindable values: head image, person name, description and a click listener. A concrete
 * subclass implements the setters, which store each value and schedule the views to be refreshed.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DealerImAddWechatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddWechat;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llContent;

  @Bindable
  protected String mHeadImage;

  @Bindable
  protected String mPersonName;

  @Bindable
  protected String mDesc;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected DealerImAddWechatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddWechat, SimpleDraweeView ivIcon, LinearLayout llClose,
      LinearLayout llContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddWechat = ivAddWechat;
    this.ivIcon = ivIcon;
    this.llClose = llClose;
    this.llContent = llContent;
  }

  /**
   * Setters accept null; the implementation stores the value, marks it dirty and requests a rebind
   * rather than touching the views directly.
   */
  public abstract void setHeadImage(@Nullable String headImage);

  public abstract void setPersonName(@Nullable String personName);

  public abstract void setDesc(@Nullable String desc);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
