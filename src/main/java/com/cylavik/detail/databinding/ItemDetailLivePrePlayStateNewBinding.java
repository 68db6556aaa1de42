/*
 * Abstract binding for the pre-play live entry: it holds four views and a bindable SameTagLive
 * value. setSameTagLive is left to a subclass, which decides how the value reaches the views. No
 * inflate or bind helpers are declared here, so instances come from the framework or a subclass.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.liveroom.NewCarDetailModel;

/**
 * Binding for the detail page's live entry before the live starts: play time, start time and the
 * reservation tag.
 */
public abstract class ItemDetailLivePrePlayStateNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timeView;

  /**
   * Protected, with no getter in this class, so only subclasses read it.
   */
  @Bindable
  protected NewCarDetailModel.SameTagLive sameTagLive;

  protected ItemDetailLivePrePlayStateNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailView, LinearLayout infoLayout, TextView tagView,
      TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.infoLayout = infoLayout;
    this.tagView = tagView;
    this.timeView = timeView;
  }

  public abstract void setSameTagLive(@Nullable NewCarDetailModel.SameTagLive sameTagLive);
}
