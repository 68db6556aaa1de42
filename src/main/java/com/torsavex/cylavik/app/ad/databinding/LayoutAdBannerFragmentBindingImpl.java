/*
 * Concrete ad banner binding: it maps the inflated view tree into the view fields, then routes
 * clicks on button and mainBannerTime through numbered callbacks to one bound listener. Setters
 * and invalidateAll mark bits in mDirtyFlags under a lock and request a rebind; executeBindings
 * takes and clears those bits and attaches the callbacks.
 */
package com.torsavex.cylavik.app.ad.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.app.ad.BR;
import com.torsavex.cylavik.app.ad.R;
import com.torsavex.cylavik.app.ad.generated.callback.OnClickListener;

public class LayoutAdBannerFragmentBindingImpl extends LayoutAdBannerFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 5 are views located by id; slots 0 to 2 (root, button, mainBannerTime) are
        // not listed here, and their tags are cleared in the constructor once mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.main_banner_time_text, 4);
        sViewsWithIds.put(R.id.main_banner_skip, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener buttonCallback;
    @Nullable
    private final android.view.View.OnClickListener mainBannerTimeCallback;

    public LayoutAdBannerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutAdBannerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.torsavex.cylavik.bls.common.ui.FixImageView) bindings[1]
            , (com.torsavex.cylavik.bls.common.ui.FixImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.button.setTag(null);
        this.mainBannerTime.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        buttonCallback = new OnClickListener(this, 1);
        mainBannerTimeCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x4, the only bit executeBindings
                // tests; the constructor calls this, so the first pass attaches both callbacks.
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
        // Returns false for an id this layout does not declare.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.buttonUrl == variableId) {
            setButtonUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the new listener still applies because
            // the callbacks read the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setButtonUrl(@Nullable java.lang.String buttonUrl) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.buttonUrl = buttonUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the setters' lock means a change made during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x4, so both views get their callbacks; a
        // later setOnClickListener leaves only 0x1 and this branch is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(buttonCallback);
            this.mainBannerTime.setOnClickListener(mainBannerTimeCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both ids forward the clicked view to the same listener; any other id is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = this.onClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
