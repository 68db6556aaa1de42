/*
 * Binds a ListGuideModel to a guide dialog: a top image, a title icon, a title whose margin
 * depends on the icon, an HTML description, a background image behind the text list, and the
 * button text. The icon and description are hidden when their strings are empty. setModel sets bit
 * 0x1, setOnClickListener sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings applies
 * model values when 0x1 or 0x4 is set, and attaches click callbacks only when 0x4 is set. The
 * three callbacks call back into _internalCallbackOnClick with ids 1, 2 and 3 (llContent, ivClose,
 * tvJump), which forwards to whatever listener is current at click time.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class ListGuideDialogLayoutBindingImpl extends ListGuideDialogLayoutBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id into slots 8 to 11; none is bound to data.
        sViewsWithIds.put(R.id.super_title, 8);
        sViewsWithIds.put(R.id.ll_info, 9);
        sViewsWithIds.put(R.id.recycler_fl, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }
    // views
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView textListBackgroundIv;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView titleIconIv;
    @NonNull
    private final android.widget.TextView titleHtmlDescTv;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListGuideDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: 0 to 7 come from tagged views and 8 to 11 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListGuideDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.torsavex.cylavik.bls.common.ui.SuperTitleBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.imageAd.setTag(null);
        this.ivClose.setTag(null);
        this.llContent.setTag(null);
        // These three views are held only here and are not exposed on the public binding.
        this.textListBackgroundIv = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.textListBackgroundIv.setTag(null);
        this.titleIconIv = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.titleIconIv.setTag(null);
        this.titleHtmlDescTv = (android.widget.TextView) bindings[5];
        this.titleHtmlDescTv.setTag(null);
        this.tvJump.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 satisfies both the 0x5 mask for model values and the 0x4 mask that
                // attaches listeners.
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
            setModel((com.torsavex.cylavik.bl.wares.model.ListGuideModel) variable);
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
    public void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.ListGuideModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so no view changes; the new
            // listener still takes effect because the callbacks read mOnClickListener at click
            // time.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setter called during binding from losing
            // its bit.
            mDirtyFlags = 0;
        }
        boolean modelTitleIconEmpty = false;
        boolean modelTitleHtmlDescEmpty = false;
        java.lang.String modelTopImgUrl = null;
        java.lang.String modelTextListBackgroundIcon = null;
        java.lang.String modelTitleIcon = null;
        int modelTitleIconVisibility = 0;
        java.lang.String modelTitle = null;
        int modelTitleHtmlDescVisibility = 0;
        int tvTitleMargin = 0;
        java.lang.String modelTitleHtmlDesc = null;
        java.lang.String modelBtnText = null;
        com.torsavex.cylavik.bl.wares.model.ListGuideModel model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves every string null, and TextUtils.isEmpty(null) is true, so
                // the title icon and description are hidden.
                if (model != null) {
                    // read model.topImgUrl
                    modelTopImgUrl = model.topImgUrl;
                    // read model.textListBackgroundIcon
                    modelTextListBackgroundIcon = model.textListBackgroundIcon;
                    // read model.titleIcon
                    modelTitleIcon = model.titleIcon;
                    // read model.title
                    modelTitle = model.title;
                    // read model.titleHtmlDesc
                    modelTitleHtmlDesc = model.titleHtmlDesc;
                    // read model.btnText
                    modelBtnText = model.btnText;
                }


                // read android.text.TextUtils.isEmpty(model.titleIcon)
                modelTitleIconEmpty = android.text.TextUtils.isEmpty(modelTitleIcon);
                // read android.text.TextUtils.isEmpty(model.titleHtmlDesc)
                modelTitleHtmlDescEmpty = android.text.TextUtils.isEmpty(modelTitleHtmlDesc);
            // The bits 0x8 to 0x100 are set only on the local copy and record which branch each
            // emptiness test took.
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleIconEmpty) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelTitleHtmlDescEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read android.text.TextUtils.isEmpty(model.titleIcon)? android.view.View.GONE:android.view.View.VISIBLE
                modelTitleIconVisibility = ((modelTitleIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read android.text.TextUtils.isEmpty(model.titleIcon)? R.dimen.ds40:R.dimen.ds8
                tvTitleMargin = (int) this.tvTitle.getResources().getDimension(((modelTitleIconEmpty) ? (R.dimen.ds40) : (R.dimen.ds8)));
                // read android.text.TextUtils.isEmpty(model.titleHtmlDesc)? android.view.View.GONE:android.view.View.VISIBLE
                modelTitleHtmlDescVisibility = ((modelTitleHtmlDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // For example, a model with titleIcon "" and titleHtmlDesc "x" gives icon GONE, title
        // margin from ds40 and description VISIBLE; a non-empty titleIcon gives margin from ds8.
        if ((dirtyFlags & 0x5L) != 0) {

            // The top image and the text list background both pass the tag "guide@list" to the
            // image adapter; the title icon passes none.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.imageAd, modelTopImgUrl, 2, "guide@list", null);
            this.titleIconIv.setVisibility(modelTitleIconVisibility);
            // The icon is loaded even when it is hidden, and with an empty or null URL when it is
            // hidden.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.titleIconIv, modelTitleIcon, 3, null, null);
            // The description goes through the project's setHtmlText adapter instead of plain
            // setText.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.titleHtmlDescTv, modelTitleHtmlDesc);
            this.titleHtmlDescTv.setVisibility(modelTitleHtmlDescVisibility);
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.textListBackgroundIv, modelTextListBackgroundIcon, 0, "guide@list", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJump, modelBtnText);
            // getDimension returns pixels as a float, and the int cast earlier truncates it.
            com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter.setMargin(this.tvTitle, tvTitleMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        // The callbacks are final and read the listener lazily, so attaching them only on a full
        // invalidate is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClose.setOnClickListener(mCallback2);
            this.llContent.setOnClickListener(mCallback1);
            this.tvJump.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three ids do the same thing and forward to the one shared listener; the id only
        // records which view was clicked.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                // Testing the local copy means a setOnClickListener(null) that runs between the
                // test and the call cannot cause a null dereference.
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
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
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): android.text.TextUtils.isEmpty(model.titleHtmlDesc) is false
        flag 4 (0x10L): android.text.TextUtils.isEmpty(model.titleHtmlDesc) is true
        flag 5 (0x20L), flag 7 (0x80L): android.text.TextUtils.isEmpty(model.titleIcon) is false
        flag 6 (0x40L), flag 8 (0x100L): android.text.TextUtils.isEmpty(model.titleIcon) is true
    flag mapping end*/
}
