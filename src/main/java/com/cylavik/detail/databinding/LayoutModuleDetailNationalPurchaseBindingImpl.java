/*
 * Binds a NationalPurchase to an offer block: the name, two discount texts and a banner image come
 * from the purchase, and the discount line hides when its text is empty. Clicks on the discount
 * line and on the banner both pass through wrapper callbacks to the single mClickListener. Setters
 * store a value, OR dirty bit 0x1 (purchase) or 0x2 (listener) and request a rebind. invalidateAll
 * sets the full-pass bit 0x4, and executeBindings takes and clears the bits under the lock before
 * writing the views the set bits affect.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.NationalPurchase;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleDetailNationalPurchaseBindingImpl extends LayoutModuleDetailNationalPurchaseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list is found by id; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The second discount text has no public field, so only this binding writes to it.
     */
    @NonNull
    private final TextView serviceDiscountView;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Wrappers with ids 1 and 2; _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback3;

    public LayoutModuleDetailNationalPurchaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, name, service discount, discount, banner and the id-only list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutModuleDetailNationalPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (SimpleDraweeView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            );
        this.discountView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceDiscountView = (TextView) bindings[2];
        this.serviceDiscountView.setTag(null);
        this.bannerView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        // The wrappers must exist before invalidateAll, because the first pass attaches them.
        mCallback3 = new OnClickListener(this, 2);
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
    public void setPurchase(@Nullable NationalPurchase Purchase) {
        this.mPurchase = Purchase;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No step tests 0x2; the new listener is picked up at click time because the wrappers
            // read mClickListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int isEmptyViewGONEViewVISIBLE = 0;
        String purchaseMServiceDiscountText = null;
        String purchaseMServiceDiscount = null;
        String purchaseName = null;
        NationalPurchase purchase = mPurchase;
        String purchaseBannerUrl = null;
        boolean purchaseMServiceDiscountTextIsEmpty = false;

        // A null purchase leaves every text and the banner URL null, so the texts are cleared and
        // the discount line is GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (purchase != null) {
                    // read purchase.mServiceDiscount
                    purchaseMServiceDiscount = purchase.mServiceDiscount;
                    // read purchase.name
                    purchaseName = purchase.name;
                    // read purchase.mServiceDiscountText
                    purchaseMServiceDiscountText = purchase.mServiceDiscountText;
                    // read purchase.getBannerUrl()
                    purchaseBannerUrl = purchase.getBannerUrl();
                }

                // read TextUtils.isEmpty(purchase.mServiceDiscountText)
                purchaseMServiceDiscountTextIsEmpty = TextUtils.isEmpty(purchaseMServiceDiscountText);
            // Example: an empty or null mServiceDiscountText marks 0x10 and gives View.GONE; any
            // non-empty text marks 0x8 and gives View.VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(purchaseMServiceDiscountTextIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read TextUtils.isEmpty(purchase.mServiceDiscountText) ? View.GONE : View.VISIBLE
                isEmptyViewGONEViewVISIBLE = ((purchaseMServiceDiscountTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Click wrappers are attached only on a full pass; swapping the listener later needs no
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.discountView.setOnClickListener(mCallback2);
            this.bannerView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.discountView, purchaseMServiceDiscountText);
            // Only the discount view hides; the service-discount view gets its text, but its
            // visibility is never changed here.
            this.discountView.setVisibility(isEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.serviceDiscountView, purchaseMServiceDiscount);
            // The banner URL is passed as read, null included, together with the fixed arguments
            // 2, a string label and null.
            DraweeViewBindingAdapter.loadImage(this.bannerView, purchaseBannerUrl, 2, "national_purchase@car_detail", null);
            TextViewBindingAdapter.setText(this.nameView, purchaseName);
        }
    }
    /**
     * Called by the wrappers; each branch reads mClickListener once into a local so a concurrent
     * setter cannot clear it between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Both ids forward the clicked view to the same mClickListener, so the listener must tell
        // discount and banner clicks apart by that view; unknown ids do nothing.
        switch(callbackArg_0) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull1 = false;
                clickListenerJavaLangObjectNull1 = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull1) {
                    clickListener.onClick(callbackArg_1);
                }
                break;
            }
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type throws ClassCastException.
        if (BR.purchase == variableId) {
            setPurchase((NationalPurchase) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
