/*
 * Keeps the footer text in step with viewModel.rankTypeName. setViewModel and changes to the
 * observed field set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock, re-reads the field, moves the listener onto it and writes its value
 * to the text view. Bit 0x1 is the observed field, 0x2 the view model and 0x4 a full invalidation.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cylavik.detail.BR;
import com.cylavik.detail.viewmodel.CarRankViewModel;

public class LayoutRankFootViewBindingImpl extends LayoutRankFootViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public LayoutRankFootViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 the text view; with no id table, both are
    // located by their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutRankFootViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, is reserved for viewModel.rankTypeName.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapping is done, the tags used to locate the views are cleared.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankTypeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankTypeName(ObservableField<String> viewModelTextOResource, int fieldId) {
        // Only a whole-object notification, which ObservableField.set sends, marks the text dirty.
        // A change reported with a specific property id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CarRankViewModel viewModel) {
        // Stores the model before flagging 0x2, so the next executeBindings reads the new one.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTextObservable1 = null;
        CarRankViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelText = null;

        // Mask 0x7 covers all three bits, so any change re-reads the field; setViewModel alone
        // gives 0x2, which passes.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.rankTypeName
                viewModelText = viewModel.rankTypeName;
            }
            // Moves the slot-0 listener to the current field, or drops it when the model or the
            // field is null, so later set calls on that field reach onFieldChange.
            updateRegistration(0, viewModelText);


            if (viewModelText != null) {
                // read viewModel.rankTypeName.get()
                viewModelTextObservable1 = viewModelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, or with a null field value, the text is set to null.
            TextViewBindingAdapter.setText(this.textView, viewModelTextObservable1);
        }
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
            // Only bit 0x4 is set, and it still passes the 0x7 mask, so every expression is
            // evaluated.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value that is not a CarRankViewModel fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CarRankViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
