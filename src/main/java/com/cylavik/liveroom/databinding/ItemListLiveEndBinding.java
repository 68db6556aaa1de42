/*
 * Abstract binding for item_list_live_end. It holds the root FrameLayout, the cover image, the
 * status text and the included end-layout binding, plus one Bindable LiveListItemModel. The
 * constructor registers the included binding as contained in this one. setItem is left to the
 * concrete class, and getItem returns whatever model is stored. The inflate overloads go to
 * ViewDataBinding.inflateInternal with R.layout.item_list_live_end.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_list_live_end: a live-list row of an ended session, with its cover,
 * status text and the included end layout, bound from one LiveListItemModel.
 */
public abstract class ItemListLiveEndBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final AppCompatTextView liveStatusText;

  /**
   * The included layout has its own binding object rather than a plain view.
   */
  @NonNull
  public final LayoutLiveListEndBinding endLayout;

  @Bindable
  protected LiveListItemModel item;

  protected ItemListLiveEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, SimpleDraweeView coverImage, AppCompatTextView liveStatusText,
      LayoutLiveListEndBinding endLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.coverImage = coverImage;
    this.liveStatusText = liveStatusText;
    this.endLayout = endLayout;
    // Registering the included binding ties it to this binding, so the framework handles it as
    // part of this one.
    setContainedBinding(this.endLayout);
  }

  public abstract void setItem(@Nullable LiveListItemModel item);

  @Nullable
  public LiveListItemModel getItem() {
    // Returns null until the concrete setItem writes the field.
    return item;
  }

  @NonNull
  public static ItemListLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit cast gives the caller the concrete binding type for item_list_live_end.
    return (ItemListLiveEndBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_list_live_end, root, attachToRoot, component);
  }
}
