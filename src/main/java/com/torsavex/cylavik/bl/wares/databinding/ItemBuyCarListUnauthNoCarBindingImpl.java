/*
 * Concrete binding that pulls six views out of the inflated row and copies a title, a subtitle and
 * two icon URLs from the CarModel into them. Setters record a dirty bit under the object lock and
 * request a rebind. executeBindings later takes and clears those bits under the same lock, and
 * writes the views only when a relevant bit is set. The constructor marks everything dirty, so the
 * first pass always runs even with no model set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemBuyCarListUnauthNoCarBindingImpl extends ItemBuyCarListUnauthNoCarBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Slot 2 of the bindings array. It stays private here; the base class exposes only the two
     * icons and the switch view.
     */
    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView subtitleView;

    /**
     * Views with no binding expression are looked up by id; R.id.view_peoples maps to slot 5 of the bindings
     * array, the switch view.
     */
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_peoples, 5);
    }

    /**
     * Starts at -1, with every bit set, so a pass is pending from construction. Bit 0x2 marks a
     * carModel change and bit 0x4 a full invalidation.
     */
    private long dirtyFlags = -1;

    public ItemBuyCarListUnauthNoCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // mapBindings fills a six-slot array. Slots 0 to 4 are the tagged views of the layout, and
        // slot 5 comes from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ItemBuyCarListUnauthNoCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root,  @NonNull Object[] bindings) {
        // Slot 1 is the title icon, slot 4 the button icon and slot 5 the switch view; slots 0, 2
        // and 3 are kept in this subclass.
        super(bindingComponent, root, 0 , (SimpleDraweeView) bindings[1] // ImageView
                , (SimpleDraweeView) bindings[4] // ImageView
                , (UnAuthNoCarSwitchView) bindings[5] // UnAuthNoCarSwitchView
                );
        // Clears the tag that mapBindings matched on for each bound view.
        this.titleIconView.setTag(null);
        this.buttonIconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        // Links the root view to this binding so the binding can be fetched from the view later.
        setRootTag(root);
        // Requests the first pass, so the views get written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x4 alone is enough because
                // executeBindings tests the mask 0x6.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1 before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the generated BR ids. An unknown id changes nothing and returns false, so
        // the caller can tell it was not handled.
        if (BR.P == variableId) {
            setShowTip((boolean) variable);
        }
        else if (BR.h == variableId) {
            setCarModel((CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No write in executeBindings reads showTip, so storing the field is all this setter does.
     */
    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }

    @Override
    public void setCarModel(@Nullable CarModel CarModel) {
        this.carModel = CarModel;
        synchronized(this) {
            // The OR under the lock keeps bits set by other callers. notifyPropertyChanged then
            // tells listeners about the carModel property, and requestRebind schedules the pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field is tracked and this always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A setter that runs during the writes
            // below sets a fresh bit and so schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CarModel carModel = this.carModel;
        java.lang.String carModelTitleLittleIcon = null;
        java.lang.String carModelSubtitle = null;
        java.lang.String carModelButtonIcon = null;
        java.lang.String carModelTitle = null;

        // Example: after setCarModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the model is
        // read. After invalidateAll they are 0x4, which also passes.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all four locals stay null and are passed to the image loads
                // and text setters as null.
                if (carModel != null) {
                    // read CarModel.titleLittleIcon
                    carModelTitleLittleIcon = carModel.titleLittleIcon;
                    // read CarModel.subtitle
                    carModelSubtitle = carModel.subtitle;
                    // read CarModel.buttonIcon
                    carModelButtonIcon = carModel.buttonIcon;
                    // read CarModel.getTitle()
                    carModelTitle = carModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            DraweeViewBindingAdapter.loadImage(this.titleIconView, carModelTitleLittleIcon, 0, null, null);
            DraweeViewBindingAdapter.loadImage(this.buttonIconView, carModelButtonIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.titleView, carModelTitle);
            TextViewBindingAdapter.setText(this.subtitleView, carModelSubtitle);
        }
    }
}
