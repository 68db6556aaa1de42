/*
 * Binds a recommended-car list item to a SellRecommendCarModel, showing an image, price, label,
 * title and an optional HTML tag line. setSellRecommendCar stores the model, sets bit 0x1 and
 * requests a rebind. executeBindings takes and clears the dirty bits under a lock. When the model
 * bit or the full bit 0x2 is set, it copies the fields and updates every view, hiding the tag view
 * whenever the tag is empty.
 */
package com.cylavik.carowner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.SellRecommendCarModel;
import com.cylavik.carowner.BR;

public class ItemSellRecommendCarBindingImpl extends ItemSellRecommendCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are found by id alone. All six slots passed to mapBindings come from tagged
        // views, from the root LinearLayout at 0 to the price text at 5.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemSellRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSellRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order; for example, slot 2 is the tag text and slot 5 is
        // the price text.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.carImage.setTag(null);
        this.priceText.setTag(null);
        this.labelText.setTag(null);
        this.tagText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSellRecommendCar(@Nullable SellRecommendCarModel sellRecommendCar) {
        this.mSellRecommendCar = sellRecommendCar;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sellRecommendCar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String sellRecommendCarLabelText = null;
        java.lang.String sellRecommendCarPrice = null;
        java.lang.String sellRecommendCarClueId = null;
        java.lang.String sellRecommendCarTitle = null;
        java.lang.String sellRecommendCarImageUrl = null;
        java.lang.String sellRecommendCarTag = null;
        int tagTextVISIBILITYTagTextGONE = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model once keeps all fields from the same object.
        SellRecommendCarModel sellRecommendCar = mSellRecommendCar;

        if ((dirtyFlags & 0x3L) != 0) {
            if (sellRecommendCar != null) {
                sellRecommendCarClueId = sellRecommendCar.clueId;
                sellRecommendCarImageUrl = sellRecommendCar.imageUrl;
                // The tag comes from getTag() rather than a field, so whatever that method does
                // runs on every rebind.
                sellRecommendCarTag = sellRecommendCar.getTag();
                sellRecommendCarLabelText = sellRecommendCar.labelText;
                sellRecommendCarPrice = sellRecommendCar.price;
                sellRecommendCarTitle = sellRecommendCar.title;
            }

            // isEmpty counts null and the empty string alike, so a null model gives a null tag and
            // therefore a hidden tag view.
            boolean androidTextTextUtilsIsEmptySellRecommendCarTag = TextUtils.isEmpty(sellRecommendCarTag);
            dirtyFlags |= ((androidTextTextUtilsIsEmptySellRecommendCarTag) ? (8L) : (4L));
            tagTextVISIBILITYTagTextGONE = ((androidTextTextUtilsIsEmptySellRecommendCarTag) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Besides the URL, the image loader receives 0, the fixed string "small@list" and the
            // clueId. A null model passes a null URL and a null clueId.
            DraweeViewBindingAdapter.loadImage(this.carImage, sellRecommendCarImageUrl, 0, "small@list", sellRecommendCarClueId);
            TextViewBindingAdapter.setText(this.priceText, sellRecommendCarPrice);
            TextViewBindingAdapter.setText(this.labelText, sellRecommendCarLabelText);
            // Visibility is set before the text, so an empty tag is hidden while its text is still
            // replaced.
            this.tagText.setVisibility(tagTextVISIBILITYTagTextGONE);
            // This setHtmlText comes from the app's own TextViewBindingAdapter, distinct from the
            // platform adapter used for the other texts, and it takes the tag as HTML.
            com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.tagText, sellRecommendCarTag);
            TextViewBindingAdapter.setText(this.titleText, sellRecommendCarTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the sellRecommendCar id is accepted; any other id returns false.
        if (com.cylavik.carowner.BR.sellRecommendCar == variableId) {
            setSellRecommendCar((SellRecommendCarModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
