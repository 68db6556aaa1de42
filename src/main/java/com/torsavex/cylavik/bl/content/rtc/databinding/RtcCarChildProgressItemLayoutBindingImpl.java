/*
 * Binds one progress item row to a progress model. The constructor gathers four view slots and
 * clears the tags on the two it binds, then forces a full refresh. setProgressItemModel sets bit
 * 0x2 and requests a rebind; executeBindings later copies the model's desc into the text view
 * whenever bit 0x2 or the full-refresh bit 0x4 is pending.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.content.rtc.BR;
import com.torsavex.cylavik.bl.content.rtc.R;

public class RtcCarChildProgressItemLayoutBindingImpl extends RtcCarChildProgressItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The divider and image have ids but no bound values. Slots 0 and 1 hold the row container
        // and the text view.
        sViewsWithIds.put(R.id.line_view, 2);
        sViewsWithIds.put(R.id.sdv, 3);
    }

    public RtcCarChildProgressItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, matching the highest index read, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RtcCarChildProgressItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two views taken from slots 0 and 1 carry binding tags to clear.
        this.carProgressItem.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask that executeBindings tests, so the next pass
                // rewrites the text.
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
        if (BR.pos == variableId) {
            // Casting a null to int throws NullPointerException while unboxing.
            setPos((int) variable);
        }
        else if (BR.progressItemModel == variableId) {
            setProgressItemModel((com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPos(int pos) {
        this.mPos = pos;
    }

    @Override
    public void setProgressItemModel(@Nullable com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel ProgressItemModel) {
        this.mProgressItemModel = ProgressItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.progressItemModel);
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
        java.lang.String progressItemModelDesc = null;
        com.torsavex.cylavik.bl.content.rtc.model.CheckCarProgressModel.ProgressModel progressItemModel = mProgressItemModel;

        if ((dirtyFlags & 0x6L) != 0) {
                if (progressItemModel != null) {
                    // read progressItemModel.desc
                    progressItemModelDesc = progressItemModel.desc;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, progressItemModelDesc);
        }
    }
    // dirty flags: 0x2 progressItemModel, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
