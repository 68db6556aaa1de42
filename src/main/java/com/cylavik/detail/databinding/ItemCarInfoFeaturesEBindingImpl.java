/*
 * Fills a feature row from a ParameterModel: one text view gets mValue, the other gets mLabel, and
 * the expand icon is shown only when mPop is non-null. setParameterModel marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock and
 * rewrites the three views if either bit was set. The two text views are private to this class,
 * while the root layout and the icon are held by the parent.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ParameterModel;
import com.cylavik.detail.BR;

public class ItemCarInfoFeaturesEBindingImpl extends ItemCarInfoFeaturesEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    // views
    @NonNull
    private final TextView labelView;
    @NonNull
    private final TextView valueView;

    /**
     * Maps four tagged views: root at 0, labelView at 1, valueView at 2 and the extend icon at 3.
     */
    public ItemCarInfoFeaturesEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    /**
     * Stores the model, then sets bit 0x1 under the lock, so the requested rebind sees it.
     */
    @Override
    public void setParameterModel(@Nullable ParameterModel parameterModel) {
        this.parameterModel = parameterModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.parameterModel);
        super.requestRebind();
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

    /**
     * Sets the flags to exactly 0x2; since executeBindings masks with 0x3, this alone makes all
     * bound views be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * The parent receives the root layout and the icon; this class keeps the text views from slots
     * 1 and 2.
     */
    private ItemCarInfoFeaturesEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.extendIcon.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        // The first pass then writes all views, so the icon starts GONE when no model is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshotting and then zeroing the flags under the lock lets a concurrent setter trigger a
     * fresh pass rather than be lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParameterModel parameterModel = this.parameterModel;
        java.lang.String parameterModelMLabel = null;
        ParameterModel.PopBean parameterModelMPop = null;
        int extendIconVisibility = 0;
        java.lang.String parameterModelMValue = null;
        boolean parameterModelMPopIsNull = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves mPop null, which hides the icon, and leaves both texts null.
                if (parameterModel != null) {
                    // read parameterModel.mLabel
                    parameterModelMLabel = parameterModel.mLabel;
                    // read parameterModel.mPop
                    parameterModelMPop = parameterModel.mPop;
                    // read parameterModel.mValue
                    parameterModelMValue = parameterModel.mValue;
                }


                // read parameterModel.mPop == null
                parameterModelMPopIsNull = (parameterModelMPop) == (null);
            // 0x8 marks a null mPop and 0x4 a present one; later checks use only the 0x3 mask.
            if((dirtyFlags & 0x3L) != 0) {
                if(parameterModelMPopIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read parameterModel.mPop == null ? View.GONE : View.VISIBLE
                extendIconVisibility = parameterModelMPopIsNull ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: with mLabel "Seats", mValue "5" and a non-null mPop, the icon becomes
            // VISIBLE, labelView shows "5" and valueView shows "Seats", because labelView is bound
            // to mValue and valueView to mLabel.
            this.extendIcon.setVisibility(extendIconVisibility);
            TextViewBindingAdapter.setText(this.labelView, parameterModelMValue);
            TextViewBindingAdapter.setText(this.valueView, parameterModelMLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    /**
     * Accepts only BR.parameterModel; any other id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.parameterModel == variableId) {
            setParameterModel((ParameterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
