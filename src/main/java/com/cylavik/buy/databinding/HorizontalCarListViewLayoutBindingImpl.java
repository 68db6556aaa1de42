/*
 * Concrete binding that resolves the layout's views into an array by index, passes them to the
 * base class and keeps the root layout itself. Two dirty bits drive rebinding: bit 0x1 is set by
 * setCarListInfo and bit 0x2 by invalidateAll, and executeBindings runs when either is set. Each
 * pass loads only carListInfo.titleImage into titleImageView. The background image and
 * RecyclerView are handed out as references and receive no data here.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class HorizontalCarListViewLayoutBindingImpl extends HorizontalCarListViewLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_sdv, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  private final LinearLayout rootLayout;

  public HorizontalCarListViewLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The 4 is the size of the bindings array, covering indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private HorizontalCarListViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the tags that mapBindings used to locate these views leaves them free for other
    // use.
    this.rootLayout.setTag(null);
    this.titleImageView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first bind happens even if setCarListInfo is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other variable id is ignored, and the false result tells the caller the id was not
    // handled.
    if (BR.carListInfo == variableId) {
      setCarListInfo((com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCarListInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCarListInfo(com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCarListInfo CarListInfo) {
    this.mCarListInfo = CarListInfo;
    synchronized(this) {
        // Marks the carListInfo bit under the lock that executeBindings uses to read and clear the
        // flags.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carListInfo);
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
      // The flags are copied and cleared together, so a change made while this pass runs sets a
      // new bit and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleImage = null;
    com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCarListInfo carListInfo = mCarListInfo;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null carListInfo leaves titleImage null, and loadImage is still called with that null.
        if (carListInfo != null) {
            // read carListInfo.titleImage
            titleImage = carListInfo.titleImage;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        DraweeViewBindingAdapter.loadImage(this.titleImageView, titleImage, 3, (java.lang.String) null, (java.lang.String) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carListInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
