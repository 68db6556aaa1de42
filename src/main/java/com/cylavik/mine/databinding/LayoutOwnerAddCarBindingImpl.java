/*
 * Shows an ExtraModel's title and description in two TextViews and forwards clicks on rootLayout
 * to the current listener. setExtraModel sets bit 0x2 and setClickListener sets bit 0x1, and
 * invalidateAll assigns 0x4 to force a full pass. executeBindings takes the flags under lock and
 * rewrites the texts for 0x2 or 0x4, but attaches the click wrapper only for 0x4. Because
 * onItemClick reads mClickListener at click time, changing the listener needs no view update.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutOwnerAddCarBindingImpl extends LayoutOwnerAddCarBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_add has no binding expression, so it is located by id and placed in slot 3.
        sViewsWithIds.put(R.id.view_add, 3);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public LayoutOwnerAddCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 to 2 are the tagged rootLayout, titleText and descText, and slot 3 is the
        // id-only addView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerAddCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks tested in executeBindings (0x6 and 0x4), so this value
                // rewrites the texts and attaches the listener.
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
        // Returns false for ids this layout does not declare.
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.extraModel == variableId) {
            setExtraModel((com.oblalor.android.network.model.owner.ExtraModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is outside both masks, so a listener change triggers a pass that writes
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setExtraModel(@Nullable com.oblalor.android.network.model.owner.ExtraModel ExtraModel) {
        this.mExtraModel = ExtraModel;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6, which rewrites both texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.extraModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps any bits set by a concurrent setter for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        java.lang.String mExtraModelDesc = null;
        com.oblalor.android.network.model.owner.ExtraModel mExtraModel = this.mExtraModel;
        java.lang.String mExtraModelTitle = null;

        // A null ExtraModel leaves both strings null, so both TextViews are cleared rather than
        // keeping their old text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (mExtraModel != null) {
                    // read mExtraModel.title
                    mExtraModelTitle = mExtraModel.title;
                    // read mExtraModel.desc
                    mExtraModelDesc = mExtraModel.desc;
                }
        }
        // The wrapper is attached once, on the full pass, and later listener changes take effect
        // through onItemClick.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, mExtraModelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mExtraModelTitle);
        }
    }

    /**
     * Any sourceId forwards the click; a null listener drops it.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // mClickListener != null
        boolean mClickListenerJavaLangObjectNull = false;
        // mClickListener
        android.view.View.OnClickListener mClickListener = this.mClickListener;

        // mClickListener != null
        mClickListenerJavaLangObjectNull = (mClickListener) != (null);
        if (mClickListenerJavaLangObjectNull) {

            mClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
