/*
 * Binds a money-style recommend card item and a visibility flag onto a card layout. Each setter
 * stores its value, marks a dirty bit and requests a rebind; executeBindings later copies the
 * pending bits, clears them and pushes text and visibility into the views. Three text views each
 * show one item string and are hidden (GONE) when that string is null or empty, while the close
 * layer follows the Boolean flag. Bit 0x1 marks the item, 0x2 the flag and 0x4 a full
 * invalidation, so the constructor's invalidateAll call makes the first pass refresh every view.
 */
package com.cylavik.home.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.HomeDRecommendCardListModel;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.home.BR;
import com.cylavik.home.R;
import com.cylavik.home.view.CarItemCloseLayer;

public class ItemDCardMoneyBindingImpl extends ItemDCardMoneyBinding {

    /**
     * No included layouts, so mapBindings walks only the views of this layout itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an ID but no binding expression to their slots in the bindings array;
     * slots 5 to 7 sit after the tagged views 0 to 4, which is why the array size passed to
     * mapBindings is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_real_content, 5);
        sViewsWithIds.put(R.id.iv_card_pic, 6);
        sViewsWithIds.put(R.id.msg_ll, 7);
    }

    // pending-change bits, cleared by executeBindings
    private long mDirtyFlags = -1L;

    public ItemDCardMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves every view once into an array indexed by slot number; the private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDCardMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CarItemCloseLayer) bindings[4]
                , (FrameLayout) bindings[0]
                , (SimpleDraweeView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tag each bound view carried so mapBindings could find it; the ID-located
        // views in slots 5 to 7 are left as they are.
        this.closeLayer.setTag(null);
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings fills every view even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks tested in executeBindings (0x5 and 0x6), so both the item
            // section and the close-layer section run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a setter or invalidateAll has marked a change that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches by the generated BR id; an id this layout does not declare returns false, and
        // a value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        } else if (BR.visible == variableId) {
            setVisibleFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable HomeDRecommendCardListModel.HomeRecommendCardItem item) {
        this.mItem = item;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row can be handled by one pass.
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean visibleFlag) {
        this.mVisibleFlag = visibleFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a change made inside the
        // item triggers nothing; only the setters and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and zeroing the field under the lock means a setter called while
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeDRecommendCardListModel.HomeRecommendCardItem item = mItem;
        Boolean visibleFlag = mVisibleFlag;

        String itemTitle = null;
        String itemDesc = null;
        boolean itemDescIsEmpty = false;
        boolean itemTitleIsEmpty = false;
        String ItemTagDesc = null;
        boolean itemTagDescIsEmpty = false;
        int subtitleViewVisibleInt = 0;
        int titleViewVisibleInt = 0;
        int tagViewVisibleInt = 0;
        int closeLayerVisibleInt = 0;
        boolean safeUnboxVisible = false;

        // Runs when the item changed (0x1) or everything was invalidated (0x4); a null item leaves
        // all three strings null, so all three views end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
                itemDesc = item.mDesc;
                ItemTagDesc = item.mTagDesc;
            }
            itemTitleIsEmpty = TextUtils.isEmpty(itemTitle);
            itemDescIsEmpty = TextUtils.isEmpty(itemDesc);
            itemTagDescIsEmpty = TextUtils.isEmpty(ItemTagDesc);
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemTitleIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemDescIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemTagDescIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // 0x8 is View.GONE and 0x0 is View.VISIBLE. Example: title "A", description null and
            // tag description "B" give titleView GONE with no text, subtitleView showing "B" and
            // tagView showing "A".
            titleViewVisibleInt = itemDescIsEmpty ? 0x8 : 0x0;
            subtitleViewVisibleInt = itemTagDescIsEmpty ? 0x8 : 0x0;
            tagViewVisibleInt = itemTitleIsEmpty ? 0x8 : 0x0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag unboxes to false, so the close layer stays GONE until the flag is set to
            // true.
            safeUnboxVisible = ViewDataBinding.safeUnbox(visibleFlag);
            if ((dirtyFlags & 0x6L) != 0) {
                if (safeUnboxVisible) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            closeLayerVisibleInt = safeUnboxVisible ? 0x0 : 0x8;

        }

        // Only views whose inputs changed are touched: a flag-only change (0x2) updates the close
        // layer and leaves the three text views as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.closeLayer.setVisibility(closeLayerVisibleInt);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.titleView.setVisibility(titleViewVisibleInt);
            // titleView is given the description, subtitleView the tag description and tagView the
            // title; each view's visibility follows the same string it displays.
            TextViewBindingAdapter.setText(this.titleView, itemDesc);
            this.subtitleView.setVisibility(subtitleViewVisibleInt);
            TextViewBindingAdapter.setText(this.subtitleView, ItemTagDesc);
            this.tagView.setVisibility(tagViewVisibleInt);
            TextViewBindingAdapter.setText(this.tagView, itemTitle);
        }

    }

}
