/*
 * Fills one rank row from a car rank entry: the description text, the icon image, an up or down
 * arrow drawable, and whether that arrow is shown. setInfo stores the entry, sets dirty bit 0x1
 * and requests a rebind. executeBindings clears the flags under the lock. When bit 0x1 or the
 * full-rebind bit 0x2 is set, it reads the entry once and writes all four targets together.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankListNewItemBindingImpl extends RankListNewItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only pos_icon, pos_tv and line are found by id, at slots 4 to 6. Slot 0 is the root, 1 the
    // description, 2 the icon, and 3 a second image view that receives the arrow.
    sViewsWithIds.put(R.id.pos_icon, 4);
    sViewsWithIds.put(R.id.pos_tv, 5);
    sViewsWithIds.put(R.id.line, 6);
  }
  @NonNull
  private final LinearLayout rootLl;
  @NonNull
  private final ImageView posIconIv;

  public RankListNewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots cover indices 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RankListNewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        , (View) bindings[6]
        , (ImageView) bindings[4]
        , (TextView) bindings[5]
        );
    this.desc.setTag(null);
    this.icon.setTag(null);
    this.rootLl = (LinearLayout) bindings[0];
    this.rootLl.setTag(null);
    // The arrow and its visibility go to this slot-3 view, not to the public posIcon at slot 4,
    // which executeBindings never touches.
    this.posIconIv = (ImageView) bindings[3];
    this.posIconIv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test in executeBindings, so the first pass renders even if
        // setInfo is never called.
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
    // Accepts only the info id; any other id returns false. A value of the wrong type throws on
    // the cast.
    if (BR.info == variableId) {
      setInfo((SearchService.SearchRankModel.CarRankModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInfo(@Nullable SearchService.SearchRankModel.CarRankModel Info) {
    this.info = Info;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.info);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step lets a setInfo call during the pass schedule
    // another rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String desc = null;
    java.lang.String icon = null;
    boolean infoIsDown = false;
    com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.CarRankModel info = this.info;
    Drawable androidXDatabindingViewDataBindingSafeUnboxInfoIsDownPosIcon1PosIcon2 = null;
    boolean infoIsShowType = false;
    int infoIsShowTypeViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entry every read keeps its default. Text and icon stay null, isDown stays
        // false so the up arrow is picked, and isShowType stays false so the arrow view is set to
        // GONE.
        if(info != null) {
            // read info.desc
            desc = info.desc;
            // read info.icon
            icon = info.icon;
            // read info.isDown()
            infoIsDown = info.isDown();
            // read info.isShowType()
            infoIsShowType = info.isShowType();
        }
        if((dirtyFlags & 0x3L) != 0) {
            // Scratch bits 0x8 or 0x4 record which arrow was picked, and 0x20 or 0x10 below record
            // whether it is visible. These bits live only in the local copy for this pass.
            if(infoIsDown) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(infoIsShowType) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read info.isDown() ? @drawable/search_new_rank_icon_down : @drawable/search_new_rank_icon_up
        androidXDatabindingViewDataBindingSafeUnboxInfoIsDownPosIcon1PosIcon2 = AppCompatResources.getDrawable(posIconIv.getContext(), infoIsDown ? R.drawable.search_new_rank_icon_down : R.drawable.search_new_rank_icon_up);
            // read info.isShowType() ? View.VISIBLE : View.GONE
        infoIsShowTypeViewVISIBLEViewGONE = ((infoIsShowType) ? (View.VISIBLE) : (View.GONE));
    }

    // The four writes share one condition, so any change to the entry reloads the icon and resets
    // the arrow. The icon string goes to the project's image adapter with the remaining arguments
    // 0 and null.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.desc, desc);
        DraweeViewBindingAdapter.loadImage(this.icon, icon, 0, null, null);
        ImageViewBindingAdapter.setImageDrawable(this.posIconIv, androidXDatabindingViewDataBindingSafeUnboxInfoIsDownPosIcon1PosIcon2);
        this.posIconIv.setVisibility(infoIsShowTypeViewVISIBLEViewGONE);
    }
  }
  // bit 0: info, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
