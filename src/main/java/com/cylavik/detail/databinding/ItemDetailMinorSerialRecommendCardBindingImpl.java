/*
 * Fills the recommendation card from a MinorSerialRecommendModel.ListBean. setListBean stores the
 * bean and raises dirty bit 0x1, and invalidateAll sets bit 0x2. Once either bit is up,
 * executeBindings reads image_url, icon, title, price and text and writes them to the views in one
 * pass. A null bean is treated like one whose fields are all null. Besides the five views held by
 * the base class, a sixth icon view is kept privately and hidden when the icon url is empty.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.MinorSerialRecommendModel;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;

public class ItemDetailMinorSerialRecommendCardBindingImpl extends ItemDetailMinorSerialRecommendCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at creation, which keeps hasPendingBindings true until the constructor's
     * invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final SimpleDraweeView mIconView;

    public ItemDetailMinorSerialRecommendCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 6 bound views by index; bindings[4] is not passed to the base class
        // and becomes mIconView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemDetailMinorSerialRecommendCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mIconView = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mIconView.setTag(null);
        this.container.setTag(null);
        this.text.setTag(null);
        this.price.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListBean(@Nullable MinorSerialRecommendModel.ListBean ListBean) {
        this.listBean = ListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listBean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and reset under the lock, so a setListBean call during this pass still
        // leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MinorSerialRecommendModel.ListBean listBean = this.listBean;
        long listBeanDirty = dirtyFlags & 0x3L;
        String listBeanImageUrl;
        String listBeanPrice;
        String listBeanTitle;
        String listBeanIcon;
        String listBeanText;
        int iconVisibility;
        if (listBeanDirty != 0L) {
            if (listBean != null) {
                listBeanImageUrl = listBean.image_url;
                listBeanPrice = listBean.price;
                listBeanTitle = listBean.title;
                listBeanIcon = listBean.icon;
                listBeanText = listBean.text;
            } else {
                listBeanText = null;
                listBeanImageUrl = null;
                listBeanPrice = null;
                listBeanTitle = null;
                listBeanIcon = null;
            }
            // Example: an icon of null or "" hides mIconView, and any non-empty string shows it.
            boolean iconEmpty = TextUtils.isEmpty(listBeanIcon);
            if (listBeanDirty != 0L) {
                // Bits 0x4 and 0x8 only note the branch in the local copy; the write below still
                // tests 0x3.
                dirtyFlags |= iconEmpty ? 0x8L : 0x4L;
            }
            iconVisibility = iconEmpty ? View.GONE : View.VISIBLE;
        } else {
            listBeanText = null;
            listBeanImageUrl = null;
            listBeanPrice = null;
            listBeanTitle = null;
            listBeanIcon = null;
            iconVisibility = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both images are loaded even when the url is null. The icon is loaded after its
            // visibility is set, including when it is hidden. The numeric and null arguments are
            // handed to the image adapter as they stand.
            DraweeViewBindingAdapter.loadImage(this.image, listBeanImageUrl, 0, null, null);
            this.mIconView.setVisibility(iconVisibility);
            DraweeViewBindingAdapter.loadImage(this.mIconView, listBeanIcon, 3, null, null);
            // The three texts go through the library's setHtmlText adapter rather than the
            // platform setText.
            TextViewBindingAdapter.setHtmlText(this.text, listBeanText);
            TextViewBindingAdapter.setHtmlText(this.price, listBeanPrice);
            TextViewBindingAdapter.setHtmlText(this.title, listBeanTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listBean == variableId) {
            setListBean((MinorSerialRecommendModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
