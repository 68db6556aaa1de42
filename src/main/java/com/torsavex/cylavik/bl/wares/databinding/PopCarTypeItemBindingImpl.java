/*
 * Binds one car-type grid cell. The image and name come from itemModel.tag, and the text colour
 * comes from the observable itemModel.mIsSelected. A click on the container calls
 * carTypePop.onItemClick with the item's position and tag. Setters mark dirty bits, and
 * executeBindings re-reads only what those bits cover. It also moves observation to the current
 * model's selection flag on every pass that touches the colour.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;

public class PopCarTypeItemBindingImpl extends PopCarTypeItemBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all three views are found through their layout tags, with the container in
        // slot 0, the image in slot 1 and the text in slot 2.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 mIsSelected changed, 0x2 carTypePop, 0x4 itemModel, 0x8 full rebind. 0x10 and 0x20
     * record the false and true branch of the selection.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PopCarTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopCarTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes itemModel.mIsSelected.
        super(bindingComponent, root, 1
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivCar.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask, so the first pass updates the image, text, colour
                // and listener.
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
        // Returns false for ids other than carTypePop and itemModel. The casts are unchecked.
        boolean variableSet = true;
        if (BR.carTypePop == variableId) {
            setCarTypePop((com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop) variable);
        }
        else if (BR.itemModel == variableId) {
            setItemModel((com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop.CarTypeItemObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarTypePop(@Nullable com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop CarTypePop) {
        this.mCarTypePop = CarTypePop;
        synchronized(this) {
            // Bit 0x2 is in no mask tested by executeBindings, because the click handler reads
            // mCarTypePop at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carTypePop);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop.CarTypeItemObservableModel ItemModel) {
        // This does not register the observable itself; executeBindings does that when it reads
        // mIsSelected under bit 0x4.
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelMIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelMIsSelected(androidx.databinding.ObservableBoolean ItemModelMIsSelected, int fieldId) {
        // A set on the selection flag marks only 0x1. That falls in mask 0xd but not 0xc, so only
        // the text colour is redone and the image and name are left alone.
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
        int colorTagMTextColorItemModelMIsSelectedGetVal = 0;
        java.lang.String colorTagMName = null;
        boolean itemModelMIsSelectedGet = false;
        java.lang.String colorTagMIcon = null;
        androidx.databinding.ObservableBoolean itemModelMIsSelected = null;
        com.torsavex.cylavik.bl.wares.model.Tag colorTag = null;
        com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop.CarTypeItemObservableModel itemModel = mItemModel;

        // 0xd is full rebind, itemModel or mIsSelected; 0xc is full rebind or itemModel. The tag's
        // name and icon are read only under 0xc.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (itemModel != null) {
                    // read itemModel.tag
                    colorTag = itemModel.tag;
                }
                // A null model or tag leaves the name and icon null, and they are passed on to the
                // views as null.
                if (colorTag != null) {
                    // read colorTag.mName
                    colorTagMName = colorTag.mName;
                    // read colorTag.mIcon
                    colorTagMIcon = colorTag.mIcon;
                }
            }
                if (itemModel != null) {
                    // read itemModel.mIsSelected
                    itemModelMIsSelected = itemModel.mIsSelected;
                }
                // Runs on every 0xd pass, so a new itemModel moves observation to its own flag. A
                // null model or flag stops observing.
                updateRegistration(0, itemModelMIsSelected);

                if (itemModelMIsSelected != null) {
                    // read itemModel.mIsSelected.get()
                    itemModelMIsSelectedGet = itemModelMIsSelected.get();
                }
            // The colour is filter_text_selected when the flag is true and rgb_303741 otherwise.
            // For example, a null itemModel leaves the flag false and picks rgb_303741.
            if((dirtyFlags & 0xdL) != 0) {
                if(itemModelMIsSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read itemModel.mIsSelected.get() ? @color/filter_text_selected : @color/rgb_303741
                colorTagMTextColorItemModelMIsSelectedGetVal = ViewDataBinding.getColorFromResource(this.mboundView2, itemModelMIsSelectedGet ? R.color.filter_text_selected : R.color.rgb_303741);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Passes the tag's icon string with the same fixed extra arguments on every call.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCar, colorTagMIcon, 0, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, colorTagMName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind, since mCallback3 never changes.
            this.llContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same 0xd mask as the colour computation, so the colour it sets is always
            // the one just computed.
            this.mboundView2.setTextColor(colorTagMTextColorItemModelMIsSelectedGetVal);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // carTypePop != null
        boolean carTypePopJavaLangObjectNull = false;
        // carTypePop
        com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop carTypePop = mCarTypePop;
        // itemModel != null
        boolean itemModelJavaLangObjectNull_1 = false;
        // itemModel
        com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop.CarTypeItemObservableModel itemModel = mItemModel;
        // itemModel.position
        int itemModelPosition = 0;

        // Both fields are read once into locals. The click does nothing unless both carTypePop and
        // itemModel are non-null; itemModel.tag is passed through even when it is null.
        carTypePopJavaLangObjectNull = (carTypePop) != (null);
        if (carTypePopJavaLangObjectNull) {
            itemModelJavaLangObjectNull_1 = (itemModel) != (null);
            if (itemModelJavaLangObjectNull_1) {
                itemModelPosition = itemModel.position;
                carTypePop.onItemClick(itemModelPosition, itemModel.tag);
            }
        }
    }
}
