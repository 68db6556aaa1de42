/*
 * Binds one price tag cell: its text is the item model's tag mName, and its colour follows the
 * item's selected ObservableBoolean. A setter, or a change of selected, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then sets the text under mask 0xa and the colour under
 * mask 0xb. Tapping the frame passes the item's index and tag to the PricePop's onTagClicked.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.popupwindow.PricePop;
import com.oblalor.android.network.model.options.Tag;

public class PopPriceItemBindingImpl extends PopPriceItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by id: the frame in slot 0 and the text in slot 1 both carry binding
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mClickListener;

    /**
     * Bits: 0x1 selected changed, 0x2 item model set, 0x4 PricePop set, 0x8 full rebind; 0x10 and
     * 0x20 record the selected branch.
     */
    private long mDirtyFlags = -1L;
    public PopPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PopPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new OnClickListener(this, 1);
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
        if (BR.itemModel == variableId) {
            setItemModel((PricePop.PricePopItemObservableModel) variable);
        }
        else if (BR.pricePop == variableId) {
            setPricePop((PricePop) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(PricePop.PricePopItemObservableModel ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }
    @Override
    public void setPricePop(PricePop PricePop) {
        this.pricePop = PricePop;
        synchronized(this) {
            // Bit 0x4 is outside both view masks; pricePop is used only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.pricePop);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification from the observed selected flag marks bit 0x1.
     */
    private boolean onChangeItemModelSelected(ObservableBoolean ItemModelSelected, int fieldId) {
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
        PricePop.PricePopItemObservableModel itemModel = this.itemModel;
        PricePop pricePop = this.pricePop;
        int textColor = 0;
        boolean itemModelSelectedGet = false;
        ObservableBoolean itemModelSelected = null;
        String itemModelTagName;

        // Example: toggling selected gives flags 0x1, which passes 0xb but not 0xa, so only the
        // colour is reapplied. setItemModel gives 0x2, which passes both masks, so the text and
        // the colour are refreshed.
        long itemModelDirty = dirtyFlags & 0xbL;
        if (itemModelDirty != 0L) {
                if ((dirtyFlags & 0xaL) != 0) {
                        // A null item model or a null tag leaves the text null.
                        Tag itemModelTag = (itemModel != null) ? itemModel.tag : null;

                        if (itemModelTag != null) {
                            itemModelTagName = itemModelTag.mName;
                        } else {
                            itemModelTagName = null;
                        }
                } else {
                        itemModelTagName = null;
                }

                if (itemModel != null) {
                    itemModelSelected = itemModel.selected;
                }
                // Keeps the slot-0 observer on the current item's selected flag; with a null model
                // none is registered and the cell takes the unselected colour.
                updateRegistration(0, itemModelSelected);

                if (itemModelSelected != null) {
                    itemModelSelectedGet = itemModelSelected.get();
                }
                if (itemModelDirty != 0L) {
                    if(itemModelSelectedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // selected true gives filter_text_selected; false or missing gives
                // common_sub_title.
                textColor = getColorFromResource(this.textView,
                        itemModelSelectedGet ? R.color.filter_text_selected : R.color.common_sub_title);
        } else {
                itemModelTagName = null;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The frame's listener never changes, so it is attached only on a full rebind.
            this.frameLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.textView, itemModelTagName);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.textView.setTextColor(textColor);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PricePop.PricePopItemObservableModel itemModel = this.itemModel;
        PricePop pricePop = this.pricePop;

        // A tap is ignored unless both are set; the index and tag are read when the click arrives,
        // so they come from the current item model.
        if (pricePop != null && itemModel != null) {
            pricePop.onTagClicked(itemModel.index, itemModel.tag);
        }
    }
}
