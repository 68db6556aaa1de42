/*
 * Shows a PriceCalculateModel as two text lines. desc goes to descriptionView as HTML text.
 * content goes to contentView, which first gets the number typeface call and then the HTML text.
 * The setter and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * clears those bits under the object lock and rewrites both views.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.DetailPriceDiscountModel;
import com.oblalor.android.view.binding.TextViewBindingAdapter;
import com.cylavik.detail.BR;

public class LayoutPriceDiscountCaltulateInfoBindingImpl extends LayoutPriceDiscountCaltulateInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView descriptionView;
    @NonNull
    private final TextView contentView;

    public LayoutPriceDiscountCaltulateInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout and the two text views, all found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setCalculateModel(@Nullable DetailPriceDiscountModel.PriceCalculateModel CalculateModel) {
        this.mCalculateModel = CalculateModel;
        synchronized(this) {
            // Bit 0x1 marks the model; together with the invalidation bit 0x2 it forms the 0x3
            // mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, which still triggers both text updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private LayoutPriceDiscountCaltulateInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (TextView) bindings[1];
        this.descriptionView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // The first pass writes null texts if no model has been set yet.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String calculateModelContent = null;
        String calculateModelDesc = null;
        DetailPriceDiscountModel.PriceCalculateModel calculateModel = mCalculateModel;

        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    // A null model leaves both desc and content null, and both views still receive
                    // null.
                    if (calculateModel != null) {
                        // read calculateModel.content
                        calculateModelContent = calculateModel.content;
                        // read calculateModel.desc
                        calculateModelDesc = calculateModel.desc;
                    }
            }
        }

            if((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setHtmlText(this.descriptionView, calculateModelDesc);
                // The typeface call precedes setHtmlText on the same view and receives the same
                // content string.
                TextViewBindingAdapter.setNumberTypeface(this.contentView, calculateModelContent);
                TextViewBindingAdapter.setHtmlText(this.contentView, calculateModelContent);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.calculateModel is accepted; other ids return false.
        if (BR.calculateModel == variableId) {
            setCalculateModel((DetailPriceDiscountModel.PriceCalculateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
