/*
 * Binds a recommended car item, a visibility flag and a tag string onto the car card views. Each
 * setter stores its value, sets a dirty bit (0x1 item, 0x2 visible, 0x4 tag text) and requests a
 * rebind; invalidateAll sets 0x10, which lies inside every mask, so the constructor's call fills
 * all views. executeBindings snapshots and clears the bits, derives texts and visibilities from
 * the item, and touches only the view groups whose bits are set. The series line falls back from
 * the brand series to the item title, which is read only when that fallback is needed, while the
 * shop flag is stored but drives no view.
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
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.view.CarItemCloseLayer;
import com.cylavik.home.view.DTagTextView;

public class ItemDRecommendCarBindingImpl extends ItemDRecommendCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs for the content container, a tag view, the rank detail layout and its header, placed in
     * slots 9 to 12 after the tagged views 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_real_content, 9);
        sViewsWithIds.put(R.id.tv_tag, 10);
        sViewsWithIds.put(R.id.layout_rank_detail, 11);
        sViewsWithIds.put(R.id.tv_rank_header, 12);
    }

    // pending-change bits, cleared by executeBindings
    private long dirtyFlags = -1;
    public ItemDRecommendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots in total, matching the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemDRecommendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CarItemCloseLayer) bindings[8]
                , (FrameLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[7]
                , (DTagTextView) bindings[10]
                , (TextView) bindings[3]
        );
        this.closeLayer.setTag(null);
        this.frameLayout.setTag(null);
        this.image.setTag(null);
        this.descView.setTag(null);
        this.firstPayView.setTag(null);
        this.priceView.setTag(null);
        this.nameView.setTag(null);
        this.tagTextView.setTag(null);
        this.seriesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 makes (dirtyFlags & 0x11), (dirtyFlags & 0x12) and (dirtyFlags & 0x14) all
            // non-zero, so every group is refreshed.
            dirtyFlags = 0x10L;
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
        // Accepts the four declared variable ids and returns false for any other id.
        if (BR.item == variableId) {
            setItem((HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.tagText == variableId) {
            setTagText((String) variable);
        } else if (BR.shopFlag == variableId) {
            setShopFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeDRecommendCardListModel.HomeRecommendCardItem item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setTagText(@Nullable String tagText) {
        this.mTagText = tagText;
        synchronized (this) {
            // Only the tag text sets 0x4, so a tag change alone refreshes tagTextView and nothing
            // else.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tagText);
        super.requestRebind();
    }

    public void setShopFlag(@Nullable Boolean shopFlag) {
        // Stored without a dirty bit or a rebind, so it has no visible effect through this class.
        this.mShopFlag = shopFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter that runs during the pass
        // schedules a new pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeDRecommendCardListModel.HomeRecommendCardItem item = mItem;
        Boolean visible = mVisible;
        String tagText = mTagText;

        String itemPrice = null;
        String itemDesc = null;
        String itemTitle = null;
        boolean itemBrandCarSeriesIsEmpty = false;
        String itemThumbImg = null;
        String itemFirstPay = null;
        boolean itemDescIsEmpty = false;
        String itemClueId = null;
        boolean itemFirstPayIsEmpty = false;
        int firstPayViewVisibleInt = 0;
        int closeLayerVisibleInt = 0;
        int descViewVisibleInt = 0;
        boolean safeUnboxVisible = false;
        String itemName = null;
        String itemBrandCarSeries = null;
        int nameViewVisibleInt = 0;
        String seriesViewText = null;

        // Item group: a null item leaves every string null, which makes the description, first-pay
        // and name views GONE and clears every text.
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                itemName = item.mName;
                itemPrice = item.mPrice;
                itemFirstPay = item.mFirstPay;
                itemDesc = item.mDesc;
                // The clue id, read through a getter, is passed to the image loader together with
                // the thumbnail URL.
                itemClueId = item.getClueId();
                itemThumbImg = item.mThumbImg;
                itemBrandCarSeries = item.mBrandCarSeries;
            }
            itemFirstPayIsEmpty = TextUtils.isEmpty(itemFirstPay);
            itemDescIsEmpty = TextUtils.isEmpty(itemDesc);
            itemBrandCarSeriesIsEmpty = TextUtils.isEmpty(itemBrandCarSeries);
            if ((dirtyFlags & 0x11L) != 0) {
                if (itemFirstPayIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (itemDescIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Besides the branch bits, an empty brand series adds 0x1000 to the local copy, and
            // that bit is what later lets the title be read for the series fallback.
            if ((dirtyFlags & 0x11L) != 0) {
                if (itemBrandCarSeriesIsEmpty) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            descViewVisibleInt = itemDescIsEmpty ? 0x8 : 0x0;
            // nameView shows mName, but its visibility follows the brand series: name "X5" with an
            // empty brand series still gives a GONE nameView.
            nameViewVisibleInt = itemBrandCarSeriesIsEmpty ? 0x8 : 0x0;
            firstPayViewVisibleInt = itemFirstPayIsEmpty ? 0x8 : 0x0;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x12L) != 0) {
                if (safeUnboxVisible) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            closeLayerVisibleInt = safeUnboxVisible ? 0x0 : 0x8;
        }
        // 0x1000 comes from the empty-brand-series branch above, so the title is read only when
        // the series view is going to display it.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (item != null) {
                // read mItem.mTitle
                itemTitle = item.mTitle;
            }
        }
        // Example: an empty brand series and title "T1" give "T1"; brand series "SUV" gives "SUV",
        // and the title is never read.
        if ((dirtyFlags & 0x11L) != 0) {
            // read TextUtils.isEmpty(mItem.mBrandCarSeries) ? mItem.mTitle : mItem.mBrandCarSeries
            seriesViewText = itemBrandCarSeriesIsEmpty ? itemTitle : itemBrandCarSeries;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.closeLayer.setVisibility(closeLayerVisibleInt);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Passes the thumbnail URL and the clue id, with fixed arguments, to
            // DraweeViewBindingAdapter.loadImage.
            DraweeViewBindingAdapter.loadImage(this.image, itemThumbImg, 2, "small@list", itemClueId);
            TextViewBindingAdapter.setText(this.descView, itemDesc);
            this.descView.setVisibility(descViewVisibleInt);
            TextViewBindingAdapter.setText(this.firstPayView, itemFirstPay);
            this.firstPayView.setVisibility(firstPayViewVisibleInt);
            // priceView has no visibility rule, so an empty price leaves an empty line that is
            // still visible.
            TextViewBindingAdapter.setText(this.priceView, itemPrice);
            TextViewBindingAdapter.setText(this.nameView, itemName);
            this.nameView.setVisibility(nameViewVisibleInt);
            TextViewBindingAdapter.setText(this.seriesView, seriesViewText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // tagText is its own variable rather than an item field, so it is refreshed under 0x4
            // or a full invalidation, independently of item changes.
            TextViewBindingAdapter.setText(this.tagTextView, tagText);
        }
    }
}
