/*
 * Shows a DynamicModel in a notification item: its mContent fills the title text and its mDesc
 * fills the description text. setDynamicModel stores the model, marks bit 0x1 and requests a
 * rebind. executeBindings takes and clears the dirty bits under a lock, and rewrites both texts
 * when either the model bit 0x1 or the full bit 0x2 is set.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.owner.DynamicModel;
import com.cylavik.carowner.BR;
import com.cylavik.carowner.R;

public class ItemCarOwnerNoticationBindingImpl extends ItemCarOwnerNoticationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_layout gets slot 3, the only slot filled by id. Slots 0 to 2 are the tagged root,
        // title and description views, making four in all.
        sViewsWithIds.put(R.id.view_layout, 3);
    }

    @NonNull
    private final LinearLayout mContainerLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descText;
    /**
     * Starts as all ones, so the binding is pending until the constructor's invalidateAll sets it
     * to 0x2 alone.
     */
    private long mDirtyFlags = -1L;

    public ItemCarOwnerNoticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCarOwnerNoticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
        );
        this.mContainerLayout = (LinearLayout) bindings[0];
        this.mContainerLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.descText = (TextView) bindings[2];
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and on its own it passes the 0x3 test in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDynamicModel(@Nullable DynamicModel DynamicModel) {
        this.mDynamicModel = DynamicModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String dynamicModelMDesc = null;
        java.lang.String dynamicModelMContent = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so both texts come from the same object.
        DynamicModel dynamicModel = mDynamicModel;
        java.lang.String dynamicModelMDesc1 = null;
        java.lang.String dynamicModelMContent1 = null;

        // The mask 0x3 matches either 0x1 from setDynamicModel or 0x2 from invalidateAll. With a
        // null model both strings stay null, which empties the two texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dynamicModel != null) {
                dynamicModelMDesc1 = dynamicModel.mDesc;
                dynamicModelMContent1 = dynamicModel.mContent;
            }
            dynamicModelMDesc = dynamicModelMDesc1;
            dynamicModelMContent = dynamicModelMContent1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title view receives mContent, not a field named for a title.
            TextViewBindingAdapter.setText(this.titleText, dynamicModelMContent);
            TextViewBindingAdapter.setText(this.descText, dynamicModelMDesc);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the dynamicModel id is accepted; any other id returns false.
        if (com.cylavik.carowner.BR.dynamicModel == variableId) {
            setDynamicModel((DynamicModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
