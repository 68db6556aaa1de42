/*
 * Holds a handle to one SimpleDraweeView and three bindable values: a click listener of type
 * OnInterceptMultiClickListener, an image URL and a title string. Abstract setters are declared
 * for the listener and the URL, but the title has no setter at this level.
 */
package com.torsavex.cylavik.bls.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.listener.OnInterceptMultiClickListener;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutImHookImageBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imHookAnimIv;

  @Bindable
  protected OnInterceptMultiClickListener onClickListener;
  @Bindable
  protected String imageUrl;
  /**
   * Readable only by subclasses, since no public setter or getter is declared here.
   */
  @Bindable
  protected String title;

  protected LayoutImHookImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imHookAnimIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imHookAnimIv = imHookAnimIv;
  }

  public abstract void setOnClickListener(
      @Nullable OnInterceptMultiClickListener onClickListener);

  public abstract void setImageUrl(@Nullable String imageUrl);

}
