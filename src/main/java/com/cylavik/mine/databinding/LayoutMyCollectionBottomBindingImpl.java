/*
 * Keeps the bottom bar in step with the view model's observable checked count: it shows a
 * formatted count text and enables the confirm button only when the count is above zero.
 * setViewModel and setClickListener set dirty bits and request a rebind. The count field is
 * registered as local observable 0, so its changes arrive through onFieldChange and set bit 0x1.
 * Confirm clicks go through callback1 to whichever listener is current when the click happens.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.viewmodel.MyCollectionObservableModel;

public class LayoutMyCollectionBottomBindingImpl extends LayoutMyCollectionBottomBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutMyCollectionBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutMyCollectionBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved for viewModel.count; view slots are 0 for the root, 1
        // for the count text and 2 for the confirm button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countTextView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is contained in both masks tested in executeBindings (0xb and 0x8), so a
                // full pass refreshes the count and attaches the listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyCollectionObservableModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyCollectionObservableModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0xb mask, so a new view model causes its count to be re-read
            // and re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings; onClick reads mClickListener when the
            // click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the count field registered by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckedCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCheckedCount(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckedCount, int fieldId) {
        // Only a whole-value change (BR._all), as sent by ObservableField.set, marks the count
        // dirty; returning true makes the binding schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCollectionObservableModel viewModel = mViewModel;
        // 0xb combines the count bit 0x1, the view model bit 0x2 and the full-invalidate bit 0x8.
        long countDirtyFlags = dirtyFlags & 0xbL;
        java.lang.Integer viewModelCheckedCount = null;
        boolean hasChecked = false;
        java.lang.String checkedText;

        if (countDirtyFlags != 0) {
            ObservableField<Integer> viewModelCount;
            if (viewModel != null) {
                // read viewModel.count
                viewModelCount = viewModel.count;
            } else {
                viewModelCount = null;
            }
            // Moves the observer from any earlier count field to the current one, or drops it when
            // null, so an old view model no longer triggers rebinds.
            updateRegistration(0, viewModelCount);

            if (viewModelCount != null) {
                // read viewModel.count.get()
                viewModelCheckedCount = viewModelCount.get();
            }
            // read countTextView.getResources()
            checkedText = countTextView.getResources().getString(R.string.text_checked, viewModelCheckedCount);
            // read viewModel.count.get() > 0
            if (safeUnbox(viewModelCheckedCount) > 0) {
                hasChecked = true;
            }
            if (countDirtyFlags != 0) {
                dirtyFlags |= hasChecked ? 0x20L : 0x10L;
            }
        } else {
            checkedText = null;
        }
        if ((0xbL & dirtyFlags) != 0) {
            this.confirmButton.setEnabled(hasChecked);
            TextViewBindingAdapter.setText(this.countTextView, checkedText);
        }
        // The click listener is attached only on a full-invalidate pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(callback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(callbackArg_0);
        }
    }
}
