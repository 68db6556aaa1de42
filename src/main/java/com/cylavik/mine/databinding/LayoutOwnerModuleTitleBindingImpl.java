/*
 * Shows a HeadModel's title, subtitle and moreText, hides the whole container when the model is
 * null, and hides moreText when its string is empty. setHeadModel sets bit 0x1, setClickListener
 * sets 0x2, and invalidateAll assigns 0x4. executeBindings recomputes the texts and visibilities
 * for 0x1 or 0x4 and attaches the click wrapper to moreText only for 0x4. Clicks reach whichever
 * mClickListener is current through onItemClick.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;

public class LayoutOwnerModuleTitleBindingImpl extends LayoutOwnerModuleTitleBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every view is found by its binding tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public LayoutOwnerModuleTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container, 1 titleText, 2 subTitleText and 3 moreText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutOwnerModuleTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.moreText.setTag(null);
        this.subTitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks (0x5 and 0x4), so a full pass also attaches the
                // moreText listener.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id.
        if (BR.headModel == variableId) {
            setHeadModel((com.oblalor.android.network.model.owner.HeadModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadModel(@Nullable com.oblalor.android.network.model.owner.HeadModel HeadModel) {
        this.mHeadModel = HeadModel;
        synchronized(this) {
            // Bit 0x1 matches mask 0x5, which recomputes every text and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in no mask, because the listener is read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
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
        // The snapshot and clear are atomic with respect to the setters.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.HeadModel mHeadModel = this.mHeadModel;
        boolean mHeadModelMoreTextJavaLangStringEmpty = false;
        boolean mHeadModelJavaLangObjectNull = false;
        java.lang.String mHeadModelTitle = null;
        java.lang.String mHeadModelSubTitle = null;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        int moreTextJavaLangStringEmptyViewGONEViewVISIBLE = 0;
        java.lang.String mHeadModelMoreText = null;
        int mHeadModelViewGONEViewVISIBLE = 0;

        // Example: a HeadModel with moreText "" leaves the container VISIBLE and sets moreText to
        // GONE. A null HeadModel sets the container to GONE and clears all three texts.
        if ((dirtyFlags & 0x5L) != 0) {
                if (mHeadModel != null) {
                    // read mHeadModel.title
                    mHeadModelTitle = mHeadModel.title;
                    // read mHeadModel.subTitle
                    mHeadModelSubTitle = mHeadModel.subTitle;
                    // read mHeadModel.moreText
                    mHeadModelMoreText = mHeadModel.moreText;
                }

                // read TextUtils.isEmpty(mHeadModel.moreText)
                mHeadModelMoreTextJavaLangStringEmpty = android.text.TextUtils.isEmpty(mHeadModelMoreText);
                // read mHeadModel == null
                mHeadModelJavaLangObjectNull = (mHeadModel) == (null);
            // Bits 0x8 to 0x40 record the branches in the local copy only and never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x5L) != 0) {
                if(mHeadModelMoreTextJavaLangStringEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(mHeadModelJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read TextUtils.isEmpty(mHeadModel.moreText) ? View.GONE : View.VISIBLE
                moreTextJavaLangStringEmptyViewGONEViewVISIBLE = ((mHeadModelMoreTextJavaLangStringEmpty ? android.view.View.GONE : android.view.View.VISIBLE));
                // read mHeadModel == null ? View.GONE : View.VISIBLE
                mHeadModelViewGONEViewVISIBLE = ((mHeadModelJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE));
        }
        // Attached only on the full pass; a later setClickListener works without reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.moreText.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The container visibility is set first, and the texts are still written when the
            // container is hidden.
            this.containerLayout.setVisibility(mHeadModelViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, mHeadModelMoreText);
            this.moreText.setVisibility(moreTextJavaLangStringEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, mHeadModelSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mHeadModelTitle);
        }
    }

    /**
     * Forwards a click on moreText to the current listener, and drops it when the listener is
     * null.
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
