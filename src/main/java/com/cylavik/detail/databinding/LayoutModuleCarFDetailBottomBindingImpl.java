/*
 * Binds a bottom action bar layout. Two strings set the image URL of topIcon and the text of
 * addCartText, one click listener is shared by four views, and a bottom model chooses the texts of
 * two buttons and the image of a third. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. Click wrappers are attached once per full
 * invalidation and look up the current listener at click time, so a later listener change needs no
 * rebind.
 */
package com.cylavik.detail.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutModuleCarFDetailBottomBindingImpl extends LayoutModuleCarFDetailBottomBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    /**
     * No nested layouts are included, so mapBindings fills slots only from the views of this
     * layout.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps the one view located by its ID, rather than by a binding tag, to its slot in the
     * bindings array: the shadow view lands in slot 7, the last of the eight slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_module_car_detail_bottom_shadow, 7);
    }
    /**
     * Four click wrappers, each holding the id passed to it in the constructor; on a click each
     * calls _internalCallbackOnClick with that id. Per executeBindings, id 1 serves addCartIcon, 2
     * appointIcon, 3 consultText and 4 appointText.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Lets mapBindings walk root and fill an eight-slot array with the views of this layout before
     * the private constructor picks them out.
     */
    public LayoutModuleCarFDetailBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    /**
     * Hands the array slots to the superclass in a fixed parameter order, so changing a slot index
     * in sViewsWithIds means changing the matching cast here; the 0 says no observable fields are
     * tracked.
     */
    private LayoutModuleCarFDetailBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the lookup tags that mapBindings used to find these views.
        this.addCartText.setTag(null);
        this.addCartIcon.setTag(null);
        this.appointIcon.setTag(null);
        this.consultIcon.setTag(null);
        this.appointText.setTag(null);
        this.consultText.setTag(null);
        this.topIcon.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty, so the first pass attaches the listeners and computes every text
        // and image even if no setter is ever called.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, which executeBindings treats as "all": the listener block tests 0x10
     * alone, and each value block tests 0x10 together with its own variable bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; the field starts with every bit set, and executeBindings
     * zeroes it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter; an unknown id changes nothing and returns
     * false. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tipText == variableId) {
            setTipText((String) variable);
        }
        else if (BR.priceText == variableId) {
            setPriceText((String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.oblalor.android.network.model.detail.DetailBottomModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1 is set, so a pass that sees the bit also sees the new
     * value; bit 0x1 makes the next pass reload topIcon's image from this text.
     */
    @Override
    public void setTipText(@Nullable String TipText) {
        this.mTipText = TipText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass set addCartText to this text.
     */
    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.mPriceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.priceText);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by no block of executeBindings, so the rebind it requests changes no view;
     * the wrappers read mClickListener only when a click happens.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 joins 0x10 in the 0x18 mask that recomputes the three button views from the model.
     */
    @Override
    public void setModel(@Nullable com.oblalor.android.network.model.detail.DetailBottomModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so every field change is reported as unhandled and
     * starts no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets its bit again and gets a later pass instead of having its change dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tipText = mTipText;
        java.lang.String priceText = mPriceText;
        com.oblalor.android.network.model.detail.DetailBottomModel model = mModel;
        boolean modelNotNull = false;
        com.oblalor.android.network.model.detail.DetailBottomModel.BottomItemModel modelMOffer = null;
        boolean modelMOfferNotNull = false;
        com.oblalor.android.network.model.detail.DetailBottomModel.BottomItemModel modelMLookCar = null;
        boolean modelMLookCarNotNull = false;
        com.oblalor.android.network.model.detail.DetailBottomModel.BottomItemModel modelMNewService = null;
        boolean modelMNewServiceNotNull = false;
        boolean hasOffer = false;
        boolean hasLookCar = false;
        boolean hasNewService = false;
        java.lang.String modelMOfferItemName = null;
        boolean offerItemNameNotEmpty = false;
        java.lang.String modelMLookCarItemName = null;
        boolean lookCarItemNameNotEmpty = false;
        java.lang.String modelMNewServiceIcon = null;
        boolean newServiceIconNotEmpty = false;
        boolean showOfferItemName = false;
        boolean showLookCarItemName = false;
        boolean showNewServiceIcon = false;
        java.lang.String appointTextValue = null;
        java.lang.String consultTextValue = null;

        // Bits above 0x10 are set only here, in the local copy. Each one picks the branch of a
        // later conditional whose inputs must be read, so a field of the model is read only when
        // the result depends on it.
        if ((dirtyFlags & 0x18L) != 0) {
                modelNotNull = (model) != (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(modelNotNull) {
                        // A non-null model requests reads of mOffer, mNewService and mLookCar; a
                        // null model sets the opposite branch bits, so the three reads below are
                        // skipped.
                        dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (model != null) {
                    modelMOffer = model.mOffer;
                }
                modelMOfferNotNull = (modelMOffer) != (null);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                if (model != null) {
                    modelMLookCar = model.mLookCar;
                }
                modelMLookCarNotNull = (modelMLookCar) != (null);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (model != null) {
                    modelMNewService = model.mNewService;
                }
                modelMNewServiceNotNull = (modelMNewService) != (null);
        }

        // Each hasX is true only when the model and that sub-item are both non-null; a null model
        // leaves all three false.
        if ((dirtyFlags & 0x18L) != 0) {
                hasOffer = ((modelNotNull) ? (modelMOfferNotNull) : (false));
                hasNewService = ((modelNotNull) ? (modelMNewServiceNotNull) : (false));
                hasLookCar = ((modelNotNull) ? (modelMLookCarNotNull) : (false));
            if((dirtyFlags & 0x18L) != 0) {
                if(hasOffer) {
                        dirtyFlags |= 0x400000L;
                } else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasNewService) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(hasLookCar) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Item names and the icon are read only for a sub-item known to be non-null;
        // TextUtils.isEmpty treats both null and "" as empty.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (model != null) {
                    modelMOffer = model.mOffer;
                }
                if (modelMOffer != null) {
                    modelMOfferItemName = modelMOffer.mItemName;
                }
                offerItemNameNotEmpty = !android.text.TextUtils.isEmpty(modelMOfferItemName);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (model != null) {
                    modelMLookCar = model.mLookCar;
                }
                if (modelMLookCar != null) {
                    modelMLookCarItemName = modelMLookCar.mItemName;
                }
                lookCarItemNameNotEmpty = !android.text.TextUtils.isEmpty(modelMLookCarItemName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (model != null) {
                    modelMNewService = model.mNewService;
                }
                if (modelMNewService != null) {
                    modelMNewServiceIcon = modelMNewService.mIcon;
                }
                newServiceIconNotEmpty = !android.text.TextUtils.isEmpty(modelMNewServiceIcon);
        }

        // Example: if the model's mOffer has mItemName "", then hasOffer is true but
        // offerItemNameNotEmpty is false. So showOfferItemName is false, bit 0x8000 is set, and
        // consultText falls back to the offer_btn string below.
        if ((dirtyFlags & 0x18L) != 0) {
                showNewServiceIcon = ((hasNewService) ? (newServiceIconNotEmpty) : (false));
                showLookCarItemName = ((hasLookCar) ? (lookCarItemNameNotEmpty) : (false));
                showOfferItemName = ((hasOffer) ? (offerItemNameNotEmpty) : (false));
            if((dirtyFlags & 0x18L) != 0) {
                if(showNewServiceIcon) {
                        dirtyFlags |= 0x100000L;
                } else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(showLookCarItemName) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(showOfferItemName) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // The values are read again only for items that will be shown, because these locals feed
        // the final choice below.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (model != null) {
                    modelMOffer = model.mOffer;
                }
                if (modelMOffer != null) {
                    modelMOfferItemName = modelMOffer.mItemName;
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (model != null) {
                    modelMLookCar = model.mLookCar;
                }
                if (modelMLookCar != null) {
                    modelMLookCarItemName = modelMLookCar.mItemName;
                }
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                if (model != null) {
                    modelMNewService = model.mNewService;
                }
                if (modelMNewService != null) {
                    modelMNewServiceIcon = modelMNewService.mIcon;
                }
        }

        if ((dirtyFlags & 0x18L) != 0) {
                // fall back to the default button texts when the model gives no item name
                appointTextValue = ((showLookCarItemName) ? (modelMLookCarItemName) : (this.appointText.getResources().getString(R.string.framework_service_appointment_consultant)));
                consultTextValue = ((showOfferItemName) ? (modelMOfferItemName) : (this.consultText.getResources().getString(R.string.offer_btn)));
                // A hidden new-service icon becomes null, so addCartIcon receives a null URL
                // rather than the sub-item's icon.
                modelMNewServiceIcon = ((showNewServiceIcon) ? (modelMNewServiceIcon) : (null));
        }
        // Mask 0x12 means priceText changed or a full invalidation happened; mask 0x11 below does
        // the same for tipText.
        if ((dirtyFlags & 0x12L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addCartText, priceText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUrl(this.topIcon, tipText, 0, null, null);
        }
        // The wrappers are attached only on a full invalidation, because each one stays on its
        // view and looks up the listener itself.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addCartIcon.setOnClickListener(mCallback1);
            this.appointIcon.setOnClickListener(mCallback2);
            this.appointText.setOnClickListener(mCallback4);
            this.consultText.setOnClickListener(mCallback3);
        }
        // All three button views are written together whenever the model changes, even if only one
        // of their values differs.
        if ((dirtyFlags & 0x18L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.setImageUrl(this.addCartIcon, modelMNewServiceIcon, 0, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appointText, appointTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consultText, consultTextValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // All four ids forward the clicked view to the same listener, so the listener tells the
        // buttons apart by the view it receives.
        switch(sourceId) {
            // Id 1 is the addCartIcon wrapper; the listener is read once, so the null check and
            // the call use the same object, and the click is ignored when no listener is set.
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
            // Id 2 is the appointIcon wrapper and is handled the same way as id 1.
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
            // Id 3 is the consultText wrapper and is handled the same way as id 1.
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
            // Id 4 is the appointText wrapper and is handled the same way as id 1.
            case 4: {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipText
        flag 1 (0x2L): priceText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
