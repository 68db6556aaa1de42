/*
 * Keeps a price popup's confirm button in step with the price model's isChanged flag and routes
 * taps on it to a click listener. Setting the model marks a dirty bit and requests a rebind.
 * executeBindings then reads isChanged, registers it as observed field 0, and sets priceButton's
 * style, enabled state and clickability from its value. Later changes to that ObservableBoolean
 * arrive through onFieldChange, which marks bit 0 so the next pass restyles the button without the
 * model being set again. Taps go through mCallback1 to whatever listener is stored when the tap
 * happens.
 */
package com.cylavik.buy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.buy.BR;
import com.cylavik.buy.R;
import com.cylavik.buy.generated.callback.OnClickListener;

public class PopPriceBindingImpl extends PopPriceBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gv_price, 2);
        sViewsWithIds.put(R.id.ll_price_label, 3);
        sViewsWithIds.put(R.id.tv_price_title, 4);
        sViewsWithIds.put(R.id.ll_price_container, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PopPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots. Slot 0 is the root llPriceView and slot 1 is priceButton, both found through
        // binding tags; slots 2 to 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up reserves one observed field, index 0, for the model's isChanged flag.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.llPriceView.setTag(null);
        this.priceButton.setTag(null);
        setRootTag(root);
        mCallback1 = new com.cylavik.buy.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.priceModel == variableId) {
            setPriceModel((com.cylavik.buy.popupwindow.PricePop.PricePopObservableModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable com.cylavik.buy.popupwindow.PricePop.PricePopObservableModel PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.priceModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 2 is outside the 0xb mask, so a new listener causes no view work; the callback
            // reads mClickListener on each tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the isChanged flag registered in executeBindings. Returning
                // true tells the base class that a rebind is needed.
                return onChangePriceModelIsChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePriceModelIsChanged(androidx.databinding.ObservableBoolean PriceModelIsChanged, int fieldId) {
        // An ObservableBoolean reports value changes with the all-properties id, so only that id
        // marks bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.buy.popupwindow.PricePop.PricePopObservableModel PriceModel = mPriceModel;
        android.view.View.OnClickListener ClickListener = mClickListener;
        androidx.databinding.ObservableBoolean PriceModelIsChanged = null;
        android.graphics.drawable.Drawable priceButtonBackground = null;
        boolean PriceModelIsChangedGet = false;

        // 0xb covers isChanged, the model and a full bind. Example: model.isChanged.set(true)
        // marks bit 0 and flags become 0x1. This branch then reads true, picks
        // default_corner_button_pressed and enables the button.
        if ((dirtyFlags & 0xbL) != 0) {
                    if (PriceModel != null) {
                        // read PriceModel.isChanged
                        PriceModelIsChanged = PriceModel.isChanged;
                    }
                    // Called even with null, so that a replaced or cleared model's old flag stops
                    // being observed. With a null model the flag reads false and the button ends
                    // up disabled.
                    updateRegistration(0, PriceModelIsChanged);
                if (PriceModelIsChanged != null) {
                    // read PriceModel.isChanged.get()
                    PriceModelIsChangedGet = PriceModelIsChanged.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(PriceModelIsChangedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            priceButtonBackground = getDrawableFromResource(priceButton, PriceModelIsChangedGet ? R.drawable.default_corner_button_pressed : R.drawable.default_corner_button_disable);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.priceButton, priceButtonBackground);
            this.priceButton.setEnabled(PriceModelIsChangedGet);
            // Clickability is set after the listener, because attaching a listener alone would
            // make the disabled button clickable again.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.priceButton, mCallback1, PriceModelIsChangedGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ClickListener
        android.view.View.OnClickListener ClickListener = mClickListener;
        // ClickListener != null
        boolean ClickListenerJavaLangObjectNull = (ClickListener) != (null);
        if (ClickListenerJavaLangObjectNull) {
            ClickListener.onClick(callbackArg_0);
        }
    }
    // bit 0: isChanged, bit 1: price model, bit 2: click listener, bit 3: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
