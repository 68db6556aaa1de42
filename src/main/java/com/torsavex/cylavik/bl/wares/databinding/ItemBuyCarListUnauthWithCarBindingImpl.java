/*
 * Concrete binding that maps six views from the inflated row and writes a thumbnail, a button icon
 * and two HTML-rendered strings from the CarModel into them. It uses the same dirty-bit steps as
 * the no-car binding: setters set bits under the object lock, and executeBindings snapshots and
 * clears them. The views are written only when a bit in the mask 0x3 is set. Here 0x1 tracks
 * carModel and 0x2 a full invalidation. The tip view in slot 5 is found by id and never written.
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
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.mp.base.view.TextViewBindingAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

public class ItemBuyCarListUnauthWithCarBindingImpl extends ItemBuyCarListUnauthWithCarBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    // Views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Slot 2 text view, which receives carModel.firstPayRange as HTML.
     */
    @NonNull
    private final TextView firstPayRangeView;

    @NonNull
    private final TextView subtitleView;

    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // R.id.tv_car_brand maps to slot 5, the tip view, which has no binding expression.
        viewIds.put(R.id.tv_car_brand, 5);
    }

    /**
     * -1 sets every bit, so a first pass is pending from construction.
     */
    private long dirtyFlags = -1;

    public ItemBuyCarListUnauthWithCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // mapBindings fills six slots: slot 0 is the root layout, 1 to 4 are tagged views, and 5
        // comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private ItemBuyCarListUnauthWithCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root,  @NonNull Object[] bindings) {
        // Slot 1 is the title icon, slot 4 the button icon and slot 5 the tip view.
        super(bindingComponent, root, 0 , (SimpleDraweeView) bindings[1] // ImageView
                , (SimpleDraweeView) bindings[4] // ImageView
                , (TextView) bindings[5] // TextView
                );
        // Clears the tags that mapBindings matched on, for each bound view.
        this.titleIconView.setTag(null);
        this.buttonIconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstPayRangeView = (TextView) bindings[2];
        this.firstPayRangeView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the views are written even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because executeBindings tests 0x3. It overwrites rather than
                // ORs the flags.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the carModel id is accepted. Any other id returns false, including the showTip id
        // that the no-car binding takes.
        if (BR.h == variableId) {
            setCarModel((CarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarModel(@Nullable CarModel CarModel) {
        this.carModel = CarModel;
        synchronized(this) {
            // OR-ing under the lock keeps any other pending bits alongside 0x1.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.h);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, so a setter that runs during the writes
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        CarModel carModel = this.carModel;
        java.lang.String carModelClueId = null;
        java.lang.String carModelSubtitle = null;
        java.lang.String carModelThumbImg = null;
        java.lang.String carModelButtonIcon = null;
        java.lang.String carModelFirstPayRange = null;

        // Example: the flags are 0x1 after setCarModel, and 0x1 & 0x3 is nonzero, so the five
        // values are read. A null model leaves them all null.
        if ((dirtyFlags & 0x3L) != 0) {



                // clueId and thumbImg come through getters, while the other three are read as
                // fields.
                if (carModel != null) {
                    // read CarModel.clueId
                    carModelClueId = carModel.getClueId();
                    // read CarModel.subtitle
                    carModelSubtitle = carModel.subtitle;
                    // read CarModel.thumbImg
                    carModelThumbImg = carModel.getThumbImg();
                    // read CarModel.buttonIcon
                    carModelButtonIcon = carModel.buttonIcon;
                    // read CarModel.firstPayRange
                    carModelFirstPayRange = carModel.firstPayRange;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Unlike the button icon, the thumbnail load passes the clue id as its last argument.
            DraweeViewBindingAdapter.loadImage(this.titleIconView, carModelThumbImg, 0, null, carModelClueId);
            DraweeViewBindingAdapter.loadImage(this.buttonIconView, carModelButtonIcon, 0, null, null);
            // This html text setter comes from the app's own adapter, not the androidx one used by the
            // no-car binding.
            TextViewBindingAdapter.bindHtmlText(this.firstPayRangeView, carModelFirstPayRange);
            TextViewBindingAdapter.bindHtmlText(this.subtitleView, carModelSubtitle);
        }
    }
}
