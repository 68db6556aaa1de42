/*
 * Binds one car-type row in a popup list: it shows the item tag's icon and name, tints the name
 * from the item's observable selected flag, and sends row clicks back to the popup. Setters and
 * the selected-flag observer only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose inputs changed.
 * Bit 0x1 marks a selection change, 0x2 a new popup, 0x4 a new item and 0x8 a full invalidation,
 * which is the only bit that attaches the click listener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.haoche_c.ui.popupwindow.CarTypePop;
import com.oblalor.android.network.model.options.Tag;

public class PopCarTypeItemBindingImpl extends PopCarTypeItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are declared, so mapBindings collects only the
     * tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;

    public PopCarTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three bound views are mapped: the root LinearLayout at index 0, the SimpleDraweeView at
        // 1 and the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopCarTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved, and slot 0 tracks the item's selected
        // ObservableBoolean.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starting with only bit 0x8 makes the first pass run every block, because each mask in
        // executeBindings includes 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x8
                // alone already selects every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed counts as pending, including 0x2, which no block reads but
            // the next executeBindings still clears.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The row item is registered under the variable id BR.model, not under a name matching its
        // setter.
        if (BR.carTypePop == variableId) {
            setCarTypePop((CarTypePop) variable);
        }
        else if (BR.model == variableId) {
            setCarTypeItem((CarTypePop.CarTypeItemObservableModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout does not use the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarTypePop(CarTypePop CarTypePop) {
        this.carTypePop = CarTypePop;
        synchronized(this) {
            // Bit 0x2 lies outside masks 0xd, 0xc and 0x8, so a new popup repaints nothing and
            // only the click callback reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.carTypePop);
        super.requestRebind();
    }
    @Override
    public void setCarTypeItem(CarTypePop.CarTypeItemObservableModel CarTypeItem) {
        this.carTypeItem = CarTypeItem;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xc and 0xd, so a new item refreshes the icon, the name and
            // the text color.
            mDirtyFlags |= 0x4L;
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
            // Only a whole-object notification, which ObservableBoolean sends when its value is
            // set, marks bit 0x1. Other field ids return false and schedule no rebind.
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
            // Copying and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarTypePop carTypePop = this.carTypePop;
        CarTypePop.CarTypeItemObservableModel carTypeItem = this.carTypeItem;
        String carTypeItemTagMIcon = null;
        String carTypeItemTagMName = null;
        boolean carTypeItemSelectedGet = false;
        int colorFilter_text_selected = 0;
        Tag carTypeItemTag = null;
        ObservableBoolean carTypeItemSelected = null;

        // Mask 0xd covers a selection change, a new item or a full invalidation, and each of these
        // can alter the selected state that drives the color.
        if ((dirtyFlags & 0xdL) != 0) {
            // Mask 0xc leaves out 0x1, so toggling the selection alone skips re-reading the tag
            // and reloading the image.
            if ((dirtyFlags & 0xcL) != 0) {
                if (carTypeItem != null) {
                    // read carTypeItem.tag
                    carTypeItemTag = carTypeItem.tag;
                }
                // A missing item or tag leaves the icon and name null, and those nulls are passed
                // on to the image binder and setText.
                if (carTypeItemTag != null) {
                    // read carTypeItem.tag.mIcon
                    carTypeItemTagMIcon = carTypeItemTag.mIcon;
                    // read carTypeItem.tag.mName
                    carTypeItemTagMName = carTypeItemTag.mName;
                }
            }

                if (carTypeItem != null) {
                    // read carTypeItem.selected
                    carTypeItemSelected = carTypeItem.selected;
                }
                // Registering slot 0 on the current selected flag moves the observer to it, so
                // toggling that flag reaches onFieldChange. A null flag leaves nothing observed.
                updateRegistration(0, carTypeItemSelected);

                if (carTypeItemSelected != null) {
                    // read carTypeItem.selected.get()
                    carTypeItemSelectedGet = carTypeItemSelected.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(carTypeItemSelectedGet) {
                        // Bits 0x20 and 0x10 only record which color branch was taken; nothing
                        // later in this method tests them.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // For example, selected true gives filter_text_selected, while false or a null
                // item gives common_sub_title.
                colorFilter_text_selected = carTypeItemSelectedGet ? getColorFromResource(mboundView2, R.color.filter_text_selected) : getColorFromResource(mboundView2, R.color.common_sub_title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            DraweeViewBindingAdapter.bindImage(this.imageView, carTypeItemTagMIcon, 0, (String) null, (String) null);
            TextViewBindingAdapter.setText(this.mboundView2, carTypeItemTagMName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // mCallback1 is final, so the listener only needs attaching on a full invalidation.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The color uses mask 0xd, so a bare selection change repaints only the text color.
            this.mboundView2.setTextColor(colorFilter_text_selected);
        }
    }

    @Override
    public final void _internalCallbackOnItemClick(int sourceId , View view) {
        // localize variables for thread safety
        CarTypePop carTypePop = this.carTypePop;
        CarTypePop.CarTypeItemObservableModel carTypeItem = this.carTypeItem;

        // The click is dropped unless both variables are set; otherwise the item's position and
        // tag are passed to onItemClicked.
        if (carTypePop != null) {
            if (carTypeItem != null) {
                carTypePop.onItemClicked(carTypeItem.position, carTypeItem.tag);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
