/*
 * Fills one brand item from a car model: setCar stores the model, sets dirty bit 0x2 and requests
 * a rebind. executeBindings then copies the car's icon and name into the icon view and a private
 * name TextView. Nothing is observed, so only setCar or invalidateAll trigger an update.
 */
package com.cylavik.querycondition.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.querycondition.BR;

public class ItemHotBrandBindingImpl extends ItemHotBrandBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // With no id map, all three views are located through their binding tags into slots 0 to
        // 2.
        viewIdMap = null;
    }

    // views
    private final TextView nameView;

    public ItemHotBrandBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ItemHotBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (SimpleDraweeView) bindings[1]);
        this.container.setTag(null);
        this.brandIcon.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls under the 0x6 mask in executeBindings, so a full refresh redraws both
            // the icon and the name.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.car == variableId) {
            setCar((com.oblalor.android.network.model.options.BrandOptionModel.Car) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setCar(com.oblalor.android.network.model.options.BrandOptionModel.Car Car) {
        this.mCar = Car;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.options.BrandOptionModel.Car car = mCar;
        java.lang.String carMIcon = null;
        java.lang.String carMName = null;

        // Example: setCar sets 0x2, and 0x2 & 0x6 is non-zero, so both values are read and
        // applied.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null car leaves both values null, so the icon loader receives null and the name
            // text is cleared.
            if (car != null) {
                // read car.mIcon
                carMIcon = car.mIcon;
                // read car.mName
                carMName = car.mName;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Icon and name are always written together in one pass, so they cannot show different
            // cars.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.brandIcon, carMIcon, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, carMName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): car
        flag 2 (0x4L): null
    flag mapping end*/
}
