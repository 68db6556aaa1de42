/*
 * Binds a strict-shop card: shop name, store name, distance and district text, an optional label,
 * a fixed image call and a click handler. Setters record dirty bits (0x1 view holder, 0x2 label,
 * 0x4 shop, 0x8 full invalidation), and executeBindings recomputes only the affected groups,
 * hiding empty fields. Clicks on the root layout go through an OnClickListener created with source
 * id 1, which calls _internalCallbackOnClick and then the view holder with the shop's store URL
 * and id.
 */
package com.cylavik.buy.databinding;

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
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.buy.BR;
import com.cylavik.buy.generated.callback.OnClickListener;
import com.cylavik.buy.list.viewholder.NewStrictShopCardViewHolder;

public class LayoutNewListStrictCardBindingImpl extends LayoutNewListStrictCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView storeNameView;
    @NonNull
    private final TextView distanceView;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView districtView;
    @NonNull
    private final View bottomDivider;
    /**
     * Created once in the constructor and attached to the root layout on full invalidation.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x8.
     */
    private long mDirtyFlags = -1;

    public LayoutNewListStrictCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setViewHolder(@Nullable NewStrictShopCardViewHolder viewHolder) {
        // The 0x1 bit is tested by no mask in executeBindings; the click handler reads this field
        // at click time, so a new view holder takes effect on the next click.
        this.viewHolder = viewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask used in executeBindings (0x0a, 0x0c and 0x08), so all
            // groups rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setShop(@Nullable StrictShop shop) {
        this.shop = shop;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String label = this.label;
        StrictShop shop = this.shop;
        boolean labelEmpty = false;

        int labelVisibility = 0;
        int visibilityNameGoneVISIBLE = 0;
        java.lang.String nameRead = null;
        java.lang.String storeNameRead = null;
        java.lang.String distanceRead = null;
        java.lang.String districtNameRead = null;
        boolean shopDistanceEmpty = false;
        boolean shopDistrictNameEmpty = false;
        int visibilityDistanceGoneVISIBLE = 0;

        if ((dirtyFlags & 0x0aL) != 0) {
            // A null or empty label hides both the label and the bottom divider, and any non-empty
            // label shows both.
            labelEmpty = TextUtils.isEmpty(label);
            if ((dirtyFlags & 0x0aL) != 0) {
                if (labelEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE
            labelVisibility = labelEmpty ? View.GONE : View.VISIBLE;
        }
        // The shop group runs for a shop change or full invalidation; a null shop leaves all four
        // strings null, so the texts get null and distance, divider and district are hidden.
        if ((dirtyFlags & 0x0cL) != 0) {

            if (shop != null) {

                // read shop.mStoreName
                storeNameRead = shop.mStoreName;
                // read shop.mName
                nameRead = shop.mName;
                // read shop.mDistrictName
                districtNameRead = shop.mDistrictName;
                // read shop.mDistance
                distanceRead = shop.mDistance;
            }
            // read TextUtils.isEmpty(shop.mDistance)
            shopDistanceEmpty = TextUtils.isEmpty(distanceRead);
            // read TextUtils.isEmpty(shop.mDistrictName)
            shopDistrictNameEmpty = TextUtils.isEmpty(districtNameRead);
            if ((dirtyFlags & 0x0cL) != 0) {
                if (shopDistanceEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x0cL) != 0) {

                if (shopDistrictNameEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The divider follows the district name, not the distance: with an empty district and
            // a non-empty distance, the distance shows while the divider and district are GONE.
            visibilityDistanceGoneVISIBLE = shopDistanceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;

            visibilityNameGoneVISIBLE = shopDistrictNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Only on full invalidation: the image is loaded with a null URL and a fixed string
        // argument, and the click listener is attached once.
        if ((dirtyFlags & 0x08L) != 0) {

            DraweeViewBindingAdapter.loadImage(this.image, null, 0, "strict_selection_car_stores", null);

            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0x0cL) != 0) {

            TextViewBindingAdapter.setText(this.nameView, nameRead);
            TextViewBindingAdapter.setText(this.storeNameView, storeNameRead);
            TextViewBindingAdapter.setText(this.distanceView, distanceRead);
            this.distanceView.setVisibility(visibilityDistanceGoneVISIBLE);
            this.divider.setVisibility(visibilityNameGoneVISIBLE);
            TextViewBindingAdapter.setText(this.districtView, districtNameRead);
            this.districtView.setVisibility(visibilityNameGoneVISIBLE);
        }
        if ((dirtyFlags & 0x0aL) != 0) {

            // The bottom divider shares the label's visibility, so the two appear and disappear
            // together.
            this.bottomDivider.setVisibility(labelVisibility);
            TextViewBindingAdapter.setText(this.labelView, label);
            this.labelView.setVisibility(labelVisibility);
        }
    }

    private LayoutNewListStrictCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 root, 1 image, 2 name, 3 store name, 4 distance, 5 divider, 6 district, 7
        // bottom divider, 8 label; no observed fields.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[8]
        );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.storeNameView = (TextView) bindings[3];
        this.storeNameView.setTag(null);
        this.distanceView = (TextView) bindings[4];
        this.distanceView.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.districtView = (TextView) bindings[6];
        this.districtView.setTag(null);
        this.bottomDivider = (View) bindings[7];
        this.bottomDivider.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first full bind can attach it to the root
        // layout.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current view holder and shop at click time; the click does nothing unless both
        // are non-null, and then forwards the shop's store URL and id.
        NewStrictShopCardViewHolder viewHolder = this.viewHolder;
        StrictShop shop = this.shop;


        boolean viewHolderJavaLangObjectNull = false;
        boolean shopJavaLangObjectNull = false;

        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        shopJavaLangObjectNull = (shop) != (null);
        if (viewHolderJavaLangObjectNull && shopJavaLangObjectNull) {

            viewHolder.onStoreClick(shop.mStoreUrl, shop.mId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, telling the caller the variable was
        // not used.
        if (BR.viewHolder == variableId) {
            setViewHolder((NewStrictShopCardViewHolder) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else if (BR.shop == variableId) {
            setShop((StrictShop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
