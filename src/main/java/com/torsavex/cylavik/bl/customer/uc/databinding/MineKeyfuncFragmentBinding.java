/*
 * Holds the views of the key-function screen, namely a banner image view, a content container and
 * a list, plus a bindable click listener and image URL that a subclass applies to them. The views
 * arrive already located through the constructor. Callers change the bound values only through the
 * two abstract setters.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MineKeyfuncFragmentBinding extends ViewDataBinding {
  /**
   * Kept protected so that only the implementing setter writes it and its binding pass reads it.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String imgUrl;

  @NonNull
  public final SimpleDraweeView ivBanner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerView;

  protected MineKeyfuncFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivBanner, LinearLayout llContent, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setImgUrl(@Nullable String imgUrl);
}
