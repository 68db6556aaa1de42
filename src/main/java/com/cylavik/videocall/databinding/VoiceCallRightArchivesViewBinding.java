/*
 * Abstract binding of the archives view layout: holds the item container and the title view, and
 * offers static factories that either inflate the layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding with R.layout.voice_call_right_archives_view, and the
 * overloads without a component fill in DataBindingUtil's default.
 */
package com.cylavik.videocall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.videocall.R;

/**
 * Binding for R.layout.voice_call_right_archives_view; VoiceCallRightArchivesViewBindingImpl fills the views and variables.
 */
public abstract class VoiceCallRightArchivesViewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found; marked never null.
   */
  @NonNull
  public final android.widget.LinearLayout layoutItemContainer;

  @NonNull
  public final android.widget.TextView tvCarArchivesTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already found, in the order of this parameter list.
   */
  protected VoiceCallRightArchivesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout layoutItemContainer,
      android.widget.TextView tvCarArchivesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemContainer = layoutItemContainer;
    this.tvCarArchivesTitle = tvCarArchivesTitle;
  }

  /**
   * root supplies layout parameters, and with attachToRoot true the inflated tree is also added to
   * it.
   */
  @NonNull
  public static VoiceCallRightArchivesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null, which the annotation allows.
   */
  @NonNull
  public static VoiceCallRightArchivesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightArchivesViewBinding>inflateInternal(inflater, R.layout.voice_call_right_archives_view, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no parent layout parameters.
   */
  @NonNull
  public static VoiceCallRightArchivesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightArchivesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightArchivesViewBinding>inflateInternal(inflater, R.layout.voice_call_right_archives_view, null, false,
        component);
  }

  /**
   * For a view already inflated from this layout; wraps it in a binding instead of inflating
   * again.
   */
  public static VoiceCallRightArchivesViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VoiceCallRightArchivesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding made for this layout id.
    return (VoiceCallRightArchivesViewBinding) bind(component, view, R.layout.voice_call_right_archives_view);
  }
}
