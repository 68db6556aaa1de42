/*
 * Binds a nullable string to the tag layout: setText stores it and schedules a rebind, and
 * executeBindings later writes the text and hides the whole container when it is empty. Dirty
 * state is one flag word guarded by the instance lock, taken and cleared at the start of each
 * pass, so the order is setter first, then a scheduled pass.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.home.BR;

public class LayoutLivingTagBindingImpl extends LayoutLivingTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view ids are used; both views are found through their layout tags, container in slot
        // 0 and tagView in slot 1.
        sViewsWithIds = null;
    }

    public LayoutLivingTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutLivingTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes no observable objects, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            );
        this.container.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the invalidate-all bit, which alone
                // satisfies the 0x3 mask in executeBindings and refreshes both views.
                mDirtyFlags = 0x2L;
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
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            // The bit is set before notifying and requesting a rebind so the scheduled pass sees
            // the new text as dirty.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textJavaLangStringNull = text;
        int textIsEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers the text bit and the invalidate-all bit; either one recomputes
        // visibility and rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(text)
            boolean textIsEmpty = TextUtils.isEmpty(textJavaLangStringNull);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // hide the tag when there is no text
            textIsEmptyViewGONEViewVISIBLE = textIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: null or "" gives GONE and the container disappears, while "abc" gives
            // VISIBLE; the text is written to tagView in both cases, so null is also passed
            // through.
            this.container.setVisibility(textIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tagView, textJavaLangStringNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.text is accepted; any other id returns false so the caller knows the variable
        // was not applied.
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): text not empty
        flag 3 (0x8L): text empty
    flag mapping end*/
}
