/*
 * Binds a similarity car card from three separate models. The car source fills the image, price
 * and title; the tag fills a background image, the tag text and the tag box's visibility; the
 * bottom description fills an icon, a description text and their visibility. Each setter owns one
 * bit in mDirtyFlags, and executeBindings rewrites only the views of models whose bit, or the
 * full-rebind bit 0x8, is set. Null models and empty strings hide the tag box, the description row
 * or the icon with GONE.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;

public class ItemDetailSimilarityCardBindingImpl extends ItemDetailSimilarityCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Views without a public field are kept here under their slot number. Slot 4 is a
     * LinearLayout, slots 5 and 8 are image views, and slot 7 is a RelativeLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView8;

    public ItemDetailSimilarityCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten binding slots, 0 to 9, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDetailSimilarityCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is exposed as tagContainer. The public views take slots 1, 2, 3, 6 and
        // 9, and the four private views take the rest.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.mboundView8.setTag(null);
        this.tagContainer.setTag(null);
        this.desc.setTag(null);
        this.price.setTag(null);
        this.tagText.setTag(null);
        this.carTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no single model, so it matches all three masks 0x9, 0xa and 0xc
                // and rewrites the whole card.
                mDirtyFlags = 0x8L;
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
    public void setCarSource(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel CarSource) {
        this.mCarSource = CarSource;
        synchronized(this) {
            // Bit 0x1 matches only the 0x9 mask, so the tag and bottom description views are not
            // touched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carSource);
        super.requestRebind();
    }
    @Override
    public void setTag(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel.TagModel Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x2 selects the tag blocks (mask 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.tag);
        super.requestRebind();
    }
    @Override
    public void setBottomDesc(@Nullable com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.BottomDescModel BottomDesc) {
        this.mBottomDesc = BottomDesc;
        synchronized(this) {
            // Bit 0x4 selects the bottom-description blocks (mask 0xc).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomDesc);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String carSourceMImageUrl = null;
        java.lang.String carSourceMCarTitle = null;
        java.lang.String carSourceMPrice = null;
        java.lang.String tagMText = null;
        java.lang.String tagMTagBg = null;
        java.lang.String bottomDescMDesc = null;
        java.lang.String bottomDescMIcon = null;
        boolean tagNull = false;
        boolean bottomDescNull = false;
        boolean tagMTextEmpty = false;
        boolean bottomDescMDescEmpty = false;
        int bottomDescMIconEmptyViewGONEViewVISIBLE = 0;
        int bottomDescMDescEmptyViewGONEViewVISIBLE = 0;
        int tagMTextEmptyViewGONEViewVISIBLE = 0;

        // Bits are read and zeroed in one locked step. A setter that runs during this pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three models are read once into locals, so every block in this pass uses the same
        // objects.
        com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel carSource = this.mCarSource;
        com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel.TagModel tag = this.mTag;
        com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.BottomDescModel bottomDesc = this.mBottomDesc;

        // With a null carSource the three strings stay null and are still written below, which
        // clears the image, price and title.
        if ((dirtyFlags & 0x9L) != 0) {

                if (carSource != null) {
                    // read carSource.mCarTitle
                    carSourceMCarTitle = carSource.mCarTitle;
                    // read carSource.mImageUrl
                    carSourceMImageUrl = carSource.mImageUrl;
                    // read carSource.mPrice
                    carSourceMPrice = carSource.mPrice;
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if (tag != null) {
                    // read tag.mText
                    tagMText = tag.mText;
                    // read tag.mTagBg
                    tagMTagBg = tag.mTagBg;
                }
                // read tag == null
                tagNull = ((tag) == (null)) ? true : false;
            // Bit 0x100 (tag not null) is what later lets TextUtils.isEmpty run on the tag text.
            // Bit 0x200 records the null case.
            if ((dirtyFlags & 0xaL) != 0) {
                if(tagNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (bottomDesc != null) {
                    // read bottomDesc.mDesc
                    bottomDescMDesc = bottomDesc.mDesc;
                    // read bottomDesc.mIcon
                    bottomDescMIcon = bottomDesc.mIcon;
                }
                // read bottomDesc == null
                bottomDescNull = ((bottomDesc) == (null)) ? true : false;
            if ((dirtyFlags & 0xcL) != 0) {
                if(bottomDescNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read TextUtils.isEmpty(bottomDesc.mIcon)
            boolean bottomDescMIconEmpty = android.text.TextUtils.isEmpty(bottomDescMIcon);
            // The icon check needs no null branch. With a null bottomDesc the icon string stays
            // null, TextUtils.isEmpty(null) is true, and the icon goes GONE.
            if ((dirtyFlags & 0xcL) != 0) {
                if(bottomDescMIconEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read TextUtils.isEmpty(bottomDesc.mIcon) ? View.GONE : View.VISIBLE
            bottomDescMIconEmptyViewGONEViewVISIBLE = ((bottomDescMIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs only for a non-null tag. For a null tag, the next block sets tagMTextEmpty to true
        // directly.
        if ((dirtyFlags & 0x100L) != 0) {

            // read TextUtils.isEmpty(tag.mText)
            tagMTextEmpty = android.text.TextUtils.isEmpty(tagMText);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // read TextUtils.isEmpty(bottomDesc.mDesc)
            bottomDescMDescEmpty = android.text.TextUtils.isEmpty(bottomDescMDesc);
        }
        // Example: a null tag gives bit 0x200, the isEmpty call is skipped, tagMTextEmpty becomes
        // true and the tag box goes GONE. A tag with text "" gives 0x100, isEmpty("") is true, and
        // the result is the same. Only non-empty text makes the box VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                // read tag == null ? true : TextUtils.isEmpty(tag.mText)
                if (tagNull) {
                    tagMTextEmpty = true;
                }
            if ((dirtyFlags & 0xaL) != 0) {
                if(tagMTextEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (tag == null ? true : TextUtils.isEmpty(tag.mText)) ? View.GONE : View.VISIBLE
                tagMTextEmptyViewGONEViewVISIBLE = ((tagMTextEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same rule as the tag: a null bottomDesc or an empty description hides the description
        // row (mboundView1) with GONE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read bottomDesc == null ? true : TextUtils.isEmpty(bottomDesc.mDesc)
                if (bottomDescNull) {
                    bottomDescMDescEmpty = true;
                }
            if ((dirtyFlags & 0xcL) != 0) {
                if(bottomDescMDescEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (bottomDesc == null ? true : TextUtils.isEmpty(bottomDesc.mDesc)) ? View.GONE : View.VISIBLE
                bottomDescMDescEmptyViewGONEViewVISIBLE = ((bottomDescMDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The image URL may be null. The fixed int arguments to loadImage, here and below, are
            // passed unchanged on every bind.
            DraweeViewBindingAdapter.loadImage(this.image, carSourceMImageUrl, 2, null, null);
            TextViewBindingAdapter.setHtmlText(this.price, carSourceMPrice);
            TextViewBindingAdapter.setHtmlText(this.carTitle, carSourceMCarTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView1.setVisibility(bottomDescMDescEmptyViewGONEViewVISIBLE);
            // Visibility is set before the icon is loaded, and the load runs even when the icon is
            // hidden.
            this.mboundView2.setVisibility(bottomDescMIconEmptyViewGONEViewVISIBLE);
            DraweeViewBindingAdapter.loadImage(this.mboundView2, bottomDescMIcon, 3, null, null);
            TextViewBindingAdapter.setHtmlText(this.desc, bottomDescMDesc);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The tag box's visibility depends only on the tag text. The background image is
            // loaded from mTagBg even when the box is GONE.
            this.mboundView7.setVisibility(tagMTextEmptyViewGONEViewVISIBLE);
            DraweeViewBindingAdapter.loadImage(this.mboundView8, tagMTagBg, 2, null, null);
            TextViewBindingAdapter.setHtmlText(this.tagText, tagMText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCarSource
        flag 1 (0x2L): mTag
        flag 2 (0x4L): mBottomDesc
        flag 3 (0x8L): null
        flag 4 (0x10L): bottomDesc description empty is false
        flag 5 (0x20L): bottomDesc description empty is true
        flag 6 (0x40L): TextUtils.isEmpty(bottomDesc.mIcon) is false
        flag 7 (0x80L): TextUtils.isEmpty(bottomDesc.mIcon) is true
        flag 8 (0x100L): tag == null is false
        flag 9 (0x200L): tag == null is true
        flag 10 (0x400L): bottomDesc == null is false
        flag 11 (0x800L): bottomDesc == null is true
        flag 12 (0x1000L): tag text empty is false
        flag 13 (0x2000L): tag text empty is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts the carSource, tag and bottomDesc ids. Any other id returns false and changes
        // nothing.
        if (BR.carSource == variableId) {
            setCarSource((com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel) variable);
        }
        else if (BR.tag == variableId) {
            setTag((com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.CarSourceModel.TagModel) variable);
        }
        else if (BR.bottomDesc == variableId) {
            setBottomDesc((com.oblalor.android.network.model.detail.SimilarityModel.SimilarityCarSource.BottomDescModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
