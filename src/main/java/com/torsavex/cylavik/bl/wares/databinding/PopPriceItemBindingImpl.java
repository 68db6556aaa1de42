/*
 * Binds one price option cell. The cell's text comes from the item's tag name, its text color from
 * the item's selected flag, and its click goes to the owning PricePop. Setters and the selected
 * flag's change callback mark bits in mDirtyFlags, and executeBindings applies only the parts
 * whose bits are set. A click is forwarded only when both the item model and the PricePop have
 * been set.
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

public class PopPriceItemBindingImpl extends PopPriceItemBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so the two binding slots are the container root and the
        // text view, both found by their binding tags.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public PopPriceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopPriceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched: the item's selected flag, at local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It covers the text, the color and the container's
                // click listener.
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
        // Any variable id this layout does not declare returns false.
        if (BR.w == variableId) {
            setItemModel((PricePop.PricePopItemObservableModel) variable);
        }
        else if (BR.I == variableId) {
            setPricePop((PricePop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable PricePop.PricePopItemObservableModel itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.w);
        super.requestRebind();
    }
    @Override
    public void setPricePop(@Nullable PricePop pricePop) {
        this.pricePop = pricePop;
        synchronized(this) {
            // Bit 0x4 is never tested in executeBindings; the PricePop is read only when the
            // container is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.I);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is ever registered, so any other id returns false.
                return onChangeObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable(androidx.databinding.ObservableBoolean Observable, int fieldId) {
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
        synchronized(this) {
            // The flags are read and reset under the lock, so a change made during binding stays
            // pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torsavex.cylavik.bl.wares.popupwindow.PricePop.PricePopItemObservableModel itemModel = this.itemModel;
        boolean itemModelSelectedGet = false;
        int priceTextColor = 0;
        androidx.databinding.ObservableBoolean itemModelSelected = null;
        java.lang.String javaLangStringItemModelTagMNameJavaLangObjectNull = null;
        com.torsavex.cylavik.bl.wares.model.Tag itemModelTag = null;

        if ((dirtyFlags & 0xbL) != 0) {

            // The text depends only on the model, so it is read after a model change (0x2) or a
            // full refresh (0x8). A change to the selected flag alone (0x1) skips it.
            if ((dirtyFlags & 0xaL) != 0) {

                    // read itemModel.tag
                    itemModelTag = ((itemModel) != null) ? (itemModel.tag) : (null);


                    // read itemModel.tag.mName
                    javaLangStringItemModelTagMNameJavaLangObjectNull = ((itemModelTag) != null) ? (itemModelTag.mName) : (null);
            }

                    // read itemModel.selected
                    itemModelSelected = ((itemModel) != null) ? (itemModel.selected) : (null);
                    // Re-registers field 0 on the new model's flag. The adapter builds a new model
                    // on every getView, so this moves the listener off the old model.
                    updateRegistration(0, itemModelSelected);
                    // read itemModel.selected.get()
                    itemModelSelectedGet = (itemModelSelected) != null ? (itemModelSelected.get()) : (false);
            if((dirtyFlags & 0xbL) != 0) {
                if(itemModelSelectedGet) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
                // read itemModel.selected.get() ? @color/l : @color/o
                priceTextColor = itemModelSelectedGet ? getColorFromResource(priceText, R.color.l) : getColorFromResource(priceText, R.color.o);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full refresh, because mCallback never changes after
            // construction.
            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringItemModelTagMNameJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.priceText.setTextColor(priceTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torsavex.cylavik.bl.wares.popupwindow.PricePop.PricePopItemObservableModel itemModel = this.itemModel;
        com.torsavex.cylavik.bl.wares.popupwindow.PricePop pricePop = this.pricePop;
        // pricePop != null
        boolean pricePopJavaLangObjectNull = false;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;


        pricePopJavaLangObjectNull = (pricePop) != (null);
        itemModelJavaLangObjectNull = (itemModel) != (null);
        // Needs both values. The click then selects this cell's position and tag in the popup.
        if (pricePopJavaLangObjectNull && itemModelJavaLangObjectNull) {
            pricePop.selectPriceTag(itemModel.position, itemModel.tag);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel.selected
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): pricePop
        flag 3 (0x8L): null
        flag 4 (0x10L): itemModel.selected.get() ? @color/l : @color/o
        flag 5 (0x20L): itemModel.selected.get() ? @color/l : @color/o
    flag mapping end*/
    //end
}
