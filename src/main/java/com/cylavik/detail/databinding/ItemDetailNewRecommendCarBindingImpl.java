/*
 * Fills one recommended-car card from a RecommendCarItem and places its tag according to a Boolean
 * selected flag. setItem raises bit 0x1, setSelected bit 0x2 and invalidateAll bit 0x4.
 * executeBindings recomputes texts, image and visibilities when 0x1 or 0x4 is up, and the tag's
 * three margins when 0x2 or 0x4 is up, so a selection change alone leaves the texts as they are.
 * setTrapezoidTag only stores its value and raises no bit.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class ItemDetailNewRecommendCarBindingImpl extends ItemDetailNewRecommendCarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemDetailNewRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 8 bound views by index and all of them go to the base class; their
        // tags are then cleared and this binding is stored on the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailNewRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        this.carLayout.setTag(null);
        this.followDesc.setTag(null);
        this.titleBrand.setTag(null);
        this.price.setTag(null);
        this.firstPay.setTag(null);
        this.titleDesc.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(@Nullable DetailRecommendCarModel.RecommendCarItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setTrapezoidTag(boolean TrapezoidTag) {
        // The layout draws no trapezoid state of its own; the item type sets the tag background.
        this.mTrapezoidTag = TrapezoidTag;
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared under the lock, so a setter running during this pass raises
        // its bit again for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailRecommendCarModel.RecommendCarItem item = mItem;
        Boolean selected = mSelected;
        long itemDirty = dirtyFlags & 0x5L;
        String itemPrice;
        String itemFirstPay;
        String itemTitleDesc;
        String itemThumbImg;
        String itemTitleBrand;
        int carVisibility;
        int tagVisibility;
        String itemFollowDesc;
        int titleDescVisibility;
        String itemTag;
        int titleBrandVisibility;
        boolean itemFirstPayIsEmpty;
        int followDescVisibility;
        // Item values are read only under mask 0x5; otherwise the placeholders in the else branch
        // are never written, since the view writes use the same mask.
        if (itemDirty != 0L) {
            if (item != null) {
                itemPrice = item.mPrice;
                itemFirstPay = item.mFirstPay;
                itemTitleDesc = item.mTitleDesc;
                // The tag text comes from getTag() rather than a field, so whatever that method
                // returns, including null, decides the tag's visibility.
                itemTag = item.getTag();
                itemThumbImg = item.mThumbImg;
                itemTitleBrand = item.mTitleBrand;
                itemFollowDesc = item.mFollowDesc;
            } else {
                itemFollowDesc = null;
                itemThumbImg = null;
                itemTitleBrand = null;
                itemPrice = null;
                itemFirstPay = null;
                itemTitleDesc = null;
                itemTag = null;
            }
            // Bits added here and in the next steps only record the chosen branch in the local
            // copy; every later test uses 0x5 or 0x6.
            boolean itemMissing = item == null;
            if (itemDirty != 0L) {
                dirtyFlags |= itemMissing ? 0x4000L : 0x2000L;
            }
            itemFirstPayIsEmpty = TextUtils.isEmpty(itemFirstPay);
            boolean itemTitleDescIsEmpty = TextUtils.isEmpty(itemTitleDesc);
            boolean itemGetTagIsEmpty = TextUtils.isEmpty(itemTag);
            boolean itemTitleBrandIsEmpty = TextUtils.isEmpty(itemTitleBrand);
            boolean itemFollowDescIsEmpty = TextUtils.isEmpty(itemFollowDesc);
            // without an item the card keeps its space but shows nothing
            carVisibility = itemMissing ? View.INVISIBLE : View.VISIBLE;
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemFirstPayIsEmpty ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemTitleDescIsEmpty ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemGetTagIsEmpty ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemTitleBrandIsEmpty ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= itemFollowDescIsEmpty ? 0x10L : 0x8L;
            }
            // An empty tag or follow text is GONE and frees its space, while an empty title text
            // is INVISIBLE and keeps it. Example: mTitleBrand "" with mFollowDesc null leaves
            // titleBrand INVISIBLE and followDesc GONE.
            tagVisibility = itemGetTagIsEmpty ? View.GONE : View.VISIBLE;
            titleDescVisibility = itemTitleDescIsEmpty ? View.INVISIBLE : View.VISIBLE;
            titleBrandVisibility = itemTitleBrandIsEmpty ? View.INVISIBLE : View.VISIBLE;
            followDescVisibility = itemFollowDescIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            followDescVisibility = 0;
            itemTag = null;
            itemThumbImg = null;
            titleBrandVisibility = 0;
            tagVisibility = 0;
            itemTitleBrand = null;
            carVisibility = 0;
            itemPrice = null;
            itemFirstPay = null;
            itemTitleDesc = null;
            itemFirstPayIsEmpty = false;
            titleDescVisibility = 0;
            itemFollowDesc = null;
        }
        long selectedDirty = dirtyFlags & 0x6L;
        int tagMarginRight;
        int tagMarginTop;
        int tagMarginLeft;
        if (selectedDirty != 0L) {
            // safeUnbox turns a null selected into false, so an unset flag gives the unselected
            // margins.
            boolean selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0L) {
                dirtyFlags |= selectedSafeUnbox ? (0x40L | 0x40000L | 0x100000L) : (0x20L | 0x20000L | 0x80000L);
            }
            // Selected gives top ds4, right no_dp and left ds5; unselected gives top no_dp, right
            // ds4 and left no_dp. getDimension yields a float in pixels, and the cast drops the
            // fraction.
            tagMarginTop = (int) tagView.getResources().getDimension(selectedSafeUnbox ? R.dimen.ds4 : R.dimen.no_dp);
            float marginRight;
            if (selectedSafeUnbox) {
                marginRight = tagView.getResources().getDimension(R.dimen.no_dp);
            } else {
                marginRight = tagView.getResources().getDimension(R.dimen.ds4);
            }
            tagMarginRight = (int) marginRight;
            tagMarginLeft = (int) tagView.getResources().getDimension(selectedSafeUnbox ? R.dimen.ds5 : R.dimen.no_dp);
        } else {
            tagMarginTop = 0;
            tagMarginRight = 0;
            tagMarginLeft = 0;
        }
        long itemBindDirty = dirtyFlags & 0x5L;
        if (itemBindDirty != 0L) {
            // A null or empty mFirstPay is passed on as "", so firstPay always gets a non-null
            // string when the item block runs.
            if (itemFirstPayIsEmpty) {
                itemFirstPay = "";
            }
        } else {
            itemFirstPay = null;
        }
        if (itemBindDirty != 0L) {
            // The thumbnail is loaded even when itemThumbImg is null, as it is for a null item;
            // the fixed string and null arguments go to the image adapter as they stand.
            DraweeViewBindingAdapter.loadImage(this.image, itemThumbImg, 0, "new_recommend_car@list", null);
            this.carLayout.setVisibility(carVisibility);
            TextViewBindingAdapter.setText(this.followDesc, itemFollowDesc);
            this.followDesc.setVisibility(followDescVisibility);
            TextViewBindingAdapter.setText(this.titleBrand, itemTitleBrand);
            this.titleBrand.setVisibility(titleBrandVisibility);
            TextViewBindingAdapter.setText(this.price, itemPrice);
            TextViewBindingAdapter.setText(this.firstPay, itemFirstPay);
            TextViewBindingAdapter.setText(this.titleDesc, itemTitleDesc);
            this.titleDesc.setVisibility(titleDescVisibility);
            this.tagView.setVisibility(tagVisibility);
            // Unlike the other texts, which use the platform setText adapter, the tag text goes
            // through the library's setHtmlText; its visibility is set before the text.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.tagView, itemTag);
        }
        // Margins are written only on a selection change or full refresh; setting the item alone
        // keeps the tag's current margins.
        if ((dirtyFlags & 0x6L) != 0) {
            MarginBindingAdapter.setMarginLeft(this.tagView, tagMarginLeft);
            MarginBindingAdapter.setMarginTop(this.tagView, tagMarginTop);
            MarginBindingAdapter.setMarginRight(this.tagView, tagMarginRight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((DetailRecommendCarModel.RecommendCarItem) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
