/*
 * Concrete discount-list binding that resolves ten views by index, with index 0 as the root
 * layout. Indices 1 to 5 are found through binding tags and take data: the background image, title
 * background image, title image, right title text and a right icon that is kept private to this
 * class. Indices 6 to 9 are looked up by id and are only handed out as references. setCarListInfo
 * sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads five strings from
 * carListInfo and applies all of them whenever either bit is set.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

public class HorizontalDiscountCarListViewLayoutBindingImpl extends HorizontalDiscountCarListViewLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with its slot in the bindings array: time description 6, countdown 7,
    // title right layout 8, RecyclerView 9.
    sViewsWithIds.put(R.id.time_des, 6);
    sViewsWithIds.put(R.id.countdown_view, 7);
    sViewsWithIds.put(R.id.title_right, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
  }
  private final LinearLayout rootLayout;
  /**
   * Has no field in the base class, so this class keeps its own reference to push rightIcon into.
   */
  private final SimpleDraweeView rightIconView;

  public HorizontalDiscountCarListViewLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // The 10 is the size of the bindings array, covering indices 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private HorizontalDiscountCarListViewLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not index order; for example,
    // the title image is index 3 and the title background is index 2.
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (com.torsavex.cylavik.bls.common.ui.countdown.CountdownView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        );
    // Clearing the tags of the bound views, root included, leaves their tag slots free once
    // mapBindings has found them.
    this.backgroundImageView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rightIconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
    this.rightIconView.setTag(null);
    this.rightTitleView.setTag(null);
    this.titleImageView.setTag(null);
    this.titleBgView.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so all five views are filled on the first pass.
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
    // Any other variable id returns false without changing state.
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
        // Marks the carListInfo bit under the lock that executeBindings takes before reading and
        // clearing it.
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
      // Copying and clearing under one lock means an update made during the pass schedules a new
      // pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String carListInfoRightTitle = null;
    java.lang.String carListInfoTitleImage = null;
    java.lang.String carListInfoTitleBg = null;
    java.lang.String carListInfoRightIcon = null;
    java.lang.String carListInfoBackgroundImage = null;
    com.torsavex.cylavik.bls.common.model.ListCarCardModel.HorizontalCarListInfo carListInfo = mCarListInfo;

    if ((dirtyFlags & 0x3L) != 0) {



        // When carListInfo is null all five strings stay null, and the adapters below are still
        // called with nulls.
        if (carListInfo != null) {
            // read carListInfo.rightTitle
            carListInfoRightTitle = carListInfo.rightTitle;
            // read carListInfo.titleImage
            carListInfoTitleImage = carListInfo.titleImage;
            // read carListInfo.titleBg
            carListInfoTitleBg = carListInfo.titleBg;
            // read carListInfo.backgroundImage
            carListInfoBackgroundImage = carListInfo.backgroundImage;
            // read carListInfo.rightIcon
            carListInfoRightIcon = carListInfo.rightIcon;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The title image load passes 3 as its third argument, while the other three image loads
        // pass 0.
        DraweeViewBindingAdapter.loadImage(this.backgroundImageView, carListInfoBackgroundImage, 0, (java.lang.String) null, (java.lang.String) null);
        DraweeViewBindingAdapter.loadImage(this.rightIconView, carListInfoRightIcon, 0, (java.lang.String) null, (java.lang.String) null);
        // The right title text goes through the framework's own TextViewBindingAdapter, not the
        // androidx one.
        TextViewBindingAdapter.setText(this.rightTitleView, carListInfoRightTitle);
        DraweeViewBindingAdapter.loadImage(this.titleImageView, carListInfoTitleImage, 3, (java.lang.String) null, (java.lang.String) null);
        DraweeViewBindingAdapter.loadImage(this.titleBgView, carListInfoTitleBg, 0, (java.lang.String) null, (java.lang.String) null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carListInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
