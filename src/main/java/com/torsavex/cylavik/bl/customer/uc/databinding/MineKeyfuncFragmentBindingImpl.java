/*
 * Implements the binding for mine_keyfunc_fragment, whose three views with ids are found by
 * mapBindings and cast into the superclass constructor: a banner image, a content LinearLayout and
 * a RecyclerView. Two variables, a click listener and an image URL, arrive through setVariable or
 * their own setters. Each setter stores its value in an inherited field, sets its own dirty bit,
 * notifies property listeners and schedules a rebind. executeBindings only clears the flags, so
 * this class pushes neither value to any view.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Keeps the variables of mine_keyfunc_fragment; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class MineKeyfuncFragmentBindingImpl extends MineKeyfuncFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // Maps each view id to its index in the bindings array, and these indices must match the
        // casts in the private constructor. For example, R.id.recycler_view at 3 is read as
        // bindings[3] and cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public MineKeyfuncFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 through 3, and 3 is the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MineKeyfuncFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means neither variable is observed for internal changes, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[3]
            );

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sits above the listener bit 0x1 and the URL bit 0x2, so the three causes never
            // share a bit.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Each recognised id is cast to its expected type, View.OnClickListener or String. Any
        // other id returns false and leaves the state unchanged.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else if (BR.imgUrl == variableId) {
            setImgUrl((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Setting the listener and then the URL leaves the flags at 0x1 | 0x2 = 0x3, which
            // hasPendingBindings reports as pending until executeBindings clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setImgUrl(@Nullable String imgUrl) {
        this.imgUrl = imgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are notified only after the inherited field holds the new URL.
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to ViewDataBinding, which keeps the owner, and adds no behaviour of its
        // own.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All three bits drop together, whatever mix was set.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
