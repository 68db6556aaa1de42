/*
 * Fills the deal-car block's title and subtitle text views from a DealCarInfo. setDealCarInfo
 * marks bit 0x1 and schedules a rebind, and invalidateAll marks 0x2. executeBindings copies both
 * strings into the two unnamed text views whenever either bit is set.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import com.oblalor.android.network.model.ListPageModel;
import com.cylavik.buy.BR;
import com.cylavik.buy.R;

public class DealCarListViewLayoutBindingImpl extends DealCarListViewLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView has an id; the root and the two text views in slots 0 to 2 are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public DealCarListViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root, two text views and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DealCarListViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The root and text views are kept private because only this class writes to them;
        // clearing their tags drops the layout markers after lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask set by the field initializer with bit 0x2.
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
        // Any other id is rejected with false.
        if (BR.dealCarInfo == variableId) {
            setDealCarInfo((ListPageModel.DealCarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDealCarInfo(ListPageModel.DealCarInfo DealCarInfo) {
        this.mDealCarInfo = DealCarInfo;
        synchronized(this) {
            // Marked under the lock, so executeBindings, which reads and clears the mask, does not
            // lose the bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dealCarInfo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.ListPageModel.DealCarInfo dealCarInfo = mDealCarInfo;
        java.lang.String dealCarInfoTitle = null;
        java.lang.String dealCarInfoSubTitle = null;

        // Mask 0x3 covers a new DealCarInfo (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null DealCarInfo leaves both strings null, and null is then passed to setText
                // for both views.
                if (dealCarInfo != null) {
                    // read dealCarInfo.title
                    dealCarInfoTitle = dealCarInfo.title;
                    // read dealCarInfo.subTitle
                    dealCarInfoSubTitle = dealCarInfo.subTitle;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to the text view in slot 1 and the subTitle to the one in slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dealCarInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dealCarInfoSubTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is no field change to react to.
        return false;
    }

    // bit mask of bindings that still have to be evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
