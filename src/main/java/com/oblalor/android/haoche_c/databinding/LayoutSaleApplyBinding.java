/*
 * Ties a phone-number input to an ObservableField<String> in both directions. Changes to the field
 * are observed in slot 0 (bit 0x1) and written into the input. Each edit in the input is written
 * back into the field through inputListener, which is attached as a text watcher on a full rebind
 * (bit 0x2). The apply button is only found by its id and is not bound.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.oblalor.android.view.ClearEditText;
import com.cylavik.startup.R;

public class LayoutSaleApplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final ClearEditText phoneInput;
    @NonNull
    private final LinearLayout rootLayout;
    private InverseBindingListener inputListener;
    private long dirtyFlags;
    @Nullable
    private ObservableField<String> inputValue;

    static {
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.btn_apply, 2);
    }

    public LayoutSaleApplyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 observed slot, which holds the input value field.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        // Two-way binding: writes the edited text back into the observable value.
        this.inputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                final String text = TextViewBindingAdapter.getTextString(LayoutSaleApplyBinding.this.phoneInput);
                final ObservableField<String> inputValue = LayoutSaleApplyBinding.this.inputValue;
                if (inputValue != null) {
                    inputValue.set(text);
                }
            }
        };
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);
        this.applyButton = (Button) bindings[2];
        (this.phoneInput = (ClearEditText) bindings[1]).setTag((Object) null);
        (this.rootLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit here, since this layout only uses bits 0x1 and 0x2.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setInputValue(@Nullable final ObservableField<String> inputValue) {
        // Registering first moves slot 0 to the new field, and passing null stops observing the
        // old one.
        this.updateRegistration(0, inputValue);
        this.inputValue = inputValue;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onInputChanged((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onInputChanged(final ObservableField<String> observableField, final int fieldId) {
        // Only field id 0 marks the value dirty, and any other id is reported as not handled.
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
        final ObservableField<String> inputValue = this.inputValue;
        // 0x3 is 0x1 and 0x2 together, meaning the value changed or was replaced, or a full rebind
        // was asked for.
        final long valueDirty = dirtyFlags & 0x3L;
        String text = null;
        if (valueDirty != 0L && inputValue != null) {
            // A null field leaves text null, which clears the input.
            text = inputValue.get();
        }
        if (valueDirty != 0L) {
            // The library adapter skips setting text that equals what is already shown. So when an
            // edit flows back through the field and triggers a rebind, the cursor and text are
            // left alone.
            TextViewBindingAdapter.setText(this.phoneInput, text);
        }
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Only the inverse listener is passed, and it is attached once per full rebind.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.inputListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any variable id other than inputValue.
        boolean variableSet = true;
        if (com.oblalor.android.haoche_c.BR.inputValue == variableId) {
            setInputValue((ObservableField<String>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
