/*
 * Exposes four text views of an archive row, arranged as two key and value pairs. The layout
 * declares no bindable variables, so callers write the texts straight into the fields. Static
 * inflate and bind methods create or attach the binding for
 * R.layout.voice_call_right_archives_item.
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
 * Binding for R.layout.voice_call_right_archives_item; VoiceCallRightArchivesItemBindingImpl fills the views and variables.
 */
public abstract class VoiceCallRightArchivesItemBinding extends ViewDataBinding {
  /**
   * The first key view. It pairs with tvFirstValue, and the second pair follows the same pattern.
   */
  @NonNull
  public final android.widget.TextView tvFirstKey;

  @NonNull
  public final android.widget.TextView tvFirstValue;

  @NonNull
  public final android.widget.TextView tvSecondKey;

  @NonNull
  public final android.widget.TextView tvSecondValue;

  /**
   * Views arrive in the order first key, first value, second key, second value, and a subclass
   * must keep that order.
   */
  protected VoiceCallRightArchivesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFirstKey,
      android.widget.TextView tvFirstValue,
      android.widget.TextView tvSecondKey,
      android.widget.TextView tvSecondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstKey = tvFirstKey;
    this.tvFirstValue = tvFirstValue;
    this.tvSecondKey = tvSecondKey;
    this.tvSecondValue = tvSecondValue;
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static VoiceCallRightArchivesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the view to root. False uses root only for layout parameters.
   */
  @NonNull
  public static VoiceCallRightArchivesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightArchivesItemBinding>inflateInternal(inflater, R.layout.voice_call_right_archives_item, root, attachToRoot,
        component);
  }

  /**
   * Inflates with no parent container.
   */
  @NonNull
  public static VoiceCallRightArchivesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VoiceCallRightArchivesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceCallRightArchivesItemBinding>inflateInternal(inflater, R.layout.voice_call_right_archives_item, null, false,
        component);
  }

  /**
   * The view must have been inflated from voice_call_right_archives_item.
   */
  public static VoiceCallRightArchivesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VoiceCallRightArchivesItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoiceCallRightArchivesItemBinding) bind(component, view, R.layout.voice_call_right_archives_item);
  }
}
