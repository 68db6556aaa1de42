/*
 * Binds a ListGuideModel.ContentModel to a list item. The content container is visible only for a
 * non-null model, and the image is shown only when titleIcon is non-empty. The subtitle row is
 * shown only when subTitle is non-empty, and content and subTitle are rendered through the HTML
 * text adapter. setModel sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings recomputes
 * everything when either is pending.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.wares.BR;

public class ListGuideItemLayoutBindingImpl extends ListGuideItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, every view is located by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLl;
    @NonNull
    private final android.widget.TextView contentTv;
    @NonNull
    private final android.widget.LinearLayout subTitleLl;

    public ListGuideItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are 0 contentLl, 1 subTitleLl, 2 imageAd, 3 tvTitle and 4 contentTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListGuideItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageAd.setTag(null);
        this.contentLl = (android.widget.LinearLayout) bindings[0];
        this.contentLl.setTag(null);
        this.subTitleLl = (android.widget.LinearLayout) bindings[1];
        this.subTitleLl.setTag(null);
        this.contentTv = (android.widget.TextView) bindings[4];
        this.contentTv.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, so a full invalidate recomputes every
                // value.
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
        if (BR.model == variableId) {
            setModel((com.torsavex.cylavik.bl.wares.model.ListGuideModel.ContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torsavex.cylavik.bl.wares.model.ListGuideModel.ContentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // The rebind request lets the new model be written to the views on a later pass.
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
            // Copying and clearing under the lock keeps a setModel called during binding from
            // losing its bit.
            mDirtyFlags = 0;
        }
        boolean modelNull = false;
        boolean modelNullOrSubTitleEmpty = false;
        int subTitleVisibility = 0;
        int modelNullVisibility = 0;
        java.lang.String modelTitleIcon = null;
        int modelTitleIconVisibility = 0;
        boolean modelTitleIconEmpty = false;
        java.lang.String modelContent = null;
        java.lang.String modelSubTitle = null;
        com.torsavex.cylavik.bl.wares.model.ListGuideModel.ContentModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.titleIcon
                    modelTitleIcon = model.titleIcon;
                    // read model.content
                    modelContent = model.content;
                    // read model.subTitle
                    modelSubTitle = model.subTitle;
                }


                // read model==null
                modelNull = (model) == (null);
            // Setting 0x4 on the local flags when the model is non-null is what lets the subTitle
            // emptiness check below run; a null model sets 0x8 instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read android.text.TextUtils.isEmpty(model.titleIcon)
                modelTitleIconEmpty = android.text.TextUtils.isEmpty(modelTitleIcon);
            // read model==null? android.view.View.GONE:android.view.View.VISIBLE
            modelNullVisibility = ((modelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Bits 0x100 and 0x200 are recorded only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelTitleIconEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read android.text.TextUtils.isEmpty(model.titleIcon)? android.view.View.GONE:android.view.View.VISIBLE
            modelTitleIconVisibility = ((modelTitleIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // read android.text.TextUtils.isEmpty(model.subTitle), only evaluated when model is not null
        if ((dirtyFlags & 0x4L) != 0) {
            // For example, a model with subTitle "" reaches this line (0x4 set) and gets true, so
            // the subtitle row becomes GONE.
            modelNullOrSubTitleEmpty = android.text.TextUtils.isEmpty(modelSubTitle);
        }
        if((dirtyFlags & 0x3L) != 0) {
            // A null model skips the check above, and forcing true here hides the subtitle row as
            // well.
            if(modelNull) {
                    modelNullOrSubTitleEmpty = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNullOrSubTitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read model==null || android.text.TextUtils.isEmpty(model.subTitle)? android.view.View.GONE:android.view.View.VISIBLE
            subTitleVisibility = ((modelNullOrSubTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.imageAd.setVisibility(modelTitleIconVisibility);
            // The image adapter is called even when the image is hidden, with a null or empty URL
            // in that case.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.imageAd, modelTitleIcon, 2, null, null);
            this.contentLl.setVisibility(modelNullVisibility);
            this.subTitleLl.setVisibility(subTitleVisibility);
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.contentTv, modelContent);
            // tvTitle shows subTitle, not a title field; it sits inside subTitleLl, which hides
            // when subTitle is empty.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.tvTitle, modelSubTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 6 (0x40L): model==null is false
        flag 3 (0x8L), flag 7 (0x80L): model==null is true
        flag 4 (0x10L): model==null || android.text.TextUtils.isEmpty(model.subTitle) is false
        flag 5 (0x20L): model==null || android.text.TextUtils.isEmpty(model.subTitle) is true
        flag 8 (0x100L): android.text.TextUtils.isEmpty(model.titleIcon) is false
        flag 9 (0x200L): android.text.TextUtils.isEmpty(model.titleIcon) is true
    flag mapping end*/
}
