/*
 * Binds a car-detail bottom bar to a DetailBottomModel, an itemName string used as the collect
 * icon's image source, and a click listener. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, expands them into extra local bits for each null or empty branch, and writes only
 * the views whose inputs changed. Four model items (add-to-cart, appointment, online consult,
 * phone consult) fill four text views and one icon, and each falls back to a string resource when
 * its name is missing. Four clickable views share one dispatcher that forwards each click to the
 * current listener.
 */
package com.cylavik.detail.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailBottomModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * Implements the callback Listener so that the OnClickListener wrappers built in the constructor
 * can call back into _internalCallbackOnClick with their numeric id.
 */
public class LayoutModuleCarExperimentDetailBottomBindingImpl extends LayoutModuleCarExperimentDetailBottomBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped for this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // layout_bottom_see_car is the only view looked up by id, and it lands in slot 9 of the
        // bindings array passed to the superclass.
        sViewsWithIds.put(R.id.layout_bottom_see_car, 9);
    }
    /**
     * Each callback wraps this binding with an id from 1 to 4, and that id is the value
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LayoutModuleCarExperimentDetailBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 views, indices 0 to 9, which the private constructor
        // casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarExperimentDetailBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears each mapped view's tag after mapping, so the views no longer carry the tags used
        // to find them.
        this.mainText.setTag(null);
        this.collectIcon.setTag(null);
        this.customServiceIcon.setTag(null);
        this.reducePriceLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.callLayout.setTag(null);
        this.priceText.setTag(null);
        this.askPriceText.setTag(null);
        this.seeCarText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        // Runs last so the first binding pass sees every view and callback already in place.
        invalidateAll();
    }

    /**
     * Marks the whole layout for rebinding: 0x10 lies inside every mask that executeBindings tests
     * (0x14, 0x12 and 0x10), so every group of views is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 already covers every group that the setter
                // bits could select.
                mDirtyFlags = 0x10L;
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
    public void setBottomVisible(boolean IsShow) {
    }
    /**
     * Bit 0x2 reaches only the collectIcon step, through mask 0x12.
     */
    @Override
    public void setItemName(@Nullable java.lang.String ItemName) {
        this.mItemName = ItemName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemName);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0x14, so a new model rewrites all four texts and the phone consult
     * icon.
     */
    @Override
    public void setBottomModel(@Nullable com.oblalor.android.network.model.detail.DetailBottomModel BottomModel) {
        this.mBottomModel = BottomModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomModel);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is tested by no step in executeBindings. The listener is read only when a click
     * arrives, so a new listener takes effect on the next click without any view being touched.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the same lock the setters use means a setter that
        // runs during this pass sets bits for the next pass rather than losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass works on one consistent model and itemName
        // even if a setter runs meanwhile.
        java.lang.String itemName = mItemName;
        com.oblalor.android.network.model.detail.DetailBottomModel bottomModel = mBottomModel;

        // Mask 0x14 is true when setBottomModel or invalidateAll ran.
        long bottomModelDirtyFlags = dirtyFlags & 0x14L;
        boolean bottomModelNotNull;
        if (bottomModelDirtyFlags != 0) {
            bottomModelNotNull = bottomModel != null;
            if (bottomModelDirtyFlags != 0) {
                if (bottomModelNotNull) {
                    // A non-null model selects reading all four items (0x40 add-to-cart, 0x400
                    // appointment, 0x4000 online consult, 0x400000 phone consult). A null model
                    // sets the matching lower bits instead, so none of the item reads below run.
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x4000L | 0x400000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x200L | 0x2000L | 0x200000L;
                }
            }
        }
        else {
            bottomModelNotNull = false;
        }

        DetailBottomModel.BottomItemModel betaAddShopCart;
        boolean betaAddShopCartNotNull;
        // The item is read only on the non-null-model branch; otherwise it stays null and its
        // NotNull flag stays false. The next three blocks follow the same pattern for the other
        // items.
        if ((dirtyFlags & 0x40L) != 0) {
            if (bottomModel != null) {
                // read bottomModel.mBetaAddShopCart
                betaAddShopCart = bottomModel.mBetaAddShopCart;
            }
            else {
                betaAddShopCart = null;
            }
            betaAddShopCartNotNull = betaAddShopCart != null;
        }
        else {
            betaAddShopCart = null;
            betaAddShopCartNotNull = false;
        }
        DetailBottomModel.BottomItemModel betaAppoint;
        boolean betaAppointNotNull;
        if ((dirtyFlags & 0x400L) != 0) {
            if (bottomModel != null) {
                // read bottomModel.mBetaAppoint
                betaAppoint = bottomModel.mBetaAppoint;
            }
            else {
                betaAppoint = null;
            }
            betaAppointNotNull = betaAppoint != null;
        }
        else {
            betaAppoint = null;
            betaAppointNotNull = false;
        }
        DetailBottomModel.BottomItemModel onlineConsult;
        boolean onlineConsultNotNull;
        if ((dirtyFlags & 0x4000L) != 0) {
            if (bottomModel != null) {
                // read bottomModel.mBetaOnlineConsult
                onlineConsult = bottomModel.mBetaOnlineConsult;
            }
            else {
                onlineConsult = null;
            }
            onlineConsultNotNull = onlineConsult != null;
        }
        else {
            onlineConsult = null;
            onlineConsultNotNull = false;
        }
        DetailBottomModel.BottomItemModel betaPhoneConsult;
        boolean betaPhoneConsultNotNull;
        if ((dirtyFlags & 0x400000L) != 0) {
            if (bottomModel != null) {
                // read bottomModel.mBetaPhoneConsult
                betaPhoneConsult = bottomModel.mBetaPhoneConsult;
            }
            else {
                betaPhoneConsult = null;
            }
            betaPhoneConsultNotNull = betaPhoneConsult != null;
        }
        else {
            betaPhoneConsult = null;
            betaPhoneConsultNotNull = false;
        }

        // A null model forces every item's NotNull flag false. Each item then gets a bit choosing
        // whether its name will be read: 0x1000 for add-to-cart, 0x1000000 for appointment and
        // 0x4000000 for online consult.
        long itemsDirtyFlags = dirtyFlags & 0x14L;
        if (itemsDirtyFlags != 0) {
            if (!bottomModelNotNull) {
                betaAddShopCartNotNull = false;
            }
            if (!bottomModelNotNull) {
                betaAppointNotNull = false;
            }
            if (!bottomModelNotNull) {
                onlineConsultNotNull = false;
            }
            if (!bottomModelNotNull) {
                betaPhoneConsultNotNull = false;
            }
            if (itemsDirtyFlags != 0) {
                if (betaAddShopCartNotNull) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (betaAppointNotNull) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (onlineConsultNotNull) {
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (betaPhoneConsultNotNull) {
                    // Phone consult sets two bits because its icon (0x40000) and its name
                    // (0x40000000) are read and tested separately.
                    dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x20000000L;
                }
            }
        }
        else {
            // When the model is unchanged, no item is examined and every flag stays false.
            betaAddShopCartNotNull = false;
            betaPhoneConsultNotNull = false;
            onlineConsultNotNull = false;
            betaAppointNotNull = false;
        }

        java.lang.String bottomModelMBetaAddShopCartMItemName;
        boolean addShopCartNameNotEmpty;
        // The item is fetched again from bottomModel before reading mItemName. TextUtils.isEmpty
        // counts both null and a zero-length name as empty.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (bottomModel != null) {
                betaAddShopCart = bottomModel.mBetaAddShopCart;
            }
            if (betaAddShopCart != null) {
                // read bottomModel.mBetaAddShopCart.mItemName
                bottomModelMBetaAddShopCartMItemName = betaAddShopCart.mItemName;
            }
            else {
                bottomModelMBetaAddShopCartMItemName = null;
            }
            addShopCartNameNotEmpty = !TextUtils.isEmpty(bottomModelMBetaAddShopCartMItemName);
        }
        else {
            bottomModelMBetaAddShopCartMItemName = null;
            addShopCartNameNotEmpty = false;
        }
        java.lang.String bottomModelMBetaAppointMItemName;
        boolean appointNameNotEmpty;
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (bottomModel != null) {
                betaAppoint = bottomModel.mBetaAppoint;
            }
            if (betaAppoint != null) {
                // read bottomModel.mBetaAppoint.mItemName
                bottomModelMBetaAppointMItemName = betaAppoint.mItemName;
            }
            else {
                bottomModelMBetaAppointMItemName = null;
            }
            appointNameNotEmpty = !TextUtils.isEmpty(bottomModelMBetaAppointMItemName);
        }
        else {
            bottomModelMBetaAppointMItemName = null;
            appointNameNotEmpty = false;
        }
        boolean onlineConsultNameNotEmpty;
        java.lang.String bottomModelMBetaOnlineConsultMItemName;
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (bottomModel != null) {
                onlineConsult = bottomModel.mBetaOnlineConsult;
            }
            if (onlineConsult != null) {
                // read bottomModel.mBetaOnlineConsult.mItemName
                bottomModelMBetaOnlineConsultMItemName = onlineConsult.mItemName;
            }
            else {
                bottomModelMBetaOnlineConsultMItemName = null;
            }
            onlineConsultNameNotEmpty = !TextUtils.isEmpty(bottomModelMBetaOnlineConsultMItemName);
        }
        else {
            bottomModelMBetaOnlineConsultMItemName = null;
            onlineConsultNameNotEmpty = false;
        }
        boolean phoneConsultNameNotEmpty;
        java.lang.String bottomModelMBetaPhoneConsultMItemName;
        java.lang.String bottomModelMBetaPhoneConsultMIcon;
        boolean phoneConsultIconNotEmpty;
        // 0x40040000 combines the phone name bit and the phone icon bit, so the item is fetched
        // once when either value is needed.
        if ((dirtyFlags & 0x40040000L) != 0) {
            if (bottomModel != null) {
                betaPhoneConsult = bottomModel.mBetaPhoneConsult;
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                if (betaPhoneConsult != null) {
                    // read bottomModel.mBetaPhoneConsult.mItemName
                    bottomModelMBetaPhoneConsultMItemName = betaPhoneConsult.mItemName;
                }
                else {
                    bottomModelMBetaPhoneConsultMItemName = null;
                }
                phoneConsultNameNotEmpty = !TextUtils.isEmpty(bottomModelMBetaPhoneConsultMItemName);
            }
            else {
                bottomModelMBetaPhoneConsultMItemName = null;
                phoneConsultNameNotEmpty = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (betaPhoneConsult != null) {
                    // read bottomModel.mBetaPhoneConsult.mIcon
                    bottomModelMBetaPhoneConsultMIcon = betaPhoneConsult.mIcon;
                }
                else {
                    bottomModelMBetaPhoneConsultMIcon = null;
                }
                phoneConsultIconNotEmpty = !TextUtils.isEmpty(bottomModelMBetaPhoneConsultMIcon);
            }
            else {
                bottomModelMBetaPhoneConsultMIcon = null;
                phoneConsultIconNotEmpty = false;
            }
        }
        else {
            bottomModelMBetaPhoneConsultMIcon = null;
            phoneConsultIconNotEmpty = false;
            phoneConsultNameNotEmpty = false;
            bottomModelMBetaPhoneConsultMItemName = null;
        }

        // An absent item forces its non-empty flags false. Each text then picks a bit: a set high
        // bit keeps the item's own value, and the low bit means the default applies.
        long textDirtyFlags = dirtyFlags & 0x14L;
        if (textDirtyFlags != 0) {
            if (!betaAddShopCartNotNull) {
                addShopCartNameNotEmpty = false;
            }
            if (!betaPhoneConsultNotNull) {
                phoneConsultIconNotEmpty = false;
            }
            if (!betaAppointNotNull) {
                appointNameNotEmpty = false;
            }
            if (!onlineConsultNotNull) {
                onlineConsultNameNotEmpty = false;
            }
            if (!betaPhoneConsultNotNull) {
                phoneConsultNameNotEmpty = false;
            }
            if (textDirtyFlags != 0) {
                if (addShopCartNameNotEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // 0x100000 keeps the phone consult icon; 0x80000 leads to a null icon.
                dirtyFlags |= phoneConsultIconNotEmpty ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (appointNameNotEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                dirtyFlags |= onlineConsultNameNotEmpty ? 0x10000000L : 0x8000000L;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                // 0x100000000 is bit 32, beyond the range of an int, which is why the flags are
                // held in a long.
                dirtyFlags |= phoneConsultNameNotEmpty ? 0x100000000L : 0x80000000L;
            }
        }
        else {
            onlineConsultNameNotEmpty = false;
            addShopCartNameNotEmpty = false;
            phoneConsultIconNotEmpty = false;
            appointNameNotEmpty = false;
            phoneConsultNameNotEmpty = false;
        }

        // Re-reads the names, and the phone icon below, only for the branches whose value will be
        // shown. The reads return the same fields read earlier in the pass.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (bottomModel != null) {
                betaAddShopCart = bottomModel.mBetaAddShopCart;
            }
            if (betaAddShopCart != null) {
                bottomModelMBetaAddShopCartMItemName = betaAddShopCart.mItemName;
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (bottomModel != null) {
                betaAppoint = bottomModel.mBetaAppoint;
            }
            if (betaAppoint != null) {
                bottomModelMBetaAppointMItemName = betaAppoint.mItemName;
            }
        }
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (bottomModel != null) {
                onlineConsult = bottomModel.mBetaOnlineConsult;
            }
            if (onlineConsult != null) {
                bottomModelMBetaOnlineConsultMItemName = onlineConsult.mItemName;
            }
        }
        // 0x100100000 is true if either the phone name or the phone icon was found non-empty.
        if ((dirtyFlags & 0x100100000L) != 0) {
            if (bottomModel != null) {
                betaPhoneConsult = bottomModel.mBetaPhoneConsult;
            }
            if ((dirtyFlags & 0x100000000L) != 0 && betaPhoneConsult != null) {
                bottomModelMBetaPhoneConsultMItemName = betaPhoneConsult.mItemName;
            }
            if ((dirtyFlags & 0x100000L) != 0 && betaPhoneConsult != null) {
                bottomModelMBetaPhoneConsultMIcon = betaPhoneConsult.mIcon;
            }
        }

        // Example: if setBottomModel gives a model whose appointment item has an empty name, then
        // 0x4 leads to 0x400, then 0x1000000, then 0x80. appointNameNotEmpty is false, so
        // seeCarText gets the framework_service_appointment_consultant string. With a null model,
        // all four texts get their default strings.
        long bindDirtyFlags = dirtyFlags & 0x14L;
        java.lang.String bottomModelMBetaAddShopCartMItemNameGetResourcesGetString;
        java.lang.String bottomModelMBetaOnlineConsultMItemNameGetResourcesGetString;
        java.lang.String bottomModelMBetaPhoneConsultMItemNameGetResourcesGetString;
        if (bindDirtyFlags != 0) {
            // items without a name fall back to the default labels
            if (!appointNameNotEmpty) {
                bottomModelMBetaAppointMItemName = this.seeCarText.getResources().getString(R.string.framework_service_appointment_consultant);
            }
            bottomModelMBetaAddShopCartMItemNameGetResourcesGetString = addShopCartNameNotEmpty ? bottomModelMBetaAddShopCartMItemName : this.mainText.getResources().getString(R.string.add_shopping_cart_des);
            // An empty icon is turned into null, so loadImage for customServiceIcon always
            // receives null when no usable icon exists.
            if (!phoneConsultIconNotEmpty) {
                bottomModelMBetaPhoneConsultMIcon = null;
            }
            bottomModelMBetaOnlineConsultMItemNameGetResourcesGetString = onlineConsultNameNotEmpty ? bottomModelMBetaOnlineConsultMItemName : this.priceText.getResources().getString(R.string.online_consultation);
            bottomModelMBetaPhoneConsultMItemNameGetResourcesGetString = phoneConsultNameNotEmpty ? bottomModelMBetaPhoneConsultMItemName : this.askPriceText.getResources().getString(R.string.tv_tel_call);
        }
        else {
            bottomModelMBetaPhoneConsultMIcon = null;
            bottomModelMBetaOnlineConsultMItemNameGetResourcesGetString = null;
            bottomModelMBetaAddShopCartMItemNameGetResourcesGetString = null;
            bottomModelMBetaAppointMItemName = null;
            bottomModelMBetaPhoneConsultMItemNameGetResourcesGetString = null;
        }
        // The five model-driven views are written together whenever the model changed or the whole
        // layout was invalidated.
        if (bindDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.mainText, bottomModelMBetaAddShopCartMItemNameGetResourcesGetString);
            DraweeViewBindingAdapter.loadImage(this.customServiceIcon, bottomModelMBetaPhoneConsultMIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.priceText, bottomModelMBetaOnlineConsultMItemNameGetResourcesGetString);
            TextViewBindingAdapter.setText(this.askPriceText, bottomModelMBetaPhoneConsultMItemNameGetResourcesGetString);
            TextViewBindingAdapter.setText(this.seeCarText, bottomModelMBetaAppointMItemName);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 reloads collectIcon from itemName after setItemName or invalidateAll.
            DraweeViewBindingAdapter.loadImage(this.collectIcon, itemName, 0, null, null);
        }
        // 0x10 comes only from invalidateAll, which the constructor calls, so the four wrappers
        // are attached at that point. setClickListener does not reattach them, because they read
        // the listener at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.reducePriceLayout.setOnClickListener(mCallback1);
            this.callLayout.setOnClickListener(mCallback2);
            this.priceText.setOnClickListener(mCallback3);
            this.seeCarText.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        android.view.View.OnClickListener callback;
        switch(sourceId) {
            case 1: {
                callback = mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                callback = mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                callback = mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                callback = mClickListener;
                if (callback != null) {
                    callback.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isShow == variableId) {
            setBottomVisible((java.lang.Boolean) variable);
        }
        else if (BR.itemName == variableId) {
            setItemName((java.lang.String) variable);
        }
        else if (BR.bottomModel == variableId) {
            setBottomModel((com.oblalor.android.network.model.detail.DetailBottomModel) variable);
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
