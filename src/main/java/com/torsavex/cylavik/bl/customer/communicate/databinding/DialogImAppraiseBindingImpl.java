/*
 * Concrete binding for the appraisal dialog. It resolves nine views, records changed values as
 * bits in mDirtyFlags, and in executeBindings turns the appraisal flag into a visibility for the
 * content block and a margin for the star list. Setters only mark a bit and request a rebind;
 * executeBindings snapshots and clears the bits under a lock and applies what they select. The
 * close icon and the commit text share one listener through two numbered callbacks routed into
 * _internalCallbackOnClick.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.communicate.BR;
import com.torsavex.cylavik.bl.customer.communicate.R;

public class DialogImAppraiseBindingImpl extends DialogImAppraiseBinding implements com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener.Listener {

    @Nullable
    private final android.view.View.OnClickListener mCloseClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mCommitClickCallback;

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Title, level text, options list and comment field carry no bound values, so they are
        // found by id at slots 5 to 8. Slots 0 to 4 are tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.recycler_view_options, 7);
        sViewsWithIds.put(R.id.et_comment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bits of the properties that still need to be bound
    private long mDirtyFlags = -1L;

    public DialogImAppraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogImAppraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 8 comment, 1 close icon, 3 content block, 7 options, 2 stars, 4 commit, 6
        // level, 5 title. Slot 0 is the root LinearLayout, kept in mRootLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Only the tagged views have their tag cleared; the four views found by id are left
        // untouched.
        this.ivClose.setTag(null);
        this.llAppraiseContent.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerViewStars.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCommitClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 2);
        mCloseClickCallback = new com.torsavex.cylavik.bl.customer.communicate.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits: 0x1 appraisal flag, 0x2 click listener, 0x4 full refresh. Assigning 0x4 replaces the
     * -1 start value. Because the value branches test 0x5, a full refresh also applies the
     * visibility and the margin.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id. Unknown ids return false, and a non-Boolean value for isAppraised
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isAppraised == variableId) {
            setAppraised((java.lang.Boolean) variable);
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
    public void setAppraised(@Nullable java.lang.Boolean IsAppraised) {
        this.mIsAppraised = IsAppraised;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAppraised);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not tested in executeBindings, because the listener is read at click time
     * instead.
     */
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
        // The snapshot and clear happen under the lock, so a setter called meanwhile marks its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAppraised = mIsAppraised;
        int llAppraiseContentVisibility = 0;
        int recyclerViewStarsMargin = 0;
        boolean appraised = false;

        if ((dirtyFlags & 0x5L) != 0) {

                    // safeUnbox maps a null Boolean to false, so an unset flag behaves like false.
                    appraised = androidx.databinding.ViewDataBinding.safeUnbox(isAppraised);
            if((dirtyFlags & 0x5L) != 0) {
                if(appraised) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: setAppraised(true) gives a snapshot of 0x1, so the content block
                // becomes VISIBLE and the star margin comes from R.dimen.ds16. False or null gives
                // GONE and R.dimen.ds110.
                llAppraiseContentVisibility = ((appraised) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // getDimension returns pixels as a float, and the int cast truncates any fraction.
                recyclerViewStarsMargin = (int) ((appraised) ? (this.recyclerViewStars.getResources().getDimension(R.dimen.ds16)) : (this.recyclerViewStars.getResources().getDimension(R.dimen.ds110)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClose.setOnClickListener(mCloseClickCallback);
            this.tvCommit.setOnClickListener(mCommitClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.llAppraiseContent.setVisibility(llAppraiseContentVisibility);
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMargin(this.recyclerViewStars, recyclerViewStarsMargin);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 is the commit text and source 1 the close icon. Both forward to the same
        // listener, which must tell them apart by the clicked view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                // A single read into a local keeps the null check and the call on one reference; a
                // null listener makes the click a no-op.
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean onClickListenerJavaLangObjectNull = false;
                android.view.View.OnClickListener onClickListener = mOnClickListener;


                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
