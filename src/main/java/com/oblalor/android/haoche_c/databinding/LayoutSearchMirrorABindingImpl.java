/*
 * Binds a layout whose root LinearLayout holds an icon and a text view, and sends clicks on the
 * root to a replaceable View.OnClickListener. The constructor maps the inflated views into a
 * three-slot array, passes slots 1 and 2 to the base class, keeps slot 0 as the root, and queues a
 * full bind. Setters and invalidateAll set bits in mDirtyFlags under the instance lock.
 * executeBindings takes and clears those bits and, on a full bind, attaches rootClickCallback.
 * That callback leads to _internalCallbackOnClick, which reads mOnClickListener only when a click
 * arrives.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class LayoutSearchMirrorABindingImpl extends LayoutSearchMirrorABinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to their slots in the bindings array; slot 0 is the root, so the icon and
        // the text take slots 1 and 2.
        sViewsWithIds.put(R.id.hint_icon, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener rootClickCallback;

    public LayoutSearchMirrorABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array length: the root plus the two id-mapped views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutSearchMirrorABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        rootClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits, rather than OR-ing, with the full-bind bit 0x2, which
                // is the bit executeBindings tests.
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
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings; a new listener still takes effect because
            // _internalCallbackOnClick reads mOnClickListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.b);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener OnClickListener = mOnClickListener;

        // Attaching the callback once on a full bind is enough, because it stays on the root and
        // forwards to whatever listener is current.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(rootClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        // OnClickListener != null
        boolean onClickListenerNotNull = false;

        // With a null listener a click on the root does nothing instead of throwing a
        // NullPointerException.
        onClickListenerNotNull = (OnClickListener) != (null);
        if (onClickListenerNotNull) {
            OnClickListener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
