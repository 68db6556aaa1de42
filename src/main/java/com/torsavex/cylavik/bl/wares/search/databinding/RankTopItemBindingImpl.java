/*
 * Fills one top-list row from its entry, writing the description text and handing the icon string
 * to the image adapter. setInfo stores the entry, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings clears the flags under the lock and writes both
 * views when either bit is set.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bls.api.SearchService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankTopItemBindingImpl extends RankTopItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the divider is looked up by id, at slot 3. Slot 0 is the root, 1 the description and 2
    // the icon.
    sViewsWithIds.put(R.id.line, 3);
  }
  @NonNull
  private final LinearLayout rootLl;

  public RankTopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RankTopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (SimpleDraweeView) bindings[2]
        , (View) bindings[3]
        );
    this.desc.setTag(null);
    this.icon.setTag(null);
    this.rootLl = (LinearLayout) bindings[0];
    this.rootLl.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x2 on its own passes the 0x3 test, so the first pass fills
        // both views.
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
    // Any other id returns false. A value of another type throws on the cast.
    if (BR.info == variableId) {
      setInfo((SearchService.SearchRankModel.TopListModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setInfo(@Nullable SearchService.SearchRankModel.TopListModel Info) {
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
    // Flags are read and cleared together under the lock, so a setInfo call during binding is kept
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String desc = null;
    java.lang.String icon = null;
    com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.TopListModel info = this.info;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null entry leaves desc and icon null. Both nulls are still passed to the views below
        // rather than skipped.
        if(info != null) {
            // read info.desc
            desc = info.desc;
            // read info.icon
            icon = info.icon;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.desc, desc);
        DraweeViewBindingAdapter.loadImage(this.icon, icon, 0, null, null);
    }
  }
  // bit 0: info, bit 1: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
