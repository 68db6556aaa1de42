/*
 * Binds a guarantee list model to a title text and a label flow layout, and routes clicks on the
 * container to a replaceable handler. The setters set bits (0x1 model, 0x2 handler) and request a
 * rebind. executeBindings reads and clears the mask. When 0x1 or the full-refresh bit 0x4 is set,
 * it reads the name and list from the model and pushes them to the views. The container listener
 * is attached only on a full refresh.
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
import com.cylavik.detail.generated.callback.OnClickListener;

import java.util.List;

public class LayoutModuleServiceListBindingImpl extends LayoutModuleServiceListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-to-index map is needed; all three slots are filled from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LayoutModuleServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the container, 1 the title and 2 the flow layout, as the casts below
        // show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModuleServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (FlowLayoutWithFixdCellHeight) bindings[2]
            );
        this.titleView.setTag(null);
        this.containerLayout.setTag(null);
        this.tagFlowLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and is part of both masks executeBindings tests. The
                // first pass therefore writes the model views and attaches the container listener.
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
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests; the handler is read when the
            // container is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setGuaranteeListModel(@Nullable ServiceGuaranteeListModel model) {
        this.guaranteeListModel = model;
        synchronized(this) {
            // Bit 0x1 feeds the 0x5 blocks that rewrite the title and labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.guaranteeListModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so bits that a setter sets during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> guaranteeListModelList = null;
        ServiceGuaranteeListModel guaranteeListModel = this.guaranteeListModel;

        String guaranteeListModelName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves name and list null, and both nulls are still passed on: the
                // title is set to null and the label adapter receives null.
                if (guaranteeListModel != null) {
                    // read guaranteeListModel.list
                    guaranteeListModelList = guaranteeListModel.list;
                    // read guaranteeListModel.name
                    guaranteeListModelName = guaranteeListModel.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, guaranteeListModelName);
            // The labels are rebuilt by a binding adapter from the model's string list whenever
            // the model changes or a full refresh runs.
            OrderLabelBindingAdapter.setLabels(this.tagFlowLayout, guaranteeListModelList);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh; the fixed callback reads the current handler on
            // each click.
            this.containerLayout.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
            // localize variables for thread safety
            // clickHandler != null
            boolean clickHandlerJavaLangObjectNull = false;
            // clickHandler
            View.OnClickListener clickHandler = this.clickHandler;


            // sourceId is not checked because only one callback exists; a null handler makes the
            // click a no-op.
            clickHandlerJavaLangObjectNull = (clickHandler) != (null);
            if (clickHandlerJavaLangObjectNull) {


                clickHandler.onClick(callbackArg_0);
            }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than clickHandler and guaranteeListModel.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.guaranteeListModel == variableId) {
            setGuaranteeListModel((ServiceGuaranteeListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
