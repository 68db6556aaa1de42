/*
 * Pushes a subscribe model and a click listener onto the subscribe row. The model supplies the
 * button image, the label text and a subscribe status, and a null status or a null model hides the
 * whole container. Button taps go to a fixed callback created in the constructor, which forwards
 * them to whatever listener is set at tap time, so changing the listener needs no rebinding of the
 * button. Setters mark dirty bits and request a rebind, and executeBindings snapshots and clears
 * the bits under the lock.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class LayoutListCarSubscribeBindingImpl extends LayoutListCarSubscribeBinding implements com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final LinearLayout containerLl;
    // Dirty bits: 0x1 model, 0x2 onClickListener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public LayoutListCarSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutListCarSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the button image and slot 1 the label; slot 0 is taken as containerLl below.
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[2]
                , (TextView) bindings[1]
        );
        this.button.setTag(null);
        this.containerLl = (LinearLayout) bindings[0];
        this.containerLl.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torsavex.cylavik.bl.wares.generated.callback.OnClickListener(this, 1);
        // Must come after the callback is created, since the full-rebind pass attaches mCallback1
        // to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit: it alone triggers the listener attachment (0x4), and it is
            // also in the model mask 0x5.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((CarModel.SubscribeModel) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CarModel.SubscribeModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
        // The new listener takes effect through the lookup in _internalCallbackOnClick;
        // executeBindings has no view update for bit 0x2.
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
        CarModel.SubscribeModel Model = this.model;
        String appointCtnTvJavaLangStringBtnTitle = null;
        CarModel.SubscribeStatus modelAppointCtnStatus = null;
        String modelGetBtnIconAppointCtnIcon = null;
        boolean appointCtnIsEmpty = false;
        int appointCtnImpla = 0;

        if ((dirtyFlags & 0x5L) != 0) {

            // A null model leaves icon, text and status all null, so the container is hidden.
            if (Model != null) {
                modelGetBtnIconAppointCtnIcon = Model.getIcon();
                appointCtnTvJavaLangStringBtnTitle = Model.getText();
                modelAppointCtnStatus = Model.getSubscribeStatus();
            }

            // the container is hidden when there is no subscribe status
            appointCtnIsEmpty = modelAppointCtnStatus == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (appointCtnIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            appointCtnImpla = appointCtnIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Runs only on a full rebind; the callback object never changes, so later passes leave it
        // attached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon and label are updated even when the container is being hidden.
            DraweeViewBindingAdapter.bindSrcWithCarId(this.button, modelGetBtnIconAppointCtnIcon, 3, null, null);
            this.containerLl.setVisibility(appointCtnImpla);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, appointCtnTvJavaLangStringBtnTitle);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        boolean javaLangObjectNullJavaLangObjectNull = false;
        // The listener is read once into a local, so a null set between the check and the call
        // cannot reach onClick; sourceId is ignored because mCallback1 is the only callback.
        javaLangObjectNullJavaLangObjectNull = (onClickListener) != (null);
        if (javaLangObjectNullJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }
}
