/*
 * Binds one recommended-video item model to a five-view row made of a cover image, a container and
 * three text views. setModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then snapshots those bits, reads each model field with a null guard, and writes
 * the image, the texts and their visibility in one pass. A null model empties the texts and makes
 * the container, title and car description INVISIBLE rather than GONE, so the row keeps its space.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.detail.BR;

public class ItemDetailNewRecommendVideoBindingImpl extends ItemDetailNewRecommendVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemDetailNewRecommendVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a 5-slot array, one slot per bound view, which the private
        // constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailNewRecommendVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are tracked, which is why onFieldChange
        // returns false. Slot 0 is the LinearLayout used as container, and slots 1 to 4 are the
        // cover image and the three text views.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.container.setTag(null);
        this.likeDesc.setTag(null);
        this.carDes.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2, the full-rebind bit, instead of OR-ing it, so any pending bits are
        // replaced. 0x2 alone passes the 0x3 test in executeBindings, so every view is rewritten.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel Model) {
        // The model is stored before the lock is taken. Bit 0x1 then marks it changed, and
        // requestRebind schedules executeBindings instead of binding at once.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelCarDes = null;
        String modelCoverImage = null;
        String modelLikeDesc = null;
        int mboundView0EmptyVfalseViewGONEVVISIBLE = 0;
        int mboundView3EmptyVModelCarDesViewGONEVVISIBLE = 0;
        int mboundView2EmptyVModelTitleViewGONEVVISIBLE = 0;
        java.lang.String modelTitle = null;
        boolean modelNull = false;

        // Copies and clears the bits in one locked step. A setModel that arrives during this pass
        // sets fresh bits and triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel model = this.model;

        // 0x3 is model (0x1) or full rebind (0x2). Either one recomputes and rewrites every view,
        // because the row has no per-field bits.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model != null ? model.mCarDes : null
            modelCarDes = (model != null) ? model.mCarDes : null;
            // read model != null ? model.mCoverImage : null
            modelCoverImage = (model != null) ? model.mCoverImage : null;
            // read model != null ? model.mLikeDesc : null
            modelLikeDesc = (model != null) ? model.mLikeDesc : null;
            // read model != null ? model.mTitle : null
            modelTitle = (model != null) ? model.mTitle : null;
            // read model == null
            modelNull = ((model) == (null)) ? true : false;
            // The case bits 0x10/0x20, and later 0x4/0x8 and 0x40/0x80, only record in the local
            // copy which branch was taken. Every write below is gated by the 0x3 mask alone.
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read TextUtils.isEmpty(model != null ? model.mCarDes : null)
            boolean modelCarDesEmpty = android.text.TextUtils.isEmpty(modelCarDes);
            // read TextUtils.isEmpty(model != null ? model.mTitle : null)
            boolean modelTitleEmpty = android.text.TextUtils.isEmpty(modelTitle);
            // read model == null ? View.INVISIBLE : View.VISIBLE
            mboundView0EmptyVfalseViewGONEVVISIBLE = ((modelNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // TextUtils.isEmpty is true for null or zero length, so a null model also counts as
            // empty here. Example: title "" and carDes "SUV" with a non-null model give title
            // INVISIBLE, car description VISIBLE and container VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelCarDesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(model != null ? model.mCarDes : null) ? View.INVISIBLE : View.VISIBLE
            mboundView3EmptyVModelCarDesViewGONEVVISIBLE = ((modelCarDesEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(model != null ? model.mTitle : null) ? View.INVISIBLE : View.VISIBLE
            mboundView2EmptyVModelTitleViewGONEVVISIBLE = ((modelTitleEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL is null when the model is null. The fixed 0 and "detail_video@list"
            // arguments are passed to the loader unchanged on every bind.
            DraweeViewBindingAdapter.loadImage(this.coverImage, modelCoverImage, 0, "detail_video@list", null);
            // Container visibility depends only on the model, whatever the texts hold: INVISIBLE
            // when the model is null, VISIBLE otherwise.
            this.container.setVisibility(mboundView0EmptyVfalseViewGONEVVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeDesc, modelLikeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carDes, modelCarDes);
            this.carDes.setVisibility(mboundView3EmptyVModelCarDesViewGONEVVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitle);
            this.title.setVisibility(mboundView2EmptyVModelTitleViewGONEVVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(model.mTitle) is false
        flag 3 (0x8L): TextUtils.isEmpty(model.mTitle) is true
        flag 4 (0x10L): model == null is false
        flag 5 (0x20L): model == null is true
        flag 6 (0x40L): TextUtils.isEmpty(model.mCarDes) is false
        flag 7 (0x80L): TextUtils.isEmpty(model.mCarDes) is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id leaves the binding untouched and returns false.
        if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.detail.DetailRecommendVideoModel.RecommendVideoItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
