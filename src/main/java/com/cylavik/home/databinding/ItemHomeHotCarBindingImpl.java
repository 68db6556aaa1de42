/*
 * Binds a hot car item onto its list row. setItem stores the item, sets dirty bit 0x1 and requests
 * a rebind, and executeBindings later copies and clears the bits and writes the item's image,
 * title, tag title, price and description into the views. The constructor's invalidateAll sets
 * 0x2, so the first pass runs even before any item is set and clears all texts. Only the
 * description view is hidden when its text is null or empty; the other texts stay visible whatever
 * they hold.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemHomeHotCarBindingImpl extends ItemHomeHotCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content container is found by ID and placed in slot 6; slots 0 to 5 hold the tagged
        // views that carry bindings.
        sViewsWithIds.put(R.id.layout_real_content, 6);
    }

    // pending-change bits, cleared by executeBindings
    private long dirtyFlags = -1;

    public ItemHomeHotCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHomeHotCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears the tag each bound view carried for mapBindings; the ID-located container is not
        // touched.
        this.frameLayout.setTag(null);
        this.image.setTag(null);
        this.descView.setTag(null);
        this.priceView.setTag(null);
        this.tagTitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask that guards every update, so invalidation refreshes
            // all views.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The item is the only variable here; any other id returns false.
        if (BR.item == variableId) {
            setItem((SearchRecommendModel.HotCarItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SearchRecommendModel.HotCarItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item's fields are not observed, so changes made to them in place show up only after
        // setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchRecommendModel.HotCarItem item = mItem;

        String itemClueId = null;
        String itemImageUrl = null;
        String itemTagTitle = null;
        String itemDesc = null;
        boolean itemDescIsEmpty = false;
        int descViewVisibleInt = 0;
        String itemPrice = null;
        String itemTitle = null;

        // A null item leaves every string null, so all texts are cleared, the description view is
        // GONE and the loader receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemClueId = item.clueId;
                itemImageUrl = item.imageUrl;
                itemTagTitle = item.tag_title;
                itemDesc = item.desc;
                itemPrice = item.price;
                itemTitle = item.title;
            }
            itemDescIsEmpty = TextUtils.isEmpty(itemDesc);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDescIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: description "" gives 0x8 (View.GONE), and description "low mileage" gives
            // 0x0 (View.VISIBLE).
            descViewVisibleInt = itemDescIsEmpty ? 0x8 : 0x0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Unlike the two card bindings, this call passes 0 as its third argument; the other
            // arguments are the URL, a fixed string and the clue id.
            DraweeViewBindingAdapter.loadImage(this.image, itemImageUrl, 0, "small@list", itemClueId);
            TextViewBindingAdapter.setText(this.descView, itemDesc);
            this.descView.setVisibility(descViewVisibleInt);
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
            TextViewBindingAdapter.setText(this.tagTitleView, itemTagTitle);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

}
