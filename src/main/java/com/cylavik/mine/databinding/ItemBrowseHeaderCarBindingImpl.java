/*
 * Fills a browse header card from three inputs: a car model supplies image, title and price, a
 * subtitle string supplies the subtitle text, and subtitle plus item count decide whether the
 * subtitle is shown. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings snapshots the bits, updates only the views whose inputs changed, then
 * runs the included banner binding. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * cascade to that banner binding so parent and child stay in step.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class ItemBrowseHeaderCarBindingImpl extends ItemBrowseHeaderCarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The view at binding index 1 includes bottom_item_car_banner, whose binding is placed at
        // index 6 of the seven-slot array.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_item_car_banner"},
            new int[] {6},
            new int[] {R.layout.bottom_item_car_banner});
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;

    public ItemBrowseHeaderCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrowseHeaderCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives slot 0, which onFieldChange treats as the banner binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.cylavik.mine.databinding.BottomItemCarBannerBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.containerLayout.setTag(null);
        this.carImage.setTag(null);
        this.subtitleView.setTag(null);
        // Index 1 is the inner frame holding the include; containerLayout at index 0 is the root.
        this.rootLayout = (android.widget.FrameLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.priceView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means rebind everything; each input mask in executeBindings (0x16,
                // 0x18, 0x14) includes it.
                mDirtyFlags = 0x10L;
        }
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the banner also counts, since executeBindings must run to flush
        // it.
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemCount == variableId) {
            setItemCount((Integer) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (BR.browseCarModel == variableId) {
            setBrowseCarModel((BrowseService.BrowseCarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemCount(@Nullable Integer ItemCount) {
        this.mItemCount = ItemCount;
        synchronized(this) {
            // The item count only affects subtitle visibility, so its bit 0x2 appears only in the
            // 0x16 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemCount);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setBrowseCarModel(@Nullable BrowseService.BrowseCarModel BrowseCarModel) {
        this.mBrowseCarModel = BrowseCarModel;
        synchronized(this) {
            // Bit 0x8 feeds the 0x18 mask, which reloads the image, price and title together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.browseCarModel);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included banner is a separate binding, so it must be handed the owner explicitly.
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBannerChanged((com.cylavik.mine.databinding.BottomItemCarBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBannerChanged(com.cylavik.mine.databinding.BottomItemCarBannerBinding Banner, int fieldId) {
        // Only a whole-object change of the banner marks bit 0x1; any other field id returns false
        // and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a setter while this pass runs survive in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer itemCount = mItemCount;
        java.lang.String subtitle = mSubtitle;
        BrowseService.BrowseCarModel browseCarModel = mBrowseCarModel;
        java.lang.String browseCarModelCarImg = null;
        java.lang.String browseCarModelTitle = null;
        java.lang.String subtitleViewSubtitleJavaLangObjectNullBrowseCarModelClueId = null;
        java.lang.String browseCarModelPrice = null;
        boolean subtitleIsEmpty = false;
        boolean itemCountIntGT2 = false;
        boolean subtitleIsEmptyViewGONEViewVISIBLE = false;
        int subtitleViewSubtitleJavaLangObjectNull2View0View8 = 0;

        // 0x16 covers subtitle, item count or a full rebind. Bit 0x20 (subtitle has text) or 0x40
        // (empty) is then added to the local dirtyFlags, so the item-count test below runs only
        // when the subtitle has text.
        if ((dirtyFlags & 0x16L) != 0) {
            subtitleIsEmpty = TextUtils.isEmpty(subtitle);
            if((dirtyFlags & 0x16L) != 0) {
                if(subtitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // safeUnbox turns a null count into 0, so a null count never hides the subtitle.
                // Example: subtitle "Used" with count 3 gives 3 > 2, so the view is GONE; count 2
                // or null leaves it VISIBLE.
                itemCountIntGT2 = (androidx.databinding.ViewDataBinding.safeUnbox(itemCount)) > (2);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // the subtitle is hidden when it is empty or the item count is above 2
            subtitleIsEmptyViewGONEViewVISIBLE = subtitleIsEmpty || itemCountIntGT2;
            if((dirtyFlags & 0x16L) != 0) {
                if(subtitleIsEmptyViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                subtitleViewSubtitleJavaLangObjectNull2View0View8 = ((subtitleIsEmptyViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null model all four values stay null, and the adapters below receive null
                // for image URL, clue id, price and title.
                if (browseCarModel != null) {
                    browseCarModelCarImg = browseCarModel.carImg;
                    browseCarModelTitle = browseCarModel.title;
                    subtitleViewSubtitleJavaLangObjectNullBrowseCarModelClueId = browseCarModel.clueId;
                    browseCarModelPrice = browseCarModel.price;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the model's image URL and its clueId to the shared image loader along with
            // fixed arguments.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.carImage, browseCarModelCarImg, 2, "small@list", subtitleViewSubtitleJavaLangObjectNullBrowseCarModelClueId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, browseCarModelPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, browseCarModelTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Subtitle text needs only 0x4 or a full rebind; the item count does not change it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Visibility depends on both subtitle and count, hence the wider 0x16 mask.
            this.subtitleView.setVisibility(subtitleViewSubtitleJavaLangObjectNull2View0View8);
        }
        // Runs the banner's own pending bindings on every pass, even when none of this binding's
        // bits were set.
        executeBindingsOn(bannerBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
