/*
 * Shows a banner from an RtcOptionItemModel. setModel stores the model, sets bit 0x1 and requests
 * a rebind, and executeBindings turns the model into two image URLs and two visibilities. The
 * banner is visible only when the model has a non-empty imgUrl. The close icon is visible only
 * when closeBtnModel exists and has a non-empty imgUrl. invalidateAll uses bit 0x2 for a full
 * refresh.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;

public class RtcRoomBannerItemBindingImpl extends RtcRoomBannerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public RtcRoomBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the RelativeLayout root, 1 is the banner image and 2 is the close icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RtcRoomBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.draweeViewBanner.setTag(null);
    this.ivBannerClose.setTag(null);
    this.rlBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.model == variableId) {
        setModel((RtcOptionItemModel) variable);
      }
      else {
        variableSet = false;
      }
        return variableSet;
  }

  @Override
  public void setModel(@Nullable RtcOptionItemModel Model) {
    this.model = Model;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int ivBannerCloseIVVISIBLEIVGONE = 0;
    int rlBannerVisibility = 0;
    java.lang.String modelImgUrl = null;
    com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model = this.model;
    java.lang.String modelCloseBtnModelImgUrl = null;
    com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel.BtnModel modelCloseBtnModel = null;
    boolean modelNull = false;
    boolean modelImgUrlIsEmpty = false;
    boolean modelCloseBtnModelNull = false;
    boolean closeImgUrlIsEmpty = false;

    // 0x3 means a model change or a full refresh; every view update below sits behind this mask,
    // so a pass with neither bit set writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.imgUrl
        modelImgUrl = model.imgUrl;
        // read model.closeBtnModel
        modelCloseBtnModel = model.closeBtnModel;
      }
      // read model == null
      modelNull = (model) == null;

      // Bits 0x40 and above live only in this local copy and record which intermediate values are
      // needed. For instance, 0x100 asks for the emptiness check of imgUrl and 0x40 asks for the
      // null check of closeBtnModel, both only when the model is present.
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelNull) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }

      if (modelCloseBtnModel != null) {
        // read model.closeBtnModel.imgUrl
        modelCloseBtnModelImgUrl = modelCloseBtnModel.imgUrl;
      }
    }

    if ((dirtyFlags & 0x100L) != 0) {
        // read TextUtils.isEmpty(model.imgUrl)
        modelImgUrlIsEmpty = TextUtils.isEmpty(modelImgUrl);
    }
    if ((dirtyFlags & 0x40L) != 0) {
        // read model.closeBtnModel == null
        modelCloseBtnModelNull = (modelCloseBtnModel) == null;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // A null model forces both flags to true, so with no model the banner and its close icon
        // are both hidden without reading any field.
        modelCloseBtnModelNull = ((modelNull) ? (true) : (modelCloseBtnModelNull));
        modelImgUrlIsEmpty = ((modelNull) ? (true) : (modelImgUrlIsEmpty));
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelCloseBtnModelNull) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelImgUrlIsEmpty) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
        // banner hidden without model or without image
        rlBannerVisibility = ((modelImgUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }

    // 0x4 is set only when closeBtnModel is present, so the close image URL is checked only then;
    // TextUtils.isEmpty treats null and "" as empty.
    if ((dirtyFlags & 0x4L) != 0) {
        // read TextUtils.isEmpty(model.closeBtnModel.imgUrl)
        closeImgUrlIsEmpty = TextUtils.isEmpty(modelCloseBtnModelImgUrl);
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: a model with imgUrl "b.png" and no closeBtnModel gives closeImgUrlIsEmpty true,
        // so the banner is VISIBLE and the close icon GONE. With closeBtnModel.imgUrl "x.png", the
        // icon becomes VISIBLE too.
        closeImgUrlIsEmpty = ((modelCloseBtnModelNull) ? (true) : (closeImgUrlIsEmpty));
      if ((dirtyFlags & 0x3L) != 0) {
        if (closeImgUrlIsEmpty) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // close button hidden without model, close button model or its image
        ivBannerCloseIVVISIBLEIVGONE = ((closeImgUrlIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // URLs are passed even when their views are hidden, so a null URL reaches the image adapter
      // when the model or the close button model is missing.
      com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.draweeViewBanner, modelImgUrl, 4, null, null);
      this.ivBannerClose.setVisibility(ivBannerCloseIVVISIBLEIVGONE);
      com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivBannerClose, modelCloseBtnModelImgUrl, 4, null, null);
      this.rlBanner.setVisibility(rlBannerVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
