/*
 * Binds an option model to the default bottom layout's button. setOption stores the model, sets
 * bit 0x1 of mDirtyFlags and requests a rebind; invalidateAll sets 0x2 to force a full pass.
 * executeBindings clears the flags under the lock, then loads the image URL into the drawee view
 * and shows or hides the button container.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class RtcRoomBottomDefaultLayoutBindingImpl extends RtcRoomBottomDefaultLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RtcRoomBottomDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is given, so both views come from the two mapped slots: slot 0 is rlBtn and
        // slot 1 is draweeViewBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RtcRoomBottomDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.draweeViewBtn.setTag(null);
        this.rlBtn.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2, so the first pass binds both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled; any other id returns false, so the caller knows the value was
        // not applied. A non-option object under BR.model throws ClassCastException.
        if (BR.model == variableId) {
            setOption((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
            // Take and reset the flags in one locked step, so changes made while binding start a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel option = mOption;
        java.lang.String modelImgUrl = null;
        // Mask 0x3 matches either setOption or invalidateAll. An option with imgUrl "a.png" loads
        // that URL and shows rlBtn; a null option passes a null URL and hides it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (option != null) {
                    // read model.imgUrl
                    modelImgUrl = option.imgUrl;
                }
                // the button is hidden while there is no model or no image
                int btnVisibility = option == null || TextUtils.isEmpty(modelImgUrl) ? View.GONE : View.VISIBLE;

                DraweeViewBindingAdapter.loadImage(this.draweeViewBtn, modelImgUrl, 4, null, null);
                this.rlBtn.setVisibility(btnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
