/*
 * Declares the views of a gallery screen: a container, a recycler list, previous and next texts,
 * and an included title bar binding. It also declares a bindable click listener. A subclass
 * supplies the views through the constructor and applies the listener through setClickListener.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.BuyListTitlebarLayoutBinding;

public abstract class ActivityCarGalleryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final BuyListTitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvNext;

  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityCarGalleryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContainer,
      RecyclerView rvGallery, BuyListTitlebarLayoutBinding titleBar, TextView tvPrev,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.rvGallery = rvGallery;
    this.titleBar = titleBar;
    // The title bar binding is registered as contained, so its rebinds are coordinated through
    // this parent.
    setContainedBinding(this.titleBar);
    this.tvPrev = tvPrev;
    this.tvNext = tvNext;
  }

  /**
   * Implementations store the listener in the protected field and signal the change.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
