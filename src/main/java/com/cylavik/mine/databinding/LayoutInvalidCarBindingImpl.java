/*
 * Binds a source label and a hint into a small invalid-car layout and puts fixed default text in
 * place of either one when it is empty. setSource and setHint set bits 0x1 and 0x2 and request a
 * rebind. executeBindings copies and clears the bits under the lock, then updates each text view
 * only when its own bit or the full-invalidate bit 0x4 is set.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cylavik.mine.BR;

public class LayoutInvalidCarBindingImpl extends LayoutInvalidCarBinding {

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
    private final android.widget.TextView invalidTextView;

    public LayoutInvalidCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are located by id, so the 3 slots (0 to 2) all come from bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInvalidCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout and slot 2 is the source text; slot 1, the hint text, is kept
        // privately below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.sourceTextView.setTag(null);
        this.invalidTextView = (android.widget.TextView) bindings[1];
        this.invalidTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is contained in both the source mask 0x5 and the hint mask 0x6, so a
                // full pass rebinds both texts.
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
    public void setSource(@Nullable java.lang.String Source) {
        this.mSource = Source;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.source);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids other than source and hint, leaving them to other bindings.
        boolean variableSet = true;
        if (BR.source == variableId) {
            setSource((String) variable);
        } else if (BR.hint == variableId) {
            setHint((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets setters that run during binding schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String source = mSource;
        java.lang.String hint = mHint;
        // 0x5 combines the source bit 0x1 with the full-invalidate bit 0x4.
        long sourceDirtyFlags = dirtyFlags & 0x5L;
        boolean hintEmpty = false;
        boolean sourceEmpty;

        if (sourceDirtyFlags != 0) {
            // read TextUtils.isEmpty(source)
            sourceEmpty = TextUtils.isEmpty(source);
            if (sourceDirtyFlags != 0) {
                // These branch bits exist only in the local copy and are not written back.
                dirtyFlags |= sourceEmpty ? 0x40L : 0x20L;
            }
        } else {
            sourceEmpty = false;
        }
        long hintDirtyFlags = dirtyFlags & 0x6L;
        if (hintDirtyFlags != 0) {
            // read TextUtils.isEmpty(hint)
            hintEmpty = TextUtils.isEmpty(hint);
            if (hintDirtyFlags != 0) {
                dirtyFlags |= hintEmpty ? 0x10L : 0x8L;
            }
        }

        long hintBindFlags = 0x6L & dirtyFlags;
        java.lang.String sourceText = null;
        if (hintBindFlags != 0) {
            // Example: a null or "" hint is replaced by the fixed default string, while a
            // non-empty hint is shown unchanged.
            if (hintEmpty) {
                hint = "已失效车源";
            }
        } else {
            // When the hint is not dirty it is nulled here, but it is never applied, because the
            // setText below uses the same mask.
            hint = null;
        }
        long sourceBindFlags = dirtyFlags & 0x5L;
        if (sourceBindFlags != 0) {
            // An empty or null source becomes the fixed default label; any other value is shown as
            // is.
            sourceText = sourceEmpty ? "清空失效车源" : source;
        }
        if (sourceBindFlags != 0) {
            TextViewBindingAdapter.setText(this.sourceTextView, sourceText);
        }
        if (hintBindFlags != 0) {
            TextViewBindingAdapter.setText(this.invalidTextView, hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): source
        flag 1 (0x2L): hint
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
