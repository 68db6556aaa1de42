/*
 * Shows a salesman section from one SalesmanInfoModel. setSalesmanInfo stores the model, sets bit
 * 0x1 and schedules executeBindings. That pass sets the title text and shows the salesman
 * container only when the salesman list is not empty. It shows the subtitle container only when
 * subTitle is non-null and non-empty. The RecyclerView is only located here; nothing in this
 * binding fills it.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

public class LayoutModuleSalesmanBindingImpl extends LayoutModuleSalesmanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, in slot 3; the other three views come from layout tags
     * in slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview_salesman, 3);
    }

    /**
     * The bits are 0x1 salesmanInfo and 0x2 full refresh; the constructor's invalidateAll
     * overwrites this all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public LayoutModuleSalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutModuleSalesmanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // mSalesmanList gets no tag clearing because it was found by id, not by tag.
        this.mSalesmanContainer.setTag(null);
        this.mSubTitleContainer.setTag(null);
        this.mTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSalesmanInfo(@Nullable SalesmanInfoModel salesmanInfo) {
        this.salesmanInfo = salesmanInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.salesmanInfo);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 falls inside the 0x3 mask that guards every derived value, so this bit alone
            // refreshes all three views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The snapshot and clear happen under the lock, so a bit set by a concurrent setter
        // survives to the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // salesmanInfo
        SalesmanInfoModel salesmanInfo = this.salesmanInfo;
        // salesmanInfo != null ? salesmanInfo.subTitle : null
        List<String> salesmanInfoSubTitle = null;
        // salesmanInfo.title
        String salesmanInfoTitle = null;
        // salesmanInfo == null
        boolean salesmanInfoIsNull = false;
        // salesmanInfo.subTitle != null
        boolean hasSubTitle = false;
        // Utils.isListEmpty(salesmanInfo.salesmanList)
        boolean salesmanInfoSalesmanListEmpty = false;
        // !salesmanInfo.subTitle.isEmpty()
        boolean subTitleNotEmpty = false;
        // mSalesmanContainer
        int salesmanContainerVisibility = 0;
        // mSubTitleContainer
        int subTitleContainerVisibility = 0;

        // Local bits record the branches: 0x4 for a present model and 0x8 for null, 0x200 for a
        // present subTitle and 0x100 for null. Bits 0x4 and 0x200 decide whether the next two
        // reads happen.
        if ((dirtyFlags & 0x3L) != 0) {
            if (salesmanInfo != null) {
                // read salesmanInfo.subTitle
                salesmanInfoSubTitle = salesmanInfo.subTitle;
                // read salesmanInfo.title
                salesmanInfoTitle = salesmanInfo.title;
            }
            // read salesmanInfo == null
            salesmanInfoIsNull = (salesmanInfo) == (null);
            if (salesmanInfoIsNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            // read salesmanInfo.subTitle != null
            hasSubTitle = (salesmanInfoSubTitle) != (null);
            if (hasSubTitle) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
        // Only with a model present is the salesman list checked; the null-model case is filled in
        // below.
        if ((dirtyFlags & 0x4L) != 0) {
            // read Utils.isListEmpty(salesmanInfo.salesmanList)
            salesmanInfoSalesmanListEmpty = Utils.isListEmpty((salesmanInfo != null) ? (salesmanInfo.salesmanList) : (null));
        }
        // Negates isEmpty, so a subtitle list with at least one entry yields true.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !salesmanInfo.subTitle.isEmpty()
            subTitleNotEmpty = !((salesmanInfoSubTitle != null) ? (salesmanInfoSubTitle.isEmpty()) : (false));
        }
        // Fills in the skipped cases: a null model counts as an empty salesman list, and a null
        // subTitle counts as empty. For example, an empty subTitle list gives hasSubTitle true but
        // subTitleNotEmpty false, so the subtitle container is GONE. Bits 0x10 to 0x80 are set
        // here but not read again.
        if ((dirtyFlags & 0x3L) != 0) {
            if (salesmanInfoIsNull) {
                salesmanInfoSalesmanListEmpty = true;
            }
            if (!hasSubTitle) {
                subTitleNotEmpty = false;
            }
            if (salesmanInfoSalesmanListEmpty) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
            if (subTitleNotEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            salesmanContainerVisibility = (salesmanInfoSalesmanListEmpty) ? (View.GONE) : (View.VISIBLE);
            subTitleContainerVisibility = (subTitleNotEmpty) ? (View.VISIBLE) : (View.GONE);
        }
        // With a null model, the title gets null text and both containers are GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mSalesmanContainer.setVisibility(salesmanContainerVisibility);
            this.mSubTitleContainer.setVisibility(subTitleContainerVisibility);
            TextViewBindingAdapter.setText(this.mTitleView, salesmanInfoTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.salesmanInfo is the only id accepted; any other returns false.
        boolean variableSet = true;
        if (BR.salesmanInfo == variableId) {
            setSalesmanInfo((SalesmanInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
