/*
 * Binds the panorama layout's views to three values and routes clicks from five views to one
 * listener. Static tables tell mapBindings where each view sits in a 25-slot array. Slots 0 to 7
 * are tagged views, slot 8 is the included error layout and slots 9 to 24 are found by id. The
 * constructor then casts each slot into a field. Setters record a value, set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under a lock, applies only the
 * blocks they select, and then runs the error layout's own bindings.
 */
package com.cylavik.framework.service.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.oblalor.android.haoche_c.R;

public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding implements com.cylavik.framework.service.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    /**
     * Each callback wraps this binding with a source id from 1 to 5, and the field names do not
     * match the ids. mCallback3 carries id 1, mCallback4 id 2, mCallback6 id 3, mCallback7 id 4
     * and mCallback8 id 5.
     */
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 error layout changed, 0x2 imageUrl, 0x4 clickListener, 0x8 radioVisible, 0x10 full
     * invalidate. The constructor's invalidateAll narrows this all-ones value to 0x10 before the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // 25 is the total number of binding slots passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root at slot 0 includes error_layout, and its binding lands in slot 8, which the
        // constructor casts to ErrorLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"error_layout"},
                new int[]{8},
                new int[]{R.layout.error_layout});
        // These views are located by id and fill slots 9 to 24, after the tagged views and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.framework.service.R.id.pano_view, 9);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.simple_view, 10);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.fl_area, 11);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.super_title_bar, 12);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.tv_title, 13);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.ll_btn, 14);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.btn_service, 15);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.fl_tab, 16);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.fl_bottom, 17);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.radioGroup, 18);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.radio_out, 19);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.move_tab, 20);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.loading_layout, 21);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.group_ll, 22);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.iv_loading, 23);
        sViewsWithIds.put(com.cylavik.framework.service.R.id.tv_loading, 24);
    }

    public ActivityPanoramaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityPanoramaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed child, errorLayout, handled as localFieldId
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageButton) bindings[2]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[8]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[17]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[21]
                , (android.view.View) bindings[20]
                , (com.torsavex.awesome.vr.VrPanoramaWidgetView) bindings[9]
                , (android.widget.RadioGroup) bindings[18]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.RadioButton) bindings[19]
                , (com.torsavex.awesome.vr.VrPhotoFlawLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[13]
        );
        // The views located through layout tags have that tag cleared once their reference is
        // held.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backButton.setTag(null);
        this.leftTextView.setTag(null);
        this.rightTextView.setTag(null);
        this.closeButton.setTag(null);
        this.panoramaPreview.setTag(null);
        this.radioOne.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Wiring: id 1 goes to backButton, 2 to closeButton, 3 to leftTextView, 4 to rightTextView
        // and 5 to containerLayout.
        mCallback8 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 2);
        // This comes after the callbacks exist, because the first pass attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, because 0x10 on its own already selects every block in
            // executeBindings.
            mDirtyFlags = 16L;
        }
        // The included binding is invalidated too, so both refresh together.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here or the included error layout reports pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The method returns false for a variable id this layout does not declare.
        if (com.cylavik.framework.service.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (com.cylavik.framework.service.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (com.cylavik.framework.service.BR.radioVisible == variableId) {
            setRadioVisible((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylavik.framework.service.BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No block in executeBindings tests 0x4, because the listener is read only when a
            // click arrives. Swapping it therefore needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.cylavik.framework.service.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setRadioVisible(boolean RadioVisible) {
        this.mRadioVisible = RadioVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.cylavik.framework.service.BR.radioVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it follows the same lifecycle.
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the errorLayout, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
        // Only a change to all of the included binding's fields sets 0x1 and returns true. A
        // change to a single property returns false.
        if (fieldId == com.cylavik.framework.service.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean radioVisible = mRadioVisible;

        // 0x18 means radioVisible changed or a full invalidate is pending. The value becomes a
        // local bit: 0x40 for visible or 0x20 for hidden.
        if ((dirtyFlags & 0x18L) != 0) {
            if (radioVisible) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }

        // This runs only on a full invalidate, since the callback objects never change after
        // construction.
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(mCallback3);
            this.leftTextView.setOnClickListener(mCallback6);
            this.rightTextView.setOnClickListener(mCallback7);
            this.closeButton.setOnClickListener(mCallback4);
            this.containerLayout.setOnClickListener(mCallback8);
        }
        // It runs on an imageUrl change or a full invalidate. For example, after setImageUrl the
        // flags are 0x2, and 0x2 & 0x12 is nonzero, so the preview loads the URL.
        if ((dirtyFlags & 0x12L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.panoramaPreview, imageUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: right after construction the flags are 0x10 and mRadioVisible is false, so
            // 0x20 is set and radioOne becomes GONE. After setRadioVisible(true) the flags are
            // 0x8, so 0x40 is set and radioOne becomes VISIBLE.
            this.radioOne.setVisibility((((dirtyFlags & 0x40L) != 0) ? View.VISIBLE : (((dirtyFlags & 0x20L) != 0) ? View.GONE : View.VISIBLE)));
        }
        // This runs on every pass, even when none of this binding's bits were set.
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // value stays 1, so each case comes down to calling mClickListener when it is not null.
        int value = 1;
        switch (sourceId) {
            case 1: {
                // The listener is read at click time, so a click made while none is set does
                // nothing. The clicked view is passed through unchanged.
                android.view.View.OnClickListener callback = mClickListener;

                if ((callback != null) ? value != 0 : false) {

                    callback.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is closeButton.
            case 2: {
                android.view.View.OnClickListener callback = mClickListener;

                if ((callback != null) ? value != 0 : false) {

                    callback.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is leftTextView.
            case 3: {
                android.view.View.OnClickListener callback = mClickListener;

                if ((callback != null) ? value != 0 : false) {

                    callback.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is rightTextView.
            case 4: {
                android.view.View.OnClickListener callback = mClickListener;

                if ((callback != null) ? value != 0 : false) {

                    callback.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is containerLayout.
            case 5: {
                android.view.View.OnClickListener callback = mClickListener;

                if ((callback != null) ? value != 0 : false) {

                    callback.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
