/*
 * Fills one option list entry from an RtcOptionItemModel. setModel stores the model, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later takes and clears the pending bits under the
 * object lock, then writes the model's title and image URL into the views. invalidateAll uses bit
 * 0x4 to force the same pass without a model change.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel;

public class RtcMoreFunctionListItemBindingImpl extends RtcMoreFunctionListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.TextView titleView;

  public RtcMoreFunctionListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated layout into three slots: 0 is the root LinearLayout, 1 is the
    // image view handed to the parent constructor and 2 is the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RtcMoreFunctionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.sdv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 replaces the all-ones start value, so the first executeBindings runs the 0x5
        // branch even before any model is set.
        mDirtyFlags = 4;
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
      // An id other than model or onClickListener returns false, so the caller can tell the
      // variable does not belong to this layout; a value of the wrong type fails the cast.
      if (BR.model == variableId) {
        setModel((RtcOptionItemModel) variable);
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
  public void setModel(@Nullable RtcOptionItemModel Model) {
    this.model = Model;
    synchronized(this) {
        // Flags share the lock with executeBindings, which reads and zeroes them in one step, so a
        // bit set during a pass is kept for the next one.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
    this.onClickListener = OnClickListener;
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
    java.lang.String modelImgUrl = null;
    com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model = this.model;
    java.lang.String modelTitle = null;

    // 0x5 covers a model change (0x1) and a full refresh (0x4). For example, a model titled "Chat"
    // with imgUrl "u" sets the text to "Chat" and passes "u" to the image adapter. With a null
    // model, both strings stay null and are still passed on.
    if ((dirtyFlags & 0x5L) != 0) {



        if (model != null) {
          // read model.imgUrl
          modelImgUrl = model.imgUrl;
          // read model.title
          modelTitle = model.title;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
      com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.sdv, modelImgUrl, 4, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
