/*
 * Binds a shop card item and a visibility flag onto the shop card views. The setters store a value
 * and mark a dirty bit, and executeBindings consumes those bits to fill the title, the two
 * description lines and the image, and to show or hide the close layer. Bit 0x1 marks the item,
 * 0x2 the visible flag and 0x10 a full invalidation, which the constructor triggers so that the
 * first pass covers every view. Unlike the visible flag, the shop and close flags are stored
 * without marking anything dirty and are not read when the views are updated.
 */
package com.cylavik.home.databinding;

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

/**
 * 卡片模版(门店)
 */
public class ItemDCardShopBindingImpl extends ItemDCardShopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an ID but no binding expression: slot 6 is the content container and slot 7 the
     * divider, both located by ID rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_real_content, 6);
        sViewsWithIds.put(R.id.tv_desc_divider, 7);
    }

    /**
     * Only this subclass keeps the image view, taken from slot 1; the base class has no field for
     * it.
     */
    @NonNull
    private final SimpleDraweeView image;
    // pending-change bits, cleared by executeBindings
    private long dirtyFlags = -1;

    public ItemDCardShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 are tagged views that hold binding expressions, and 6 and 7 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemDCardShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CarItemCloseLayer) bindings[5]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
        );
        this.closeLayer.setTag(null);
        this.frameLayout.setTag(null);
        // Assigned after super because the base constructor has no parameter for it; its tag is
        // then cleared like those of the other bound views.
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.desc1View.setTag(null);
        this.desc2View.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks tested in executeBindings (0x11 and 0x12).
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
        // Accepts all four ids this layout declares and returns false for any other id, even
        // though two of the four never reach the views.
        if (BR.item == variableId) {
            setItem((HomeDRecommendCardListModel.HomeRecommendCardItem) variable);
        } else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (BR.shopFlag == variableId) {
            setShopFlag((Boolean) variable);
        } else if (BR.closeFlag == variableId) {
            setCloseFlag((Boolean) variable);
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

    public void setShopFlag(@Nullable Boolean shopFlag) {
        // Only stores the value; with no dirty bit and no rebind request, calling this does not
        // change what the card shows.
        this.mShopFlag = shopFlag;
    }

    public void setCloseFlag(@Nullable Boolean closeFlag) {
        this.mCloseFlag = closeFlag;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeDRecommendCardListModel.HomeRecommendCardItem item = mItem;
        Boolean visible = mVisible;

        String itemDesc1 = null;
        String itemDesc2 = null;
        String itemTitle = null;
        String itemImage = null;
        boolean mVisibleJavaLangBooleanFalse = false;
        int mVisibleViewVISIBLEViewGONE = 0;

        // Runs for an item change or a full invalidation; a null item leaves all four strings
        // null, so the texts are cleared and the image loader receives a null URL.
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                itemDesc1 = item.mDesc1;
                itemDesc2 = item.mDesc2;
                itemTitle = item.getTitle();
                itemImage = item.mImage;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            mVisibleJavaLangBooleanFalse = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x12L) != 0) {
                if (mVisibleJavaLangBooleanFalse) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null or false flag gives 0x8 (View.GONE); only true gives 0x0 (View.VISIBLE).
            mVisibleViewVISIBLEViewGONE = mVisibleJavaLangBooleanFalse ? 0x0 : 0x8;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            this.closeLayer.setVisibility(mVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Hands the item image to DraweeViewBindingAdapter.loadImage with fixed arguments and
            // a null clue id, whereas the recommend and hot car bindings pass the item's clue id.
            DraweeViewBindingAdapter.loadImage(this.image, itemImage, 2, "img@home_card_list", null);
            // The description views get their text without any visibility change, so an empty
            // description leaves an empty line that is still visible.
            TextViewBindingAdapter.setText(this.desc1View, itemDesc1);
            TextViewBindingAdapter.setText(this.desc2View, itemDesc2);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }
}
