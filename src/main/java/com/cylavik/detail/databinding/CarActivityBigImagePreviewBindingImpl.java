/*
 * Implements the big-image preview binding, whose one input is the click listener, with two click
 * callbacks that forward to it. The constructor maps the nine views, clears their binding tags and
 * creates the callbacks. invalidateAll then schedules the pass that attaches the callbacks to
 * topLayout and bottomLayout. Later setClickListener calls only flag bit 0x1 and request a rebind;
 * the views keep the same callbacks, which read the current listener when tapped.
 */
package com.cylavik.detail.databinding;

import com.cylavik.detail.BR;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

/**
 * Implements the callback Listener so the two per-view callbacks can report their source id back
 * here.
 */
public class CarActivityBigImagePreviewBindingImpl extends CarActivityBigImagePreviewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Indexes 3 to 8 are views reached by id; indexes 0 to 2 are the root and the two views
        // located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
        sViewsWithIds.put(R.id.tv_img_page, 6);
        sViewsWithIds.put(R.id.go_back_iv, 7);
        sViewsWithIds.put(R.id.flipper_content, 8);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CarActivityBigImagePreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a nine-entry array indexed as sViewsWithIds
        // and the view tags lay out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CarActivityBigImagePreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so localFieldCount is 0, and onFieldChange always reports no change.
        super(bindingComponent, root, 0
            , (android.widget.ViewFlipper) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.cylavik.detail.view.CarImagePreviewBottomView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.oblalor.android.view.photodraweeview.MultiTouchViewPager) bindings[3]
            );
        // Clears the tags of the three views located by tag, the root among them.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which installs the callbacks created just above.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-pass bit, and executeBindings attaches listeners only when it is
            // set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases hand the tapped view to the same listener, so the listener must tell
        // topLayout and bottomLayout apart by that view.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // The field is copied to a local so a concurrent setter cannot null it after the
                // check; with no listener, the click does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is tested by no mask in executeBindings, so no view is touched; the new
            // value matters only when a callback fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cylavik.detail.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change made during the pass stays flagged
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after invalidateAll the flags are 0x2, so the listeners are attached; a
        // later setClickListener leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topLayout.setOnClickListener(mCallback1);
            this.bottomLayout.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.clickListener returns false and stores nothing.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
