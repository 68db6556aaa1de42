/*
 * Declares the binding for a bar showing one image: a clickable RelativeLayout, a container
 * RelativeLayout, a SimpleDraweeView, and two bindable variables (click listener and image URL)
 * whose setters the implementation class defines.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BarGifViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llGif;

  @NonNull
  public final RelativeLayout rlGif;

  @NonNull
  public final SimpleDraweeView sdvImage;

  /**
   * Stored for the click path; the implementation reads it at click time, not when it is set.
   */
  @Bindable
  protected View.OnClickListener onClickListener;

  /**
   * An empty or null value hides the image container in the implementation.
   */
  @Bindable
  protected String imageUrl;

  protected BarGifViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llGif, RelativeLayout rlGif, SimpleDraweeView sdvImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGif = llGif;
    this.rlGif = rlGif;
    this.sdvImage = sdvImage;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
