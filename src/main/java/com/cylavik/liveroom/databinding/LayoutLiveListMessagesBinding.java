/*
 * Gives typed access to the views of the two-row message layout and creates the binding by
 * inflating that layout. Both inflate methods end in ViewDataBinding.inflateInternal with the
 * layout id. The binding class the library builds for that layout then hands the found views to
 * the protected constructor, which keeps them in final fields. No bindable variables are declared,
 * so the class exposes views only.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.layout_live_list_messages: two message rows (up and down), each an avatar
 * and a text inside its own row layout, under the root layout.
 */
public abstract class LayoutLiveListMessagesBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imageLiveListMsgDown;

  @NonNull
  public final SimpleDraweeView imageLiveListMsgUp;

  @NonNull
  public final LinearLayout layoutLiveListMsgDown;

  @NonNull
  public final LinearLayout layoutLiveListMsgUp;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final AppCompatTextView tvLiveListMsgDown;

  @NonNull
  public final AppCompatTextView tvLiveListMsgUp;

  /**
   * Used only by a subclass. _localFieldCount goes to the base class as the number of observable
   * fields to track. Each view argument is stored unchanged in the field of the same name, so two
   * arguments of the same type must not be swapped.
   */
  protected LayoutLiveListMessagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView imageLiveListMsgDown,
      SimpleDraweeView imageLiveListMsgUp, LinearLayout layoutLiveListMsgDown,
      LinearLayout layoutLiveListMsgUp, LinearLayout layoutRoot,
      AppCompatTextView tvLiveListMsgDown, AppCompatTextView tvLiveListMsgUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLiveListMsgDown = imageLiveListMsgDown;
    this.imageLiveListMsgUp = imageLiveListMsgUp;
    this.layoutLiveListMsgDown = layoutLiveListMsgDown;
    this.layoutLiveListMsgUp = layoutLiveListMsgUp;
    this.layoutRoot = layoutRoot;
    this.tvLiveListMsgDown = tvLiveListMsgDown;
    this.tvLiveListMsgUp = tvLiveListMsgUp;
  }

  @NonNull
  public static LayoutLiveListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set. With
    // attachToRoot true the new tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveListMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutLiveListMessagesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_list_messages, root, attachToRoot, component);
  }
}
