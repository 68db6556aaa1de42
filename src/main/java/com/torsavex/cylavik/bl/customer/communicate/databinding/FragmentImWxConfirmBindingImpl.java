/*
 * Binds an inflated wx confirm tree and tracks its two variables with three dirty bits: 0x1 for
 * the model, 0x2 for the click listener and 0x4 for a full invalidation. mapBindings places the
 * seven views with ids into slots 1 to 7 of an eight-slot array, the private constructor casts
 * them into the parent's fields, and invalidateAll then schedules the first pass. Each setter
 * records a value, sets a bit, fires property-change callbacks and requests a rebind.
 * executeBindings acts only on the listener bit and the full-invalidation bit.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.BR;
import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of fragment_im_wx_confirm; executeBindings hands the click listener to the close and agree
 * buttons.
 */
public class FragmentImWxConfirmBindingImpl extends FragmentImWxConfirmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sdv_top, 1);
        sViewsWithIds.put(R.id.sdv_bottom, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.sdv_vip, 4);
        sViewsWithIds.put(R.id.tv_warn, 5);
        sViewsWithIds.put(R.id.ll_close, 6);
        sViewsWithIds.put(R.id.ll_button, 7);
    }

    public FragmentImWxConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentImWxConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            );
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is narrowed to the single
        // 0x4 bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the model and listener ids; any other id is reported back as not
        // set.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bls.common.model.ConfigureModel.WxConfirmModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bls.common.model.ConfigureModel.WxConfirmModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Requests a rebind even though no view reads the model, so a model change alone still
        // causes a pass, and that pass clears the 0x1 bit.
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while the lock is held keeps a setter call made during the pass from being
            // wiped out.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // The close and agree buttons hand their clicks to the listener (the fragment's handleClick
        // tells them apart by id).
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setOnClickListener leaves 0x2, and 0x2 & 0x6 is 2, so both layouts get the
            // new listener; setting null clears their listeners in the same way.
            this.llClose.setOnClickListener(onClickListener);
            this.llButton.setOnClickListener(onClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
