/*
 * Concrete rank-list binding that resolves five views by index: root 0, title 1, right title 2,
 * rank icon 3 and RecyclerView 4. Only the RecyclerView is found by id; the other views are found
 * by binding tag. The title and rank icon are private fields, since the base class exposes only
 * the RecyclerView and right title. Dirty bit 0x1 comes from setCarListInfo and 0x2 from
 * invalidateAll, and either bit makes executeBindings apply title, rightTitle and rightIcon from
 * carListInfo.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class HorizontalRankCarListViewLayoutBindingImpl extends HorizontalRankCarListViewLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 4 is the only id-based lookup; the RecyclerView receives no binding data.
    sViewsWithIds.put(R.id.recyclerView, 4);
  }
  private final LinearLayout rootLayout;
  private final TextView titleView;
  private final SimpleDraweeView rankIconView;

  public HorizontalRankCarListViewLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // The 5 is the size of the bindings array, covering indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private HorizontalRankCarListViewLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Only the RecyclerView (4) and right title (2) go to the base class; the root, title and rank
    // icon are kept as fields of this class.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Tags that mapBindings used to find the bound views are cleared after lookup.
    this.rootLayout.setTag(null);
    this.titleView = (android.widget.TextView) bindings[1];
    this.titleView.setTag(null);
    this.rankIconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
    this.rankIconView.setTag(null);
    this.rightTitleView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the title, icon and right title are filled on the first pass.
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
    // Other variable ids are rejected with false.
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
        // Sets the carListInfo bit under the same lock executeBindings uses.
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
      // The flags are snapshotted and cleared together, so changes during this pass trigger a
      // further pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String carListInfoRightTitle = null;
    java.lang.String carListInfoTitle = null;
    com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCarListInfo carListInfo = mCarListInfo;
    java.lang.String carListInfoRightIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null carListInfo sends nulls to all three views.
        if (carListInfo != null) {
            // read carListInfo.rightTitle
            carListInfoRightTitle = carListInfo.rightTitle;
            // read carListInfo.title
            carListInfoTitle = carListInfo.title;
            // read carListInfo.rightIcon
            carListInfoRightIcon = carListInfo.rightIcon;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The title uses the androidx TextViewBindingAdapter and the right title uses the
        // framework one, so the two texts are set through different code paths.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, carListInfoTitle);
        // The image URL comes from carListInfo.rightIcon even though the target view is the rank
        // icon; 3 is passed as the third argument.
        DraweeViewBindingAdapter.loadImage(this.rankIconView, carListInfoRightIcon, 3, (java.lang.String) null, (java.lang.String) null);
        com.cylavik.framework.core.views.TextViewBindingAdapter.setText(this.rightTitleView, carListInfoRightTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carListInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
