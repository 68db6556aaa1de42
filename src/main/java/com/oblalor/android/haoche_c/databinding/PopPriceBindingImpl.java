/*
 * Binds a price popup's submit view to a popup model and a click handler. The submit view is
 * enabled, clickable and given the pressed background only while the model's expanded
 * ObservableBoolean is true. Setting either variable, or a change of that observable, ORs a bit
 * into mDirtyFlags and requests a rebind, and executeBindings restyles the submit view under mask
 * 0xb. Clicks go through _internalCallbackOnClick to whatever handler is set when the click
 * arrives.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.popupwindow.PricePop;
import com.oblalor.android.view.MyGridView;

public class PopPriceBindingImpl extends PopPriceBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The grid, label row, title and container have no expressions and take slots 2 to 5 of
        // the six-entry bindings array; slot 0 is the root and slot 1 is the submit view.
        sViewsWithIds.put(R.id.gv_price, 2);
        sViewsWithIds.put(R.id.ll_price_label, 3);
        sViewsWithIds.put(R.id.tv_price_title, 4);
        sViewsWithIds.put(R.id.ll_price_container, 5);
    }
    private final View.OnClickListener mClickListener;

    /**
     * Bits: 0x1 expanded changed, 0x2 popup model set, 0x4 click handler set, 0x8 full rebind;
     * 0x10 and 0x20 record the expanded branch during executeBindings.
     */
    private long mDirtyFlags = -1L;
    public PopPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MyGridView) bindings[2]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.layoutRoot.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x8 forces a full rebind, because the only view mask, 0xb,
                // includes it.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.pricePopModel == variableId) {
            setPopModel((PricePop.PricePopObservableModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopModel(PricePop.PricePopObservableModel PopModel) {
        this.mPopModel = PopModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pricePopModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePopModelExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopModelExpanded(ObservableBoolean PopModelExpanded, int fieldId) {
        // Only a whole-object notification from the observed expanded flag marks bit 0x1 and
        // triggers a rebind.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PricePop.PricePopObservableModel popModel = this.mPopModel;
        View.OnClickListener clickHandler = this.mClickHandler;
        ObservableBoolean popModelExpanded = null;
        Drawable submitBackground = null;
        boolean popModelExpandedGet = false;

        // Example: after setPopModel the flags are 0x2, and 0x2 & 0xb is nonzero, so the observer
        // moves to the new model's expanded flag and the button is restyled. After only
        // setClickHandler the flags are 0x4, the mask gives zero, and nothing is touched.
        long popModelDirty = dirtyFlags & 0xbL;
        if (popModelDirty != 0L) {
                if (popModel != null) {
                    popModelExpanded = popModel.expanded;
                }
                // Moving the slot-0 observer drops any earlier expanded flag; with a null model
                // nothing is registered and expanded stays false, which disables submit.
                updateRegistration(0, popModelExpanded);
                if (popModelExpanded != null) {
                    popModelExpandedGet = popModelExpanded.get();
                }
                if (popModelDirty != 0L) {
                    if(popModelExpandedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                submitBackground = getDrawableFromResource(tvSubmit,
                        popModelExpandedGet ? R.drawable.default_corner_button_pressed : R.drawable.default_corner_button_disable);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.tvSubmit, submitBackground);
            this.tvSubmit.setEnabled(popModelExpandedGet);
            // setOnClick keeps the listener but sets clickability from expanded, matching the
            // setEnabled call above.
            ViewBindingAdapter.setOnClick(this.tvSubmit, mClickListener, popModelExpandedGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because mClickListener is the only callback; a null handler
        // makes the click a no-op.
        View.OnClickListener clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }
}
