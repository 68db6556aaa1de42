/*
 * Binds one option chip in the finance price popup. The chip's background and text color follow
 * the item's observable selected flag, its text is the item tag's name, and a click on the
 * container reports the item's position and tag to the popup. Setters and the selected-flag
 * observer OR bits into mDirtyFlags: 0x1 for a selection change, 0x2 for an item model, 0x4 for a
 * popup and 0x8 for a full invalidation. executeBindings takes and clears the bits under the lock
 * and updates only the views whose masks match.
 */
package com.oblalor.android.haoche_c.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.popupwindow.FinancePricePop;
import com.oblalor.android.network.model.options.Tag;

public class PopFinancePriceItemBindingImpl extends PopFinancePriceItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public PopFinancePriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views are mapped: the container FrameLayout at 0, the LinearLayout whose
        // background is styled at 1, and the name text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopFinancePriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Bit 0x8 lies in every mask, so the first pass sets the background, color, text and
        // listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The item model is registered under the variable id BR.model.
        if (BR.pop == variableId) {
            setPop((FinancePricePop) variable);
        }
        else if (BR.model == variableId) {
            setItemModel((FinancePricePop.PricePopItemObservableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPop(FinancePricePop Pop) {
        this.mPop = Pop;
        synchronized(this) {
            // Bit 0x4 is in no mask; the popup matters only when a click reads mPop.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pop);
        super.requestRebind();
    }
    @Override
    public void setItemModel(FinancePricePop.PricePopItemObservableModel ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0xb and 0xa, so a new item refreshes both the selection styling
            // and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Selected, int fieldId) {
            // Only a whole-object notification marks bit 0x1, which restyles the chip without
            // re-reading the tag.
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
            // The bits are read and cleared under the lock, so a change arriving mid-pass
            // schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FinancePricePop.PricePopItemObservableModel itemModel = mItemModel;
        FinancePricePop pop = mPop;
        boolean itemModelSelectedGet = false;
        ObservableBoolean itemModelSelected = null;
        String itemModelTagMName = null;
        Tag itemModelTag = null;
        Drawable mboundView1Background = null;
        int commonGreenLight2Commonblack = 0;

        // Mask 0xb covers a selection change, a new item or a full invalidation, and any of these
        // can change the selected state.
        if ((dirtyFlags & 0xbL) != 0) {

                if (itemModel != null) {
                    // read itemModel.selected
                    itemModelSelected = itemModel.selected;
                }
                // Slot 0 follows the current item's selected flag, so toggling it reaches
                // onFieldChange. With no item, nothing is observed.
                updateRegistration(0, itemModelSelected);

                if (itemModelSelected != null) {
                    // read itemModel.selected.get()
                    itemModelSelectedGet = itemModelSelected.get();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(itemModelSelectedGet) {
                        // These branch bits only record the chosen color and drawable; nothing
                        // later tests them.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read itemModel.selected.get() ? @color/common_green_light2 : @color/common_black
                commonGreenLight2Commonblack = itemModelSelectedGet ? getColorFromResource(nameText, R.color.common_green_light2) : getColorFromResource(nameText, R.color.common_black);

                // read itemModel.selected.get() ? @drawable/default_corner_button_selected : @drawable/default_corner_button_normal
                mboundView1Background = itemModelSelectedGet ? getDrawableFromResource(mboundView1, R.drawable.default_corner_button_selected) : getDrawableFromResource(mboundView1, R.drawable.default_corner_button_normal);
        }
        // Mask 0xa excludes 0x1, so a selection toggle does not re-read the tag name.
        if ((dirtyFlags & 0xaL) != 0) {

                if (itemModel != null) {
                    // read itemModel.tag
                    itemModelTag = itemModel.tag;
                }
                // A missing item or tag leaves the name null, and that null is what setText
                // receives.
                if (itemModelTag != null) {
                    // read itemModel.tag.mName
                    itemModelTagMName = itemModelTag.mName;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: selected true gives common_green_light2 text on
            // default_corner_button_selected, while false or no item gives common_black on
            // default_corner_button_normal.
            ViewBindingAdapter.setBackground(this.mboundView1, mboundView1Background);
            this.nameText.setTextColor(commonGreenLight2Commonblack);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 is final, so it is attached only on a full invalidation.
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, itemModelTagMName);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View view) {
        // localize variables for thread safety
        FinancePricePop pop = mPop;
        FinancePricePop.PricePopItemObservableModel itemModel = mItemModel;

        // The click is dropped unless both the popup and the item are set.
        if (pop != null) {
            if (itemModel != null) {
                pop.onItemClick(itemModel.position, itemModel.tag);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
