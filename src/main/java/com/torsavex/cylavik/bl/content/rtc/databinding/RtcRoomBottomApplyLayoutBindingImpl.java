/*
 * Renders the bottom mic-request area from an RtcOptionItemModel. setModel stores the model, sets
 * bit 0x1 and requests a rebind. executeBindings then chooses between the request icon and the
 * waiting panel from isMicWait, chooses the icon URL from isMicUp, writes waitTime as text and
 * hides the whole option area when imgUrl is empty. invalidateAll uses bit 0x2 to run the same
 * pass without a model change.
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
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;

public class RtcRoomBottomApplyLayoutBindingImpl extends RtcRoomBottomApplyLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with no binding expression are found by id into slots 4 to 7; bound views take slots 0
    // to 3.
    sViewsWithIds.put(R.id.rl_apply_mic, 4);
    sViewsWithIds.put(R.id.ll_time_down, 5);
    sViewsWithIds.put(R.id.tv_wait, 6);
    sViewsWithIds.put(R.id.seek_bar_wait, 7);
  }

  public RtcRoomBottomApplyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 option root, 1 request icon, 2 waiting panel, 3 countdown text, 4 request
    // container, 5 countdown row, 6 wait text, 7 progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RtcRoomBottomApplyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.ivApplyMic.setTag(null);
    this.rlMicWait.setTag(null);
    this.rlOption.setTag(null);
    this.tvTimeDown.setTag(null);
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
    java.lang.String modelIsMicUpGetClickIconModelImgUrlModelImgUrl = null;
    int rlMicWaitIVVISIBLEIVGONE = 0;
    java.lang.String modelClickIconModelImgUrl = null;
    java.lang.String modelImgUrl = null;
    boolean modelIsMicUp = false;
    java.lang.String stringValueOfModelWaitTime = null;
    int rlOptionIVVISIBLEIVGONE = 0;
    boolean modelImgUrlIsEmpty = false;
    boolean modelIsMicWait = false;
    com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model = this.model;
    int ivApplyMicIVGONErlMicWaitIVVISIBLE = 0;
    com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel.BtnModel modelClickIconModel = null;
    int modelWaitTime = 0;
    boolean modelNull = false;

    if ((dirtyFlags & 0x3L) != 0) {
      if (model != null) {
        // read model.isMicWait
        modelIsMicWait = model.isMicWait;
        // read model.isMicUp
        modelIsMicUp = model.isMicUp;
        // read model.waitTime
        modelWaitTime = model.waitTime;
      }

      // Local bits record the branch taken: 0x4/0x8 for isMicWait, 0x10/0x20 for isMicUp and
      // 0x100/0x200 for model present or null. Later blocks read only the fields their branch
      // needs.
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelIsMicWait) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelIsMicUp) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // read model == null
        modelNull = (model) == null;
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelNull) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }


        // read modelIsMicWait ? View.VISIBLE : View.GONE
        rlMicWaitIVVISIBLEIVGONE = ((modelIsMicWait) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read modelIsMicWait ? View.GONE : View.VISIBLE
        ivApplyMicIVGONErlMicWaitIVVISIBLE = ((modelIsMicWait) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // read String.valueOf(modelWaitTime)
        stringValueOfModelWaitTime = java.lang.String.valueOf(modelWaitTime);
    }

    // 0x110 means isMicUp is false or the model is present. imgUrl is read whenever the model
    // exists, because the option area's visibility depends on it even while the icon shows the
    // click icon.
    if ((dirtyFlags & 0x110L) != 0) {
        if (model != null) {
            // read model.imgUrl
            modelImgUrl = model.imgUrl;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read TextUtils.isEmpty(model.imgUrl)
            modelImgUrlIsEmpty = TextUtils.isEmpty(modelImgUrl);
        }
    }

    // The click icon model is read only when isMicUp is true; a missing clickIconModel leaves its
    // URL null.
    if ((dirtyFlags & 0x20L) != 0) {
        if (model != null) {
            // read model.clickIconModel
            modelClickIconModel = model.clickIconModel;
        }
        if (modelClickIconModel != null) {
            // read model.clickIconModel.imgUrl
            modelClickIconModelImgUrl = modelClickIconModel.imgUrl;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // Example: with isMicUp true, clickIconModel.imgUrl "up.png" and imgUrl "idle.png", the
        // icon gets "up.png"; with isMicUp false it gets "idle.png".
        modelIsMicUpGetClickIconModelImgUrlModelImgUrl = ((modelIsMicUp) ? (modelClickIconModelImgUrl) : (modelImgUrl));
        // A null model forces the empty flag, so the option area is GONE. Otherwise the flag
        // follows TextUtils.isEmpty(imgUrl), even while isMicUp selects the click icon URL.
        modelImgUrlIsEmpty = ((modelNull) ? (true) : (modelImgUrlIsEmpty));
      if ((dirtyFlags & 0x3L) != 0) {
        if (modelImgUrlIsEmpty) {
            dirtyFlags |= 0x800L;
        }
        else {
            dirtyFlags |= 0x400L;
        }
      }
        // option hidden without model or without model image
        rlOptionIVVISIBLEIVGONE = ((modelImgUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: isMicWait true and waitTime 15 leave the request icon GONE, the waiting panel
    // VISIBLE and the countdown showing "15".
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivApplyMic.setVisibility(ivApplyMicIVGONErlMicWaitIVVISIBLE);
      com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivApplyMic, modelIsMicUpGetClickIconModelImgUrlModelImgUrl, 4, null, null);
      this.rlMicWait.setVisibility(rlMicWaitIVVISIBLEIVGONE);
      this.rlOption.setVisibility(rlOptionIVVISIBLEIVGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDown, stringValueOfModelWaitTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
