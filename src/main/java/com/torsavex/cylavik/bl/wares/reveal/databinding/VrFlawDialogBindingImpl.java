/*
 * Binds a dialog layout that holds a close image and a photo view, and sends clicks on the close
 * image to whatever click listener the caller supplied. The constructor fills the views from the
 * slot array built by mapBindings, clears their tags and requests a full first bind. The first
 * executeBindings attaches one OnClickListener helper with id 1 to the close image. On each click,
 * that helper calls back into _internalCallbackOnClick. The mDirtyFlags bitmask, guarded by
 * synchronized(this), records which parts still need binding between a setter and the next
 * executeBindings pass.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.vr.view.photoview.PhotoView;
import com.torsavex.cylavik.bl.wares.reveal.BR;
import com.torsavex.cylavik.bl.wares.reveal.R;
import com.torsavex.cylavik.bl.wares.reveal.generated.callback.OnClickListener;

public class VrFlawDialogBindingImpl extends VrFlawDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the photo view is found by id, at slot 2; slot 0 (root) and slot 1 (close image)
        // are filled by mapBindings from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 2);
    }

    private final RelativeLayout mRoot;
    // OnClickListener
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set. Bit 0x1 means the click listener changed and bit 0x2 means a full
     * bind is pending.
     */
    private long mDirtyFlags = -1L;

    public VrFlawDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the slot array: root, close image and photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VrFlawDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (PhotoView) bindings[2]);
        // Clears the tag that mapBindings used to find this view.
        this.ivClose.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Marks a full bind so the first executeBindings attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 becomes just the full-bind bit 0x2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including a changed listener that executeBindings never acts on, counts
            // as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener belongs to this layout; any other id returns false. A value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Sets bit 0x1, but executeBindings needs no re-attach for it, because the callback
            // reads mClickListener at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a setter running during the pass sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Attaches the callback only on a full bind. Later listener changes take effect through
        // the click-time read of mClickListener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClose.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // With no listener set, the click is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
