/*
 * Binds a shop card to a StrictSelectionShopModel: setShop and setClickListener store their value,
 * set a dirty bit under the lock and request a rebind, and executeBindings reads the shop's name,
 * on-sale count and button text into three TextViews. Bit 0x4, set by invalidateAll, means a full
 * refresh, and it is the only case in which the three click callbacks are attached. All three
 * callbacks forward to the one listener in mClickListener, which is read at click time.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutNewModuleDetailStrictShopBindingImpl extends LayoutNewModuleDetailStrictShopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the card and the image, which have ids but no expressions, to slots 5 and 6 of the
     * seven-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drawee_shop_layout, 5);
        sViewsWithIds.put(R.id.drawee_shop, 6);
    }

    // views
    @NonNull
    private final android.widget.TextView onSaleText;
    // variables
    private long mDirtyFlags = -1L;
    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Callback ids 1, 2 and 3 belong to shopLayout, nameText and priceText, as attached in
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutNewModuleDetailStrictShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutNewModuleDetailStrictShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 are the bound views; onSaleText, at slot 2, is not passed to the superclass
        // and is kept in this class.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
                , (android.support.v7.widget.CardView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.shopLayout.setTag(null);
        this.onSaleText = (android.widget.TextView) bindings[2];
        this.onSaleText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // mDirtyFlags starts at -1; invalidateAll narrows it to 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setShop(@Nullable com.oblalor.android.network.model.detail.StrictSelectionShopModel Shop) {
        this.mShop = Shop;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read name, onSaleNumbers and buttonText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shop);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 triggers no view update; the callbacks read mClickListener when clicked, so
            // the new value applies from the next click on.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means bits set by a setter during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.detail.StrictSelectionShopModel shop = mShop;

        java.lang.String shopButtonText = null;
        java.lang.String shopOnSaleNumbers = null;
        java.lang.String shopName = null;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null shop leaves all three strings null, which clears the texts.
            if (shop != null) {
                // read shop.name
                shopName = shop.name;
                // read shop.onSaleNumbers
                shopOnSaleNumbers = shop.onSaleNumbers;
                // read shop.buttonText
                shopButtonText = shop.buttonText;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the callback objects are final, so attaching them
            // once is enough.
            this.shopLayout.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
            this.priceText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The mapping does not follow the view names: onSaleNumbers goes to onSaleText,
            // buttonText to priceText, and name to tagText.
            TextViewBindingAdapter.setText(this.onSaleText, shopOnSaleNumbers);
            TextViewBindingAdapter.setText(this.priceText, shopButtonText);
            TextViewBindingAdapter.setText(this.tagText, shopName);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 to 3 all forward the clicked view to the current listener if one is set; any other
        // id does nothing.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.shop == variableId) {
            setShop((com.oblalor.android.network.model.detail.StrictSelectionShopModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
