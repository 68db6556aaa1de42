/*
 * Binds the name of one CollectMarketModel to a single text view and hides the view when the name
 * is null or empty. setModel sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a
 * rebind. executeBindings takes a snapshot of the mask and clears it under the object lock, and if
 * either bit is set it writes both the text and the visibility.
 */
package com.cylavik.collect.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylavik.collect.BR;
import com.cylavik.collect.model.CollectMarketModel;

public class CollectMarketCouponItemBindingImpl extends CollectMarketCouponItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;

    public CollectMarketCouponItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array is enough, because the only bound view sits in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CollectMarketCouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView1 = (TextView) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 test in executeBindings, so construction alone fills the
                // text and the visibility.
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
        if (BR.marketModel == variableId) {
            setModel((CollectMarketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CollectMarketModel Model) {
        this.model = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so it survives a rebind that is already running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.marketModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectMarketModel model = this.model;
        int androidViewVisibilityGoneAndroidViewVisibilityVISIBLE = 0;
        String modelName = null;
        boolean androidTextTextUtilsIsEmptyModelName = false;

        // Example: setModel with a null model, or with a model whose name is "", gives mask 0x1.
        // modelName is then null or empty, so the view gets that text and View.GONE. With name "X"
        // the view gets "X" and View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.name
                    modelName = model.name;
                }


                // read TextUtils.isEmpty(model.name)
                androidTextTextUtilsIsEmptyModelName = TextUtils.isEmpty(modelName);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidTextTextUtilsIsEmptyModelName) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(model.name) ? View.GONE : View.VISIBLE
                androidViewVisibilityGoneAndroidViewVisibilityVISIBLE = ((androidTextTextUtilsIsEmptyModelName) ? (View.GONE) : (View.VISIBLE));
        }
        // When no bit is set the view is left alone, so the zero default of the visibility local
        // (View.VISIBLE) is never applied on its own.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelName);
            this.mboundView1.setVisibility(androidViewVisibilityGoneAndroidViewVisibilityVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
