/*
 * Shows or hides the guide item's grade card depending on whether a model is set. setModel sets
 * bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each then requests a rebind.
 * executeBindings later takes and clears those bits and applies the one visibility update that
 * both bits lead to.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.model.ListGuideModel;
import com.torsavex.cylavik.bls.common.ui.UserGradeInfoCardView;

public class ListGuideItemMultiPleVehiclesLayoutBindingImpl extends ListGuideItemMultiPleVehiclesLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass; the
     * constructor's invalidateAll then replaces this value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListGuideItemMultiPleVehiclesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array with the card; with no include or id table, the card
        // is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListGuideItemMultiPleVehiclesLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] boundingViews) {
        super(bindingComponent, root, 0
                , (UserGradeInfoCardView) boundingViews[0]
        );
        // Clears the tag that was used to find the card so it is not matched again, then ties this
        // binding to the root view.
        this.userGradeInfoCard.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ListGuideModel.ContentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ListGuideModel.ContentModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a setter called during this pass marks
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListGuideModel.ContentModel Model = this.mModel;
        int userGradeInfoCardVisibility = 0;

        // Mask 0x3 covers the model bit and the full-rebind bit. Example: setModel(null) leaves
        // the flags at 0x1, 0x1 & 0x3 is nonzero, modelNull is true, and the card gets View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean modelNull = Model == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the card is hidden while there is no model
            if (modelNull) {
                userGradeInfoCardVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For a non-null model the visibility stays 0, which is View.VISIBLE, so a card hidden
            // by an earlier null model shows again once a model is set.
            this.userGradeInfoCard.setVisibility(userGradeInfoCardVisibility);
        }
    }
}
