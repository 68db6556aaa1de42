/*
 * Holds one bindable question-description item model and exposes the title TextView; setItem is
 * abstract, so a subclass decides how the item is stored and applied.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.model.RtcQusDescItemModel;

public abstract class RtcRoomQusDescLayoutBinding extends ViewDataBinding {
  @Bindable
  protected RtcQusDescItemModel mItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * The title view arrives already resolved; _localFieldCount sizes the observed-field tracking in
   * ViewDataBinding.
   */
  protected RtcRoomQusDescLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable RtcQusDescItemModel item);
}
