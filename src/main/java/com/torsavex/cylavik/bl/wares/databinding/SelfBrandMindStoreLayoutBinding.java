/*
 * Declares the binding for the store-info strip of the self-brand section: a LinearLayout row, a
 * text view for the store description and a Drawee image view. It carries a SelfBrandMindModel
 * that feeds the text and image. It also carries a click listener, which the concrete class calls
 * when the row is clicked.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SelfBrandMindStoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStoreInfo;

  @NonNull
  public final SimpleDraweeView tvJump;

  @NonNull
  public final TextView tvStoreInfo;

  @Bindable
  protected SelfBrandMindModel mModel;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected SelfBrandMindStoreLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStoreInfo, SimpleDraweeView tvJump,
      TextView tvStoreInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStoreInfo = llStoreInfo;
    this.tvJump = tvJump;
    this.tvStoreInfo = tvStoreInfo;
  }

  /**
   * Implementations mark the model dirty and rebind the text, the image and the image's
   * visibility.
   */
  public abstract void setModel(@Nullable SelfBrandMindModel model);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
