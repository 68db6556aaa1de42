/*
 * Declares the binding contract for the home_live_replay_item layout: three view references and
 * two String inputs, play text and viewer count, whose abstract setters a subclass implements to
 * schedule a refresh. Every static factory resolves to ViewDataBinding.inflateInternal or bind
 * with this layout id. When no component is passed, the default binding component is filled in.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class HomeLiveReplayItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout replayLayout;

  @NonNull
  public final android.widget.TextView playTextView;

  @NonNull
  public final android.widget.TextView viewerNumView;

  @Bindable
  protected java.lang.String mPlayText;

  /**
   * As with mPlayText, getViewerNum returns this field as stored, without reading the view.
   */
  @Bindable
  protected java.lang.String mViewerNum;

  protected HomeLiveReplayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout replayLayout, android.widget.TextView playTextView, android.widget.TextView viewerNumView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replayLayout = replayLayout;
    this.playTextView = playTextView;
    this.viewerNumView = viewerNumView;
  }

  public abstract void setPlayText(java.lang.String playText);

  public java.lang.String getPlayText() {
    return mPlayText;
  }

  public abstract void setViewerNum(java.lang.String viewerNum);

  public java.lang.String getViewerNum() {
    return mViewerNum;
  }

  @NonNull
  public static HomeLiveReplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLiveReplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root (when given) only supplies layout params for the new view.
    // With true, the view is also added to root.
    return ViewDataBinding.<HomeLiveReplayItemBinding>inflateInternal(inflater, R.layout.home_live_replay_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLiveReplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLiveReplayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeLiveReplayItemBinding>inflateInternal(inflater, R.layout.home_live_replay_item, null, false, component);
  }

  public static HomeLiveReplayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeLiveReplayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from this layout instead of inflating a new one. The cast
    // relies on the runtime returning a binding of this type for the layout id.
    return (HomeLiveReplayItemBinding) bind(component, view, R.layout.home_live_replay_item);
  }
}
