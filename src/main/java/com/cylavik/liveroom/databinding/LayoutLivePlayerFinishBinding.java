/*
 * Exposes the finished-live panel's eight views and two bindable variables, the page bean and a
 * click listener. Callers inflate the layout through the static methods, then call setPageBean and
 * setClickListener, which are abstract here and done by the concrete subclass. The getters only
 * return the stored fields, and the constructor keeps each view reference it is given.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.video.LiveFinishPageBean;
import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_player_finish: the finished-live panel with the room name,
 * viewer count, duration and an action button, bound from a LiveFinishPageBean.
 */
public abstract class LayoutLivePlayerFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelViewNum;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final TextView tvAction;

  /**
   * Both variables stay null until their setters run, so the getters return null on a newly
   * inflated binding.
   */
  @Bindable
  protected LiveFinishPageBean pageBean;

  @Bindable
  protected View.OnClickListener clickListener;

  protected LayoutLivePlayerFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView labelDuration, TextView labelViewNum,
      FrameLayout layoutRoot, TextView tvDuration, TextView tvRoomName, TextView tvUserCount,
      TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.labelDuration = labelDuration;
    this.labelViewNum = labelViewNum;
    this.layoutRoot = layoutRoot;
    this.tvDuration = tvDuration;
    this.tvRoomName = tvRoomName;
    this.tvUserCount = tvUserCount;
    this.tvAction = tvAction;
  }

  public abstract void setPageBean(@Nullable LiveFinishPageBean pageBean);

  @Nullable
  public LiveFinishPageBean getPageBean() {
    return pageBean;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static LayoutLivePlayerFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The only inflate method not marked deprecated. It still goes through the deprecated
    // overload, passing DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivePlayerFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id. With attachToRoot false, a non-null root only lends its layout parameters.
    return (LayoutLivePlayerFinishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_player_finish, root, attachToRoot, component);
  }
}
