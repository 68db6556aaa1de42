/*
 * Binds a bottom bar that shows a "checked" count label and an action button, which is enabled
 * only while the count is above zero. The count comes from the view model's selectedCount field,
 * which is observed in slot 0 (bit 0x1). The variables are clickListener (bit 0x2) and viewModel
 * (bit 0x4), and 0x8 forces a full rebind. A single click callback on the button forwards clicks
 * to whatever listener is set when the click happens.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.ui.more.viewmodel.MyCollectionObservableModel;
import com.cylavik.startup.R;

public class LayoutMyCollectionBottomBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button actionButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView checkedText;
    @Nullable
    private final View.OnClickListener callback;
    private long dirtyFlags;
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private MyCollectionObservableModel viewModel;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public LayoutMyCollectionBottomBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 is the one observed slot, which holds the current model's selectedCount field.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // The three slots are the root at 0, checkedText at 1 and actionButton at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        (this.actionButton = (Button) bindings[2]).setTag((Object) null);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        (this.checkedText = (TextView) bindings[1]).setTag((Object) null);
        this.setRootTag(root);
        // The callback is built once with source id 1. It sends clicks to _internalCallbackOnClick
        // and is attached to the button only on a full rebind.
        this.callback = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, so the label, the enabled state and the click callback are
            // all applied on the next pass.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * No view update tests bit 0x2, because the button keeps the shared callback, which reads this
     * field at click time. A new listener therefore works without rebinding the button.
     */
    public void setClickListener(@Nullable final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is part of the 0xD mask, so replacing the model makes the next pass read the new
     * model's count and observe its field.
     */
    public void setViewModel(@Nullable final MyCollectionObservableModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is whatever selectedCount field was last registered in executeBindings.
                return this.onCheckedChanged((ObservableField<Integer>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onCheckedChanged(final ObservableField<Integer> observableField, final int fieldId) {
        // Only field id 0 marks the count dirty, and any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final View.OnClickListener clickListener = this.clickListener;
        final MyCollectionObservableModel viewModel = this.viewModel;
        // 0xD is 0x1, 0x4 and 0x8 together, meaning the count changed, the model was replaced, or
        // a full rebind was asked for.
        final long modelDirty = dirtyFlags & 0xDL;
        boolean enabled = false;
        String label = null;
        if (modelDirty != 0L) {
            ObservableField<Integer> checked = null;
            if (viewModel != null) {
                // If there is no model, checked stays null.
                checked = viewModel.selectedCount;
            }
            // Registering on every pass moves observation to the current model's field, and
            // passing null stops observing the old one.
            this.updateRegistration(0, checked);
            Integer value = null;
            if (checked != null) {
                value = checked.get();
            }
            // safeUnbox turns a null value into 0, so a missing model or an unset count disables
            // the button.
            final int count = ViewDataBinding.safeUnbox(value);
            // The boxed value, which may be null, fills the format string of the label.
            label = this.checkedText.getResources().getString(R.string.text_checked, new Object[]{value});
            // For example, a count of 3 enables the button and a count of 0 disables it.
            enabled = (count > 0);
            if (modelDirty != 0L) {
                if (enabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xDL) != 0x0L) {
            this.actionButton.setEnabled(enabled);
            TextViewBindingAdapter.setText(this.checkedText, label);
        }
        // The click callback is attached only on a full rebind, which the constructor's
        // invalidateAll makes sure of.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The listener is read when the click happens. The source id is not checked because there
        // is only one callback, and with no listener the click does nothing.
        final View.OnClickListener clickListener = this.clickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than clickListener and viewModel.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.viewModel == variableId) {
            setViewModel((MyCollectionObservableModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
