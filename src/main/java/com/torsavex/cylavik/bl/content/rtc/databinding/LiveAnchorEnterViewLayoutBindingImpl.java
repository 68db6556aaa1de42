/*
 * Binds an anchor's name and avatar URL onto a four-view layout. setName and setAvatarUrl store
 * the value, set a dirty bit and request a rebind; executeBindings later updates only the views
 * whose bits are set. mDirtyFlags is shared state guarded by synchronized(this): bit 0x2 is the
 * name, 0x4 the avatar URL and 0x8 the full refresh set by invalidateAll. Because the constructor
 * calls invalidateAll, the first pass pushes both values even if no setter was called.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsavex.cylavik.bl.content.rtc.BR;

public class LiveAnchorEnterViewLayoutBindingImpl extends LiveAnchorEnterViewLayoutBinding  {


    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view_circle has no binding expression, so it is found by id and placed in slot 3 of the
        // bindings array instead of being found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.view_circle, 3);
    }

    private long mDirtyFlags = -1L;


    public LiveAnchorEnterViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LiveAnchorEnterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in by slot: 0 is the FrameLayout, 1 the name TextView, 2 the avatar
        // image and 3 the circle view. The local field count is 0 because no observable fields are
        // watched.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
                , (android.view.View) bindings[3]
        );
        this.llRlAnchorInfoGroupB.setTag(null);
        this.tvName.setTag(null);
        this.viewAvatarB.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
        public void setName(@Nullable java.lang.String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The change is announced under BR.anchorDesc, and setVariable routes that same id back to
        // this setter.
        notifyPropertyChanged(BR.anchorDesc);
        super.requestRebind();
    }

        public void setAvatarUrl(@Nullable java.lang.String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

        /**
         * Only stores the model; it sets no dirty bit and requests no rebind.
         */
        public void setModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel model) {
        this.mOptionItem = model;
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
        java.lang.String anchorNameValue = this.mName;
        java.lang.String anchorAvatarValue = this.mAvatarUrl;
        boolean anchorNameValueIsEmpty = false;
        int anchorNameValueVISIBLEVISIBLEGONE = 0;

        // Mask 0xa is the name bit 0x2 plus the refresh bit 0x8. Example: setName("") leaves flags
        // at 0x2, so TextUtils.isEmpty returns true and tvName gets empty text and GONE. Since 0x2
        // & 0xc is 0, the avatar is not reloaded in that pass.
        if ((dirtyFlags & 0xaL) != 0) {
            anchorNameValueIsEmpty = android.text.TextUtils.isEmpty(anchorNameValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(anchorNameValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (anchorNameValueIsEmpty) {
                anchorNameValueVISIBLEVISIBLEGONE = android.view.View.GONE;
            } else {
                anchorNameValueVISIBLEVISIBLEGONE = android.view.View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, anchorNameValue);
            this.tvName.setVisibility(anchorNameValueVISIBLEVISIBLEGONE);
        }
        // Mask 0xc is the avatar bit 0x4 plus the refresh bit 0x8. The URL is handed to the
        // adapter as it is, null included.
        if ((dirtyFlags & 0xcL) != 0) {

            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.viewAvatarB, anchorAvatarValue, 0, null, null);
        }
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
                // Plain assignment replaces the initial -1L. 0x8 alone matches both masks in
                // executeBindings, so every bound view is rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails its cast with
        // ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel) variable);
        }
        else if (BR.anchorDesc == variableId) {
            setName((String) variable);
        }
        else if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
