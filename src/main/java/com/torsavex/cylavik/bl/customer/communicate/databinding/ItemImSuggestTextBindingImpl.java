/*
 * Builds the binding for item_im_suggest_text. The public constructor walks the root with
 * mapBindings, using an empty id table and a 2-slot array, and the private constructor takes no
 * slot from it. It then tags the root and calls invalidateAll. The four setters each store one
 * superclass field and request no rebind. executeBindings only zeroes mDirtyFlags, which
 * hasPendingBindings tests under the instance lock.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Keeps the variables of item_im_suggest_text; the layout binds no expressions, so executeBindings has nothing
 * to push.
 */
public class ItemImSuggestTextBindingImpl extends ItemImSuggestTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Empty, because no view is looked up by id in this layout.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    public ItemImSuggestTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length mapBindings fills; no element is read afterwards.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemImSuggestTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0
            );
        setRootTag(root);
        // Sets the flags to 1 and schedules executeBindings, so a rebind is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean pending: 1 after invalidateAll, 0 after executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled, so this returns false and stores nothing.
        return false;
    }

    @Override
    public void setImgUrl(@Nullable Object imgUrl) {
        // Assigns the field only; no dirty bit is set.
        this.mImgUrl = imgUrl;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public void setQuestion(@Nullable Object question) {
        this.mQuestion = question;
    }

    @Override
    public void setStrLabel(@Nullable Object strLabel) {
        this.mStrLabel = strLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all this does, as no view value is computed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
