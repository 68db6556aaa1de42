/*
 * Declares the typed holder for the mp_float_clip_psd_layout layout. It exposes four views located
 * by id and two bindable variables, a click listener and a CopyPasswordModel, whose setters a
 * concrete subclass implements. The static inflate methods build the layout through the data
 * binding library and return the binding for it. Callers then set the model and the listener, and
 * the views update on the next bind.
 */
package com.torsavex.beetle.mp.cbl.copypassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.cbl.copypassword.CopyPasswordModel;
import com.torsavex.beetle.mp.cbl.copypassword.R;
import com.torsavex.beetle.mp.cbl.copypassword.view.ImageTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class MpFloatClipPsdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final SimpleDraweeView ivCarImg;

  @NonNull
  public final ImageTagsLayout layoutFunctionTag;

  @Bindable
  protected View.OnClickListener onClickListener;

  @Bindable
  protected CopyPasswordModel model;

  /**
   * The int gives how many observable fields the subclass watches; MpFloatClipPsdLayoutBindingImpl
   * passes 0.
   */
  protected MpFloatClipPsdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTv, ImageView close, SimpleDraweeView ivCarImg, ImageTagsLayout layoutFunctionTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTv = btnTv;
    this.close = close;
    this.ivCarImg = ivCarImg;
    this.layoutFunctionTag = layoutFunctionTag;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setModel(@Nullable CopyPasswordModel model);

  @NonNull
  public static MpFloatClipPsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static MpFloatClipPsdLayoutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root has no layout params from a
    // parent yet, and the caller must add getRoot() to a container itself.
    return ViewDataBinding.<MpFloatClipPsdLayoutBinding>inflateInternal(inflater, R.layout.mp_float_clip_psd_layout, null, false, component);
  }
}
