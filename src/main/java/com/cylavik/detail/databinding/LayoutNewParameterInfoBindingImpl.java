/*
 * Binds a VehicleParameterModel to a parameter-info layout. The model's title goes into a
 * TextView, and the model's graph list decides which of two views is shown: an included radar-view
 * layout or a divider. Setters and the included binding's change callback set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock,
 * updates only the views whose bits are set, then runs the included radar binding. The
 * constructor's call to invalidateAll makes the first pass bind everything.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.VehicleParameterModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.framework.core.utils.Utils;

import java.util.List;

public class LayoutNewParameterInfoBindingImpl extends LayoutNewParameterInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all; slot 0, the root, includes layout_radar_view, and that
        // included binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[]{"layout_radar_view"},
            new int[]{3},
            new int[]{R.layout.layout_radar_view});
        // Views looked up by id rather than by binding tag go to slots 4 to 7, which the private
        // constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_config_info, 4);
        sViewsWithIds.put(R.id.ll_first, 5);
        sViewsWithIds.put(R.id.ll_sencond, 6);
        sViewsWithIds.put(R.id.ll_third, 7);
    }
    /**
     * Slot 0 of the mapped bindings array, which is the layout root.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Slot 1; receives the model's mTitle.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Slot 2; its visibility is always the opposite of the radar view's.
     */
    @NonNull
    private final View graphDivider;

    public LayoutNewParameterInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 8-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setVehicleParameter(@Nullable VehicleParameterModel vehicleParameter) {
        this.mVehicleParameter = vehicleParameter;
        synchronized(this) {
            // Bit 0x2 marks the model as changed; executeBindings tests it through the 0x6 mask
            // together with the invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work may sit either in this binding's own bits or in the included radar binding,
        // so both are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (radarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 0x4 alone falls inside the 0x6 mask, so the next
            // pass rebinds the title and both visibilities from the current model.
            mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated as well, so it also rebinds fully on the next pass.
        radarView.invalidateAll();
        requestRebind();
    }

    private LayoutNewParameterInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included radar binding;
        // onFieldChange handles that id.
        super(bindingComponent, root, 1
            , (LayoutRadarViewBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, leaving the tag free.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.graphDivider = (View) bindings[2];
        this.graphDivider.setTag(null);
        setRootTag(root);
        // Forces the first full bind; mDirtyFlags has already been initialised by this point.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onLayoutRadarViewChanged((LayoutRadarViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLayoutRadarViewChanged(LayoutRadarViewBinding LayoutRadarView, int fieldId) {
        // Only a whole-object notification (BR._all) from the radar binding counts. Returning true
        // lets the framework schedule a rebind, and that pass then runs executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared in one locked step. A setter running during the
        // pass then sets fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleViewMTitleGet = null;
        // The model is read once, so the whole pass works from one consistent reference.
        VehicleParameterModel vehicleParameterModel = mVehicleParameter;
        int titleViewINVISIBLEtitleViewGONELIFNotEmptylistMGraphModel0 = 0;
        boolean titleViewGONELIFNotEmptylistMGraphModel = false;
        int titleViewGONEtitleViewGONELIFNotEmptylistMGraphModel0 = 0;
        List<VehicleParameterModel.GraphModel> listMGraphModel = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model, the title stays null and Utils.isListEmpty receives a null
                // list.
                if (vehicleParameterModel != null) {
                    // read vehicleParameter.mTitle
                    titleViewMTitleGet = vehicleParameterModel.mTitle;
                    // read vehicleParameter.mGraphModel
                    listMGraphModel = vehicleParameterModel.mGraphModel;
                }


                // read Utils.isListEmpty(vehicleParameter.mGraphModel)
                titleViewGONELIFNotEmptylistMGraphModel = Utils.isListEmpty(listMGraphModel);
            if((dirtyFlags & 0x6L) != 0) {
                if(titleViewGONELIFNotEmptylistMGraphModel) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


            // an empty graph list hides the radar view and shows the divider
            titleViewINVISIBLEtitleViewGONELIFNotEmptylistMGraphModel0 = ((titleViewGONELIFNotEmptylistMGraphModel) ? (View.GONE) : (View.VISIBLE));
            // Example: with a non-empty graph list, isListEmpty is false, so the radar root is
            // VISIBLE and graphDivider is GONE.
            titleViewGONEtitleViewGONELIFNotEmptylistMGraphModel0 = ((titleViewGONELIFNotEmptylistMGraphModel) ? (View.VISIBLE) : (View.GONE));
        }

            if((dirtyFlags & 0x6L) != 0) {

                radarView.getRoot().setVisibility(titleViewINVISIBLEtitleViewGONELIFNotEmptylistMGraphModel0);
                // When the model is null, setText receives a null title.
                TextViewBindingAdapter.setText(this.titleView, titleViewMTitleGet);
                this.graphDivider.setVisibility(titleViewGONEtitleViewGONELIFNotEmptylistMGraphModel0);
            }
        // Runs on every pass, after this layout's own views are set, so a pass triggered only by
        // bit 0x1 still rebinds the radar layout.
        executeBindingsOn(radarView);
    }
    /**
     * Bits: 0x1 radar binding changed, 0x2 model set, 0x4 full invalidation. The all-ones start
     * value is replaced by 0x4 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left unset and reported as false.
        if (BR.vehicleParameter == variableId) {
            setVehicleParameter((VehicleParameterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
