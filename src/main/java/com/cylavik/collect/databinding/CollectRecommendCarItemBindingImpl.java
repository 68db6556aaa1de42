/*
 * Binds one recommended-car card to a FavoriteRecommendItemModel. setModel stores the model, sets
 * bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears those bits under the lock, reads every model field once, and writes text,
 * images and visibility into the views unpacked in the constructor. Both bits lead to the same
 * full refresh, so any model change redraws the whole card rather than single fields. mDirtyFlags
 * is only touched inside synchronized blocks, so setters can run off the UI thread while view
 * writes happen in executeBindings.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.cylavik.collect.BR;

/**
 * Views are private finals because only executeBindings writes to them; the main car image is held
 * by the parent binding as imageView.
 */
public class CollectRecommendCarItemBindingImpl extends CollectRecommendCarItemBinding  {

    /**
     * Null because the card includes no other layouts, so mapBindings finds no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; each bound view is reached by its position in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView titleTagImage;
    @NonNull
    private final android.widget.TextView titleTagView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView subTitleView;
    @NonNull
    private final android.widget.TextView carDescView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView firstPriceView;

    /**
     * mapBindings walks the root and fills a 10-slot array (indices 0 to 9) that the private
     * constructor unpacks; the count must be the highest index used plus one.
     */
    public CollectRecommendCarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CollectRecommendCarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the main car image, kept by the superclass as imageView; local field count 0
        // because nothing observable is registered here.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared so the binding marker from the layout no longer occupies the view's
        // tag.
        this.container.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.titleTagImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.titleTagImage.setTag(null);
        this.titleTagView = (android.widget.TextView) bindings[4];
        this.titleTagView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[5];
        this.titleView.setTag(null);
        this.subTitleView = (android.widget.TextView) bindings[6];
        this.subTitleView.setTag(null);
        this.carDescView = (android.widget.TextView) bindings[7];
        this.carDescView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[8];
        this.priceView.setTag(null);
        this.firstPriceView = (android.widget.TextView) bindings[9];
        this.firstPriceView.setTag(null);
        this.imageView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if setModel is never
        // called; with no model, that pass makes the card INVISIBLE.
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
        if (BR.model == variableId) {
            setModel((com.cylavik.collect.model.FavoriteRecommendItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.cylavik.collect.model.FavoriteRecommendItemModel Model) {
        this.model = Model;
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
            // Snapshot and clear under the lock: a setModel during this pass sets a fresh bit and
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImgUrl = null;
        java.lang.String modelFirstPrice = null;
        java.lang.String modelPrice = null;
        java.lang.String modelTitle = null;
        java.lang.String modelTitleTagBg = null;
        java.lang.String modelSubTitle = null;
        java.lang.String modelCarDesc = null;
        java.lang.String modelTitleTagText = null;
        com.cylavik.collect.model.FavoriteRecommendItemModel model = this.model;
        int containerVisibilityModelNullInt0XFalseInt0X4 = 0;
        int frameLayoutVisibilityModelTitleTagTextEmpty = 0;
        // Mask 0x3 covers both the model bit and the full-refresh bit; with neither set, the
        // locals keep their null or 0 defaults and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all eight strings null, and those nulls are what the views
                // receive below.
                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.imgUrl;
                    // read model.firstPrice
                    modelFirstPrice = model.firstPrice;
                    // read model.price
                    modelPrice = model.price;
                    // read model.title
                    modelTitle = model.title;
                    // read model.titleTagBg
                    modelTitleTagBg = model.titleTagBg;
                    // read model.subTitle
                    modelSubTitle = model.subTitle;
                    // read model.carDesc
                    modelCarDesc = model.carDesc;
                    // read model.titleTagText
                    modelTitleTagText = model.titleTagText;
                }


                // read model == null
                boolean modelNull = model == null;
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read !(model == null)
                boolean modelNullBoolean = !modelNull;
                // read model.titleTagText is empty
                boolean modelTitleTagTextEmpty = TextUtils.isEmpty(modelTitleTagText);
                // read !(model == null) ? View.VISIBLE : View.INVISIBLE
                containerVisibilityModelNullInt0XFalseInt0X4 = ((modelNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // The container was just set to INVISIBLE rather than GONE for a null model, so
                // the empty card still holds its space. For the tag frame, titleTagText null or ""
                // makes isEmpty true and the frame GONE; "abc" gives VISIBLE.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelTitleTagTextEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read model.titleTagText is empty ? View.GONE : View.VISIBLE
                frameLayoutVisibilityModelTitleTagTextEmpty = ((modelTitleTagTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // All views are written together whenever either bit was set, each with the value read
        // above, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(containerVisibilityModelNullInt0XFalseInt0X4);
            this.frameLayout.setVisibility(frameLayoutVisibilityModelTitleTagTextEmpty);
            // The tag background URL and, at the end, the main image URL go through the same image
            // adapter with 0 and two null arguments.
            DraweeViewBindingAdapter.loadImageWithListener(this.titleTagImage, modelTitleTagBg, 0, (java.lang.String) null, (java.lang.String) null);
            // Tag text, car description and first price use the framework's bindText instead of
            // the plain TextView setter.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(titleTagView, modelTitleTagText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, modelTitle);
            // titleView, and priceView below, each receive the same string twice: as plain text
            // and through bindTextStyle.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindTextStyle(this.titleView, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, modelSubTitle);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.carDescView, modelCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, modelPrice);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindTextStyle(this.priceView, modelPrice);
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.firstPriceView, modelFirstPrice);
            DraweeViewBindingAdapter.loadImageWithListener(this.imageView, modelImgUrl, 0, (java.lang.String) null, (java.lang.String) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
