/*
 * Holds the root LinearLayout and SeekBar of the seek bar item layout and inflates that layout
 * through data binding; the layout declares no variables.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.feed.R;

public abstract class FeedImageSeekbarItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SeekBar seekBar;

  protected FeedImageSeekbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.seekBar = seekBar;
  }

  @NonNull
  public static FeedImageSeekbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedImageSeekbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false for attach means the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FeedImageSeekbarItemBinding>inflateInternal(inflater, R.layout.feed_image_seekbar_item, null, false, component);
  }
}
