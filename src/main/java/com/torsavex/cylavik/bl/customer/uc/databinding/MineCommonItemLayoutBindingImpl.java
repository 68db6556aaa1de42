/*
 * Wires the three id-mapped views of mine_common_item_layout into the binding and records changes
 * to its three string variables as dirty bits. setVariable routes BR ids to setTitle, setDesc and
 * setImageUrl. Each setter stores its value, ORs in its own bit, notifies listeners of that
 * property and requests a rebind; invalidateAll uses a fourth bit. executeBindings resets all bits
 * to 0 without touching any view, so hasPendingBindings turns false after each rebind.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Keeps the variables of mine_common_item_layout; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class MineCommonItemLayoutBindingImpl extends MineCommonItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 3 match the casts into SimpleDraweeView, LinearLayout and TextView in the
        // private constructor; mapBindings is given 4 slots.
        sViewsWithIds.put(R.id.drawee_icon, 1);
        sViewsWithIds.put(R.id.ll_option, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
    }

    public MineCommonItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineCommonItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits above the three variable bits (title 0x1, desc 0x2, imageUrl 0x4), so a
            // full invalidation never overlaps a single-variable change.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the three listed falls through to false. A matching id with a
        // non-String value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.desc == variableId) {
            setDesc((String) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Example: setTitle then setDesc leaves mDirtyFlags at 0x3, or 0xB if an invalidateAll
            // bit 0x8 was still pending. The next executeBindings sets it back to 0.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.title hear of the change before the rebind is requested.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDesc(@Nullable String desc) {
        this.mDesc = desc;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.desc);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
