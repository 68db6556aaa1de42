/*
 * Binds one PreApprovalModel onto a root RelativeLayout that includes three child layouts:
 * applying, apply-with-title and apply-with-label. setModel sets dirty bit 0x2 and invalidateAll
 * sets 0x4. A change reported by the apply-with-label child sets 0x1. executeBindings hides the
 * root when the model is null and passes the same model, null included, to all three children. It
 * then runs each child's bindings on every pass, so each child applies its own view rules.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.BR;

public class PreApprovalMineFragmentBindingImpl extends PreApprovalMineFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes the three child layouts, and their bindings land at indexes
        // 1, 2 and 3 of the four-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"pre_approval_applying_layout", "pre_approval_apply_with_title_layout", "pre_approval_apply_with_label_layout"},
            new int[] {1, 2, 3},
            new int[] {com.cylavik.mine.R.layout.pre_approval_applying_layout, com.cylavik.mine.R.layout.pre_approval_apply_with_title_layout, com.cylavik.mine.R.layout.pre_approval_apply_with_label_layout});
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    private final PreApprovalApplyWithTitleLayoutBinding mboundView2;
    private final PreApprovalApplyingLayoutBinding mboundView1;

    public PreApprovalMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PreApprovalMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; onFieldChange maps local field 0 to the apply-with-label
        // child, which the base class keeps as the public applyWithLabelLayout.
        super(bindingComponent, root, 1
            , (com.cylavik.mine.databinding.PreApprovalApplyWithLabelLayoutBinding) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PreApprovalApplyingLayoutBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (PreApprovalApplyWithTitleLayoutBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; together with the model bit 0x2 it forms the 0x6
                // mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // All three children are invalidated, so a full rebind also redraws each of them.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        applyWithLabelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since executeBindings always runs
        // every child.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (applyWithLabelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.owner.PreApprovalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.oblalor.android.network.model.owner.PreApprovalModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks only the model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down to every child binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        applyWithLabelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the apply-with-label child; any other id is ignored.
                return onChangeApplyWithLabelLayout((com.cylavik.mine.databinding.PreApprovalApplyWithLabelLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeApplyWithLabelLayout(com.cylavik.mine.databinding.PreApprovalApplyWithLabelLayoutBinding ApplyWithLabelLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. That bit lies outside the 0x6 mask,
        // so it pushes no new model; it only makes the next pass run the child bindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The root visibility defaults to 0, which equals View.VISIBLE, so a non-null model leaves
        // the root shown.
        int rootVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.PreApprovalModel Model = mModel;

        if ((dirtyFlags & 0x6L) != 0) {

                // read Model == null
                boolean ModelIsNull = (Model) == (null);
                // The branch bits 0x10 and 0x8 are set here but are not read again in this method.
                if((dirtyFlags & 0x6L) != 0) {
                    if(ModelIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read Model == null ? android.view.View.GONE : android.view.View.VISIBLE
                if (ModelIsNull) {
                    rootVisibility = View.GONE;
                }
            }

        if ((dirtyFlags & 0x6L) != 0) {
            // Every child receives the same model, null included, and each one decides its own
            // visibility from it.
            applyWithLabelLayout.setModel(Model);
            mboundView1.setModel(Model);
            this.mboundView0.setVisibility(rootVisibility);
            mboundView2.setModel(Model);
        }
            // The children are bound after their models are set, and on every pass, whether or not
            // this binding's own flags were set.
            executeBindingsOn(mboundView1);
            executeBindingsOn(mboundView2);
            executeBindingsOn(applyWithLabelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
