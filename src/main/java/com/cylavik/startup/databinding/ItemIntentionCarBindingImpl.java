/*
 * Fills the car item layout from a CarOptionModel. setCarOption records the new value and requests
 * a rebind, and executeBindings copies the model's title image address and title into the image
 * and text views. Dirty bit 0x1 marks a new car option and 0x2 a full invalidation; either one
 * refreshes both views.
 */
package com.cylavik.startup.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.intention.IntentionCarsModel;
import com.cylavik.startup.BR;
import com.cylavik.startup.R;

public class ItemIntentionCarBindingImpl extends ItemIntentionCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is located by id into slot 3, and
        // executeBindings never touches it.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemIntentionCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, the image at 1, the title at 2 and the RecyclerView at
        // 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemIntentionCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.titleImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the image and title even if
        // setCarOption is never called.
        invalidateAll();
    }

    @Override
    public void setCarOption(@Nullable IntentionCarsModel.CarOptionModel CarOption) {
        this.carOption = CarOption;
        // The field is written before the lock; only the dirty bit is guarded.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock so a setter running during this pass marks the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // carOption
        com.oblalor.android.network.model.intention.IntentionCarsModel.CarOptionModel carOption = this.carOption;
        // carOption.mTitleImg
        java.lang.String carOptionMTitleImg = null;
        // carOption.mTitle
        java.lang.String carOptionMTitle = null;

        // Mask 0x3 covers a new car option or a full invalidation; a null carOption leaves both
        // strings null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (carOption != null) {
                    // read carOption.mTitleImg
                    carOptionMTitleImg = carOption.mTitleImg;
                    // read carOption.mTitle
                    carOptionMTitle = carOption.mTitle;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null carOption the image is loaded with a null address and the title is
            // cleared.
            DraweeViewBindingAdapter.loadImage(this.titleImage, carOptionMTitleImg, 2, null, null);
            TextViewBindingAdapter.setText(this.title, carOptionMTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id makes this return false.
        if (com.cylavik.startup.BR.carOption == variableId) {
            setCarOption((IntentionCarsModel.CarOptionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
