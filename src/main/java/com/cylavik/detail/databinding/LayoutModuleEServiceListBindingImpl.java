/*
 * Implements the service-guarantee list binding. setGuaranteeModel and setClickListener record
 * dirty bits and request a rebind, and executeBindings copies the model's name and description
 * into two text views. The description view is hidden whenever the description is empty or the
 * model is null. A click on tagContainer goes through one callback that forwards to whichever
 * listener is set at that moment. serviceContainer is only handed to the base class and is not
 * written here.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleEServiceListBindingImpl extends LayoutModuleEServiceListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // service_container has an id but no binding expression, so it takes slot 4, after the
        // bound views 0 to 3.
        sViewsWithIds.put(R.id.service_container, 4);
    }
    // dirty flags: 0x1 guaranteeModel, 0x2 clickListener, 0x4 all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback19;

    public LayoutModuleEServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a five-slot array: slot 0 is the root LinearLayout, 1 tagContainer, 2
        // titleText, 3 the description view and 4 serviceContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutModuleEServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (FlowLayoutWithFixdCellHeight) bindings[4]
            );
        this.titleText.setTag(null);
        this.tagContainer.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both write masks (0x5 and 0x4), so it forces the text, the visibility
                // and the listener to be applied.
                mDirtyFlags = 0x4L;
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x2 appears in no write mask; the new listener takes effect on the next click
            // without touching views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setGuaranteeModel(@Nullable ServiceGuaranteeListModel GuaranteeModel) {
        this.guaranteeModel = GuaranteeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guaranteeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and cleared under the lock so that updates made while binding
            // are kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceGuaranteeListModel vGuaranteeModel = guaranteeModel;
        long modelDirty = dirtyFlags & 0x5L;
        // Starting at null and VISIBLE means a null model leaves the description null and, through
        // isEmpty, hidden.
        String vGuaranteeModelDesc = null;
        int vGuaranteeModelDescIsEmptyViewGONEViewVISIBLE = View.VISIBLE;
        String vGuaranteeModelName;

        if (modelDirty != 0) {
            if (vGuaranteeModel != null) {
                vGuaranteeModelDesc = vGuaranteeModel.desc;
                vGuaranteeModelName = vGuaranteeModel.name;
            } else {
                vGuaranteeModelName = null;
            }
            // Example: a model whose desc is null or empty gives GONE for mboundView2; any
            // non-empty desc keeps it VISIBLE.
            boolean vGuaranteeModelDescIsEmpty = TextUtils.isEmpty(vGuaranteeModelDesc);
            if (modelDirty != 0) {
                dirtyFlags |= vGuaranteeModelDescIsEmpty ? 0x10L : 0x8L;
            }
            if (vGuaranteeModelDescIsEmpty) {
                vGuaranteeModelDescIsEmptyViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            vGuaranteeModelName = null;
        }
        // The name, the description and its visibility are written together whenever the model
        // changes or on a full bind.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, vGuaranteeModelName);
            TextViewBindingAdapter.setText(this.mboundView2, vGuaranteeModelDesc);
            this.mboundView2.setVisibility(vGuaranteeModelDescIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full bind; the callback reads the listener at click time.
            this.tagContainer.setOnClickListener(mCallback19);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        // Testing the local copy keeps the null check and the call on the same reference.
        boolean hasListener = clickListener != null;
        if (hasListener) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids outside this layout's two variables.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.guaranteeModel == variableId) {
            setGuaranteeModel((ServiceGuaranteeListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
