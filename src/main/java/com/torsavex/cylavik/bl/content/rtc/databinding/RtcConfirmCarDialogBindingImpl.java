/*
 * Maps the confirm-car dialog's seven named views into an eight-slot array and passes them up in a
 * fixed order: close image, line, button row, content list, cancel text, confirm text, title text.
 * Changes are tracked in a bit mask, mDirtyFlags, which the setters and invalidateAll raise under
 * the instance lock. hasPendingBindings reads the mask under the same lock, and executeBindings
 * clears it. Each setter also announces the change with notifyPropertyChanged and asks for a
 * rebind. No values are written to any view during a rebind.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bl.content.rtc.model.RtcConfirmPopModel;
import com.torsavex.cylavik.bls.common.ui.MaxHeightRecyclerView;
import com.torsavex.cylavik.bl.content.rtc.BR;

/**
 * Keeps the variables of rtc_confirm_car_dialog; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class RtcConfirmCarDialogBindingImpl extends RtcConfirmCarDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 must line up with the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.ll_buttons, 3);
        sViewsWithIds.put(R.id.recycler_content, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
    }

    public RtcConfirmCarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root slot plus seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RtcConfirmCarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (LinearLayout) bindings[3]
            , (MaxHeightRecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );

        // Stores this binding on the root so a lookup for that view returns this instance.
        setRootTag(root);
        // Narrows the all-ones starting mask to 0x4, so a new binding reports pending work until
        // its first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full refresh; 0x1 marks the model and 0x2 the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x1 after only setModel, or 0x3 after both setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true when the id matches one of the two variables; a value of the wrong type
        // fails the cast in the branch.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((RtcConfirmPopModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            // Unknown ids leave the state untouched and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RtcConfirmPopModel model) {
        this.mModel = model;
        synchronized(this) {
            // OR keeps bits already raised; after setOnClickListener and then setModel, the mask
            // is 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the model changed.
        notifyPropertyChanged(BR.model);
        // Schedules a binding pass, which later clears the mask through executeBindings.
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class, which uses the owner for lifecycle-aware rebinding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit under the lock; nothing is copied into the views.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set before the constructor body runs; invalidateAll then reduces it to
     * 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
