/*
 * Binds the price popup layout: it holds the views found by id, the popup's observable model and
 * its click listener, and updates the confirm button whenever the model's rangeChanged flag
 * changes. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies them to the views.
 * Clicks on the confirm button go through one callback, which forwards them to whichever listener
 * is current at click time.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.popupwindow.PricePop;

public class PopPriceBindingImpl extends PopPriceBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views mapped by id are listed here. Each value is that view's slot in the bindings
        // array, so slots 2 to 5 must match the casts passed to the superclass constructor, while
        // slots 0 and 1 hold the root and the confirm button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gv_price, 2);
        sViewsWithIds.put(R.id.ll_price_label, 3);
        sViewsWithIds.put(R.id.tv_price_title, 4);
        sViewsWithIds.put(R.id.ll_price_container, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PopPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the four id-mapped views plus the root and the confirm button, which
        // mapBindings finds by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; local field 0 is the
        // model's rangeChanged flag.
        super(bindingComponent, root, 1
            , (com.torsavex.cylavik.bls.common.ui.MyGridView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the root and the button once they are mapped, so they are not
        // read as binding markers again.
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and executeBindings tests against 0xb, so this
                // alone makes the button state be recomputed.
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
        // Any variable id this layout does not declare returns false, telling the caller the value
        // was ignored.
        if (BR.J == variableId) {
            setPricePopObservableModel((PricePop.PricePopObservableModel) variable);
        }
        else if (BR.D == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPricePopObservableModel(@Nullable PricePop.PricePopObservableModel PricePopObservableModel) {
        this.mPricePopObservableModel = PricePopObservableModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.J);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 is outside the 0xb mask tested in executeBindings. A new listener needs no
            // view update, because mCallback reads mOnClickListener only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.D);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        // Only the property id BR.a marks the flag dirty; a change reported under any other id is
        // ignored.
        if (fieldId == BR.a) {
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
        // The flags are read and reset together under the lock, so a change made while bindings
        // run is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean javaLangBooleanFalseJavaLangObjectNull = false;
        com.torsavex.cylavik.bl.wares.popupwindow.PricePop.PricePopObservableModel model = this.mPricePopObservableModel;
        androidx.databinding.ObservableBoolean modelRangeChanged = null;
        android.graphics.drawable.Drawable javaLangObjectNullJavaLangBooleanFalseJavaLangObjectDrawableFlag = null;
        if ((dirtyFlags & 0xbL) != 0) {
            if (model != null) {
                modelRangeChanged = model.rangeChanged;
            }
            // Moves field 0's registration to the current model's flag and drops the listener on
            // any earlier model's flag; a null model leaves nothing registered.
            updateRegistration(0, modelRangeChanged);
            if (modelRangeChanged != null) {
                javaLangBooleanFalseJavaLangObjectNull = modelRangeChanged.get();
            }
            if(javaLangBooleanFalseJavaLangObjectNull) {
                    // Bits 0x20 and 0x10 record which drawable branch was taken, but nothing later
                    // in this method reads them.
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // With a null model or null flag the value stays false and the button gets drawable f;
            // a true flag gives drawable h.
            javaLangObjectNullJavaLangBooleanFalseJavaLangObjectDrawableFlag = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.confirmButton.getContext(), javaLangBooleanFalseJavaLangObjectNull ? R.drawable.h : R.drawable.f);
        }

        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.confirmButton, javaLangObjectNullJavaLangBooleanFalseJavaLangObjectDrawableFlag);
            this.confirmButton.setEnabled(javaLangBooleanFalseJavaLangObjectNull);
            // The same boolean enables the button and makes it clickable, so clicks reach
            // mCallback only after the range has changed.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.confirmButton, mCallback, javaLangBooleanFalseJavaLangObjectNull);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;


        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        // If no listener is set, the click does nothing.
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pricePopObservableModel.rangeChanged
        flag 1 (0x2L): pricePopObservableModel
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): pricePopObservableModel.rangeChanged.get() ? @drawable/h : @drawable/f
        flag 5 (0x20L): pricePopObservableModel.rangeChanged.get() ? @drawable/h : @drawable/f
    flag mapping end*/
    //end
}
