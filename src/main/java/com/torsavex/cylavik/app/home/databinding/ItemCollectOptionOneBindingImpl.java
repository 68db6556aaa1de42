/*
 * Binds one survey option row. The constructor maps the root and text view into two slots and
 * invalidates with bit 0x2. setModel keeps an OptionData, sets bit 0x1 and asks for a rebind, and
 * executeBindings writes the model's text and checked state to tvText whenever either bit is set.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.GrowthService;

public class ItemCollectOptionOneBindingImpl extends ItemCollectOptionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views
    @NonNull
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    public ItemCollectOptionOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slot 1 the text view tagged binding_1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private ItemCollectOptionOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Removes the binding tag that mapBindings relied on to find the text view.
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The layout's only variable is the option model.
        if (variable == null || variable instanceof GrowthService.SurveyDataModel.OptionData) {
            setModel((GrowthService.SurveyDataModel.OptionData) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable GrowthService.SurveyDataModel.OptionData model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Shows the option's text and its checked state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset as one locked step. A model set while binding runs keeps
        // its bit pending for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GrowthService.SurveyDataModel.OptionData model = mModel;
        // Example: after construction the flags are 0x2 and the test passes with no model, so the
        // text becomes null and selection false. After setModel(m), bit 0x1 passes, and the view
        // is selected only if m.isChecked() equals Boolean.TRUE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvText.setText(model != null ? model.getText() : null);
            this.tvText.setSelected(model != null && Boolean.TRUE.equals(model.isChecked()));
        }
    }
}
