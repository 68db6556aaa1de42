/*
 * Binds a service guarantee model and a click handler to the service list layout. Both setters
 * store their value, set a dirty bit and schedule executeBindings. That pass copies the model's
 * name into the title view and passes its list to the flow layout of tags. Clicks on the clickable
 * row go to a single mCallback, created in the constructor and installed on a full pass. It
 * forwards to whatever clickHandler holds when the click happens.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;

import java.util.List;

public class LayoutModuleNewServiceListBindingImpl extends LayoutModuleNewServiceListBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist here; all four views come from their layout tags in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mContainer;
    /**
     * Created once with source id 1. Because the same object stays installed, clicks keep passing
     * through this binding even after clickHandler changes.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * The bits are 0x1 serviceModel, 0x2 clickHandler and 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LayoutModuleNewServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutModuleNewServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (FlowLayoutWithFixdCellHeight) bindings[3]
            );
        this.mTitleView.setTag(null);
        this.mClickableLayout.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mFlowLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass has a listener to install.
        mCallback = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // No step in executeBindings tests bit 0x2, because the handler is read at click time
            // and no view needs rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setServiceModel(@Nullable ServiceGuaranteeListModel serviceModel) {
        this.serviceModel = serviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serviceModel);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks, 0x5 and 0x4, so one full pass binds the model views and
            // installs the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        View.OnClickListener clickHandler = this.clickHandler;

        // Read once into a local, so the null check and the call see the same handler; a null
        // handler makes the click do nothing. sourceId is not checked because only source id 1 is
        // created.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onClick(callbackArg_0);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // serviceModel.name
        String servicenameTextServiceModelName = null;
        // serviceModel.list
        List<String> serviceflowscontainerLayoutServiceModelList = null;
        // serviceModel
        ServiceGuaranteeListModel serviceModel = this.serviceModel;
        // serviceModel != null
        boolean javaLangObjectNull = false;

        // Computed on every pass but used only under mask 0x5. When the model is null, the title
        // gets null text and bindServiceTags gets a null list.
        javaLangObjectNull = (serviceModel) != (null);
        if ((dirtyFlags & 0x5L) != 0) {
            if (javaLangObjectNull) {
                // read serviceModel.name
                servicenameTextServiceModelName = serviceModel.name;
                // read serviceModel.list
                serviceflowscontainerLayoutServiceModelList = serviceModel.list;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, servicenameTextServiceModelName);
            OrderLabelBindingAdapter.bindServiceTags(this.mFlowLayout, serviceflowscontainerLayoutServiceModelList);
        }
        // Installed only on a full refresh; setClickHandler alone never reinstalls the listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mClickableLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the clickHandler and serviceModel ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.serviceModel == variableId) {
            setServiceModel((ServiceGuaranteeListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
