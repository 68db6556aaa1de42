/*
 * Binds one adviser entry of a list to its layout. The constructor looks up eleven views, and
 * setData stores an AdviserItemBean and marks it dirty. The binding framework later calls
 * executeBindings, which copies the bean's name, specialty text, trading volume, and button title
 * and icon into those views. The views share the mDirtyFlags bit set, which is guarded by
 * synchronizing on this: setters and invalidateAll raise bits, and executeBindings takes and
 * clears them in one step. A null bean, or a bean whose button is null, binds null texts and hides
 * the button icon.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.model.AdviserItemBean;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemBuyCarListAdviserItemBindingImpl extends ItemBuyCarListAdviserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found by id and stored at these
        // slots of the bindings array. Slots 0 to 5 hold the root and the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bg, 6);
        sViewsWithIds.put(R.id.layout_pic, 7);
        sViewsWithIds.put(R.id.iv_pic, 8);
        sViewsWithIds.put(R.id.layout_name, 9);
        sViewsWithIds.put(R.id.layout_button, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView tvButtonTitle;

    public ItemBuyCarListAdviserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots. Its indexes
        // must match the casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemBuyCarListAdviserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Each cast picks a slot filled by mapBindings, so a layout change must keep these
        // indexes and the parent constructor's parameter order in step.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[4]
            , (com.torsavex.cylavik.bls.common.ui.rlayout.RCImageView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to locate the bound views frees those tags for
        // other use. The root view gets its own tag through setRootTag.
        this.ivButtonIcon.setTag(null);
        this.ivSpecialty.setTag(null);
        this.ivTrading.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvButtonTitle = (TextView) bindings[5];
        this.tvButtonTitle.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if setData is
        // never called. In that case null values are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the bind-everything bit. Assigning it replaces the all-ones starting
                // value. Because executeBindings tests 0x3, either this bit or the data bit 0x1
                // leads to a full pass.
                mDirtyFlags = 0x2L;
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
        // Only the data variable is recognised. Any other id returns false so the caller can tell
        // this layout has no such variable. A value that is neither null nor an AdviserItemBean
        // makes the cast throw ClassCastException.
        if (BR.data == variableId) {
            setData((AdviserItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable AdviserItemBean Data) {
        // The field is written before the flag is raised. executeBindings reads mData only after
        // it has taken the flags.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls before the next pass are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setData that arrives while the
            // views are being updated raises a fresh bit. That bit leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSpecialtyText = null;
        com.torsavex.cylavik.bls.common.model.AdviserItemBean.ButtonModel dataButton = null;
        java.lang.String dataButtonIcon = null;
        java.lang.String dataButtonTitle = null;
        java.lang.String dataName = null;
        com.torsavex.cylavik.bls.common.model.AdviserItemBean data = this.mData;
        java.lang.String dataTradingVolumeText = null;
        int dataButtonIconVmGoneTextUtilsIsEmptyDataButtonI = 0;
        boolean dataButtonIconVmGoneTextUtilsIsEmptyDataButtonIcon = false;

        // 0x3 combines the data bit 0x1 and the invalidateAll bit 0x2. The bean is read only when
        // one of them is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.specialtyText
                    dataSpecialtyText = data.specialtyText;
                    // read data.button
                    dataButton = data.button;
                    // read data.name
                    dataName = data.name;
                    // read data.tradingVolumeText
                    dataTradingVolumeText = data.tradingVolumeText;
                }


                if (dataButton != null) {
                    // read data.button.title
                    dataButtonTitle = dataButton.title;
                    // read data.button.icon
                    dataButtonIcon = dataButton.icon;
                }


                // read android.text.TextUtils.isEmpty(data.button.icon)
                dataButtonIconVmGoneTextUtilsIsEmptyDataButtonIcon = android.text.TextUtils.isEmpty(dataButtonIcon);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataButtonIconVmGoneTextUtilsIsEmptyDataButtonIcon) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.text.TextUtils.isEmpty(data.button.icon) ? View.GONE : View.VISIBLE
                dataButtonIconVmGoneTextUtilsIsEmptyDataButtonI = dataButtonIconVmGoneTextUtilsIsEmptyDataButtonIcon ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivButtonIcon.setVisibility(dataButtonIconVmGoneTextUtilsIsEmptyDataButtonI);
            // The icon url is passed on even when the view has just been hidden, so a null or
            // empty url still reaches bindSrcWithCarId. The 0 and the two nulls are passed as they
            // stand.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivButtonIcon, dataButtonIcon, 0, null, null);
            // The specialty text goes through the project's setHtmlText adapter. The other texts
            // use the plain androidx setText adapter.
            com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter.setHtmlText(this.ivSpecialty, dataSpecialtyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTrading, dataTradingVolumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvButtonTitle, dataButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): android.text.TextUtils.isEmpty(data.button.icon) is false
        flag 3 (0x8L): android.text.TextUtils.isEmpty(data.button.icon) is true
    flag mapping end*/
}
