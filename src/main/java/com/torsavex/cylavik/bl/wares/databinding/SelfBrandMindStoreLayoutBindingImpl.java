/*
 * Binds the store-info strip to a SelfBrandMindModel and routes row clicks to a listener supplied
 * by the caller. A binding pass writes the store description into the text view and loads the
 * button image into the Drawee view, hiding that view when the image URL is empty. Clicks go
 * through one callback object, created in the constructor and attached to the row only on a full
 * invalidate. The callback reads the current listener at click time, so a newly set listener takes
 * effect without attaching anything again.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener;
import com.torsavex.cylavik.bl.wares.model.SelfBrandMindModel;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class SelfBrandMindStoreLayoutBindingImpl extends SelfBrandMindStoreLayoutBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Created once in the constructor with source id 1 and kept for the life of the binding; it
   * calls back into _internalCallbackOnClick.
   */
  @Nullable
  private final View.OnClickListener mCallback1;

  // bit 0: model, bit 1: onClickListener, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public SelfBrandMindStoreLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots with no includes or id-only views: 0 is the root FrameLayout, 1 the row, 2 the
    // description text and 3 the image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SelfBrandMindStoreLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (SimpleDraweeView) bindings[3]
        , (TextView) bindings[2]
        );
    this.llStoreInfo.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvJump.setTag(null);
    this.tvStoreInfo.setTag(null);
    setRootTag(root);
    // Must exist before invalidateAll, because the first binding pass (bit 2) attaches it to the
    // row.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((SelfBrandMindModel) variable);
    }
    else if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SelfBrandMindModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 1 is outside both masks in executeBindings, so the pass writes nothing new for it. The
      // listener is picked up the next time the row is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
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
    String modelBtnImg = null;
    int modelBtnImgVisibility = 0;
    SelfBrandMindModel model = mModel;
    String modelStoreDesc = null;
    boolean modelBtnImgIsEmpty = false;

    // Mask 0x5 means a new model (bit 0) or invalidate all (bit 2). A null model leaves both
    // strings null.
    if ((dirtyFlags & 0x5L) != 0) {

        if (model != null) {
          // read model.btnImg
          modelBtnImg = model.btnImg;
          // read model.storeDesc
          modelStoreDesc = model.storeDesc;
        }

        // TextUtils.isEmpty treats null and zero-length strings alike, so a missing model or a
        // missing or zero-length btnImg hides the image.
        modelBtnImgIsEmpty = TextUtils.isEmpty(modelBtnImg);

        if((dirtyFlags & 0x5L) != 0) {
            if(modelBtnImgIsEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // hide the jump image when there is no image url
        modelBtnImgVisibility = modelBtnImgIsEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.tvJump.setVisibility(modelBtnImgVisibility);
      // The URL goes to the image adapter even when the view has just been set to GONE.
      DraweeViewBindingAdapter.bindSrcWithCarId(this.tvJump, modelBtnImg, 3, null, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreInfo, modelStoreDesc);
    }
    // Only a full invalidate attaches the callback. The callback object never changes, so
    // attaching it again on model or listener updates would add nothing.
    if ((dirtyFlags & 0x4L) != 0) {
      this.llStoreInfo.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
      // localize variables for thread safety
      View.OnClickListener onClickListener = mOnClickListener;
      // onClickListener != null
      boolean onClickListenerJavaLangObjectNull = false;

      // With a null listener the click does nothing instead of throwing a NullPointerException.
      onClickListenerJavaLangObjectNull = (onClickListener) != (null);
      if (onClickListenerJavaLangObjectNull) {
          onClickListener.onClick(callbackArg_0);
      }
  }
}
