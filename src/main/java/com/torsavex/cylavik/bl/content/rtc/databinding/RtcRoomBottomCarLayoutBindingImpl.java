/*
 * Binds an option model and a car number string to the bottom car layout. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits, then updates only the views whose inputs changed. Bit 0x1 is the option, 0x2 is the
 * car number, and 0x4 (set by invalidateAll) stands for everything. The flag word is read and
 * written only under the instance lock.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;

public class RtcRoomBottomCarLayoutBindingImpl extends RtcRoomBottomCarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only rl_btn is matched by its id, into slot 3 of the bindings array; slots 0 to 2 hold
        // the other three views.
        sViewsWithIds.put(R.id.rl_btn, 3);
    }

    public RtcRoomBottomCarLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RtcRoomBottomCarLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // rlBtn keeps its tag because it was matched by id; the other mapped views have their tags
        // reset.
        this.carNum.setTag(null);
        this.draweeViewBtn.setTag(null);
        this.rlOption.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x4, so the first pass binds every view.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setOption((com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel) variable);
        }
        else if (BR.carNum == variableId) {
            setCarNumText((String) variable);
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
    public void setCarNumText(@Nullable String CarNumText) {
        this.mCarNumText = CarNumText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carNum);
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
            // Snapshot and clear under the lock, so a setter that runs during this pass sets new
            // bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.content.rtc.model.RtcOptionItemModel option = mOption;
        java.lang.String carNumText = mCarNumText;
        java.lang.String modelImgUrl = null;
        int optionVisibility = View.VISIBLE;
        // Mask 0x5 is the option bit plus the full-rebind bit. A lone setCarNumText call leaves
        // the flags at 0x2, so this block and the image reload below are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (option != null) {
                    // read model.imgUrl
                    modelImgUrl = option.imgUrl;
                }
                // the option is hidden while there is no model or no image
                optionVisibility = option == null || TextUtils.isEmpty(modelImgUrl) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNum, carNumText);
                // Empty or null text hides the count: "" gives GONE, while "2" shows it.
                this.carNum.setVisibility(TextUtils.isEmpty(carNumText) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Guarded by the same 0x5 mask as the first block, so modelImgUrl and
                // optionVisibility are always freshly computed whenever this runs.
                DraweeViewBindingAdapter.loadImage(this.draweeViewBtn, modelImgUrl, 4, null, null);
                this.rlOption.setVisibility(optionVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
