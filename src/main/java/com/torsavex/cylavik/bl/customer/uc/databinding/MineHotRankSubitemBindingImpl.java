/*
 * Fills one ranking row from a sub-item: a title text, a number text rendered through an HTML text
 * adapter, an optional icon and an image, each loaded into a drawee view. setModel stores the item
 * and sets a dirty bit. executeBindings snapshots the bits under the lock and, when the model
 * changed or everything was invalidated, recomputes all values and writes them to the views. A
 * null item hides the whole row.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineHotRankSubitemBindingImpl extends MineHotRankSubitemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the icon frame is found by id, into slot 5; slots 0 to 4 come from layout tags, giving
    // six slots in all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_icon, 5);
  }
  /**
   * 0x1 marks a new model and 0x2 a full rebind. Bits 0x4 to 0x80 are branch marks set only on the
   * local copy in executeBindings. The field starts as all ones until invalidateAll sets 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MineHotRankSubitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MineHotRankSubitemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so onFieldChange never has work to do.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    // Clears the layout tags of the views that were mapped from tags.
    this.layoutSubItems.setTag(null);
    this.tvConent.setTag(null);
    this.tvTitle.setTag(null);
    this.viewIcon.setTag(null);
    this.viewImg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2, which falls inside the 0x3 mask that executeBindings
        // checks.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem Model) {
    this.mModel = Model;
    synchronized(this) {
      // Setting the same item again still forces a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, because this layout observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean modelIsEmpty = null;
    int androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE = 0;
    boolean TextUtilsIsEmptyModelIcon = false;
    java.lang.String modelNumText = null;
    java.lang.String modelIcon = null;
    java.lang.String modelImageUrl = null;
    boolean modelIconIsEmpty = false;
    int modelIsEmptyViewGONEViewVISIBLE1 = 0;
    java.lang.String modelTitle = null;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem model = mModel;

    // All values depend on the model, so they are recomputed when 0x1 or 0x2 is set.
    if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.numText
                    modelNumText = model.numText;
                    // read model.icon
                    modelIcon = model.icon;
                    // read model.imageUrl
                    modelImageUrl = model.imageUrl;
                    // read model.title
                    modelTitle = model.title;
                }


                // read model == null
                modelIsEmpty = (model) == (null);
            // 0x20 marks a null model and 0x10 a non-null one; 0x80 and 0x40 repeat the same test.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read model == null ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE = ((modelIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    // TextUtils.isEmpty runs only for a non-null model. It is true when the icon string is null or
    // has zero length.
    if ((dirtyFlags & 0x10L) != 0) {

                // read TextUtils.isEmpty(model.icon)
                TextUtilsIsEmptyModelIcon = android.text.TextUtils.isEmpty(modelIcon);
    }
    if ((dirtyFlags & 0x3L) != 0) {

                // read model == null ? true : TextUtils.isEmpty(model.icon)
                modelIconIsEmpty = ((modelIsEmpty) ? (true) : (TextUtilsIsEmptyModelIcon));

        if((dirtyFlags & 0x3L) != 0) {
            if(modelIconIsEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


                // read model == null ? true : TextUtils.isEmpty(model.icon) ? View.GONE : View.VISIBLE
                modelIsEmptyViewGONEViewVISIBLE1 = ((modelIconIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

                // A null model writes GONE to the row and null to both texts and both image views.
                if ((dirtyFlags & 0x3L) != 0) {

                            this.layoutSubItems.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsEmptyViewGONEViewVISIBLE);
                        // The number text goes through the project's HTML text adapter, and the
                        // title goes through the standard text adapter.
                        com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvConent, modelNumText);
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
                        this.viewIcon.setVisibility(modelIsEmptyViewGONEViewVISIBLE1);
                        // Icon and image are loaded through the same adapter with the same extra
                        // arguments. The icon view is loaded even while it is hidden.
                        com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewIcon, modelIcon, 0 , null, null);
                        com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewImg, modelImageUrl, 0 , null, null);
                }
  }
}
