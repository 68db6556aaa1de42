/*
 * Implements the consult dialog binding. The constructor maps the layout's 18 tagged, included and
 * id-only views. Each setter stores its value, ORs in a dirty bit and requests a rebind, and
 * executeBindings later writes only the views whose bits are set. The bits are 0x1 loading layout,
 * 0x2 showTimeRange, 0x4 clickListener, 0x8 showLocation, 0x10 appointmentModel, 0x20 selected and
 * 0x40 full invalidation. dirtyFlags is the state that setters and the binding pass share, and
 * every access to it is synchronized on this.
 */
package com.cylavik.detail.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailAppointmentModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class DialogAppointmentConsultBindingImpl extends DialogAppointmentConsultBinding implements OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are eighteen binding slots; the root view in slot 0 contains one include of
        // dialog_loading_layout, whose binding is placed in slot 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
                0,
                new String[]{"dialog_loading_layout"},
                new int[]{14},
                new int[]{R.layout.dialog_loading_layout});
        // These views are found by id rather than by binding tag and go into slots 15 to 17; only
        // their references are kept, and no values are bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_sub_title, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.ll_time_range_container, 17);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView appointTimeSubLabelView;
    @NonNull
    private final android.widget.TextView serviceCityLabelView;
    @NonNull
    private final android.widget.TextView serviceCitySubLabelView;
    @NonNull
    private final android.widget.ImageView locationIcon;
    @NonNull
    private final android.widget.TextView timeRangeHint;
    @NonNull
    private final android.widget.TextView appointTimeLabelView;

    // listeners
    @Nullable
    private final android.view.View.OnClickListener confirmClickListener;
    @Nullable
    private final android.view.View.OnClickListener closeClickListener;
    @Nullable
    private final android.view.View.OnClickListener containerClickListener;

    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 18-slot array, which the private constructor unpacks by
     * fixed index.
     */
    public DialogAppointmentConsultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogAppointmentConsultBindingImpl(android.databinding.DataBindingComponent bindingComponent,
                                                View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0, which onFieldChange ties to the loading
        // layout binding in slot 14. Each cast index must match the slot that mapBindings used for
        // that view, or the cast fails.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[13]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[17]
                , (com.cylavik.detail.databinding.DialogLoadingLayoutBinding) bindings[14]
                , (android.support.v7.widget.RecyclerView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Views located by binding tag have that tag cleared once they are mapped; the id-mapped
        // views in slots 15 to 17 are left as they are.
        this.closeView.setTag(null);
        this.headIcon.setTag(null);
        this.confirmContainer.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.appointTimeSubLabelView = (android.widget.TextView) bindings[10];
        this.appointTimeSubLabelView.setTag(null);
        this.serviceCityLabelView = (android.widget.TextView) bindings[2];
        this.serviceCityLabelView.setTag(null);
        this.serviceCitySubLabelView = (android.widget.TextView) bindings[3];
        this.serviceCitySubLabelView.setTag(null);
        this.locationIcon = (android.widget.ImageView) bindings[5];
        this.locationIcon.setTag(null);
        this.timeRangeHint = (android.widget.TextView) bindings[8];
        this.timeRangeHint.setTag(null);
        this.appointTimeLabelView = (android.widget.TextView) bindings[9];
        this.appointTimeLabelView.setTag(null);
        this.confirmButton.setTag(null);
        this.locationHint.setTag(null);
        this.noLocationLabel.setTag(null);
        setRootTag(root);
        // listeners
        confirmClickListener = new OnClickListener(this, 2);
        // Callback ids are 2 confirm, 3 close and 1 container, and they identify the source in
        // _internalCallbackOnClick. These wrappers are fixed for the binding's life, so
        // executeBindings attaches them to the views only on a full invalidation.
        closeClickListener = new OnClickListener(this, 3);
        containerClickListener = new OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first binding pass writes every view, including
        // the fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x40 alone matches every mask tested in
            // executeBindings (0x40, 0x42, 0x48, 0x50, 0x60). The included loading layout is
            // invalidated too, so it also rebinds in full.
            dirtyFlags = 0x40L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loading layout also counts, since executeBindings runs that
        // layout's bindings at the end of this binding's pass.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShowTimeRange(boolean showTimeRange) {
        this.showTimeRange = showTimeRange;
        synchronized (this) {
            // Bit 0x2 drives two views: whether the confirm container is clickable and whether the
            // time range hint is visible.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showTimeRange);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener Listener) {
        this.clickListener = Listener;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x4. The click callback reads clickListener at
            // click time, so a new listener takes effect without any view being rebound.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showLocation);
        super.requestRebind();
    }

    @Override
    public void setAppointmentModel(@Nullable DetailAppointmentModel appointmentModel) {
        this.appointmentModel = appointmentModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((com.cylavik.detail.databinding.DialogLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(com.cylavik.detail.databinding.DialogLoadingLayoutBinding loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The method swaps dirtyFlags to zero under the lock and then copies each variable into a
        // local, so each value is read once for this pass. A setter that runs after the swap ORs
        // its bit in again and is handled on the next pass.
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean showTimeRange = this.showTimeRange;
        View.OnClickListener listener = this.clickListener;
        boolean showLocation = this.showLocation;
        DetailAppointmentModel appointmentModel = this.appointmentModel;
        boolean selected = this.selected;

        java.lang.String serviceCitySubLabel = null;
        java.lang.String headIcon = null;
        java.lang.String appointTimeSubLabel = null;
        java.lang.String appointTimeLabel = null;
        java.lang.String serviceCityLabel = null;
        java.lang.String title = null;
        java.lang.String btnText = null;
        int timeRangeHintTimeRange = 0;
        android.graphics.drawable.Drawable locationIconShowLocationLocationPreyIconLocationIcon = null;
        int locationHint = 0;
        int noLocationLabel = 0;

        // Mask 0x42 matches when showTimeRange changed or after a full invalidation. The hint's
        // visibility is VISIBLE for true and GONE for false.
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (showTimeRange) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }
            timeRangeHintTimeRange = showTimeRange ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            showTimeRange = false;
        }


        // Mask 0x48 matches when showLocation changed or after a full invalidation. Example:
        // setShowLocation(false) sets 0x8, so the hint becomes GONE, the no-location label VISIBLE
        // and the icon location_prey_icon. The model mask 0x50 does not match, so the texts stay
        // untouched.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (showLocation) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }
            locationHint = showLocation ? android.view.View.VISIBLE : android.view.View.GONE;
            locationIconShowLocationLocationPreyIconLocationIcon = showLocation ?
                    getDrawableFromResource(locationIcon, R.drawable.location_icon)
                    : getDrawableFromResource(locationIcon, R.drawable.location_prey_icon);
            noLocationLabel = showLocation ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x50 matches when the model changed or after a full invalidation. If the model is
        // null, every local stays null, so the text views and the image receive null instead of
        // keeping their old values.
        if (((dirtyFlags & 0x50L) != 0) && (appointmentModel != null)) {
            // read appointmentModel.serviceCitySubLabel
            serviceCitySubLabel = appointmentModel.serviceCitySubLabel;
            // read appointmentModel.headIcon
            headIcon = appointmentModel.headIcon;
            // read appointmentModel.appointTimeSubLabel
            appointTimeSubLabel = appointmentModel.appointTimeSubLabel;
            // read appointmentModel.appointTimeLabel
            appointTimeLabel = appointmentModel.appointTimeLabel;
            // read appointmentModel.serviceCityLabel
            serviceCityLabel = appointmentModel.serviceCityLabel;
            // read appointmentModel.title
            title = appointmentModel.title;
            // read appointmentModel.btnText
            btnText = appointmentModel.btnText;
        }
        // The close and confirm wrappers never change, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            this.closeView.setOnClickListener(closeClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // headIcon here is the local image string read from the model, which shadows the view
            // field of the same name.
            DraweeViewBindingAdapter.loadImage(this.headIcon, headIcon, 0, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.appointTimeSubLabelView, appointTimeSubLabel);
            TextViewBindingAdapter.setText(this.serviceCityLabelView, serviceCityLabel);
            TextViewBindingAdapter.setText(this.serviceCitySubLabelView, serviceCitySubLabel);
            TextViewBindingAdapter.setText(this.appointTimeLabelView, appointTimeLabel);
            TextViewBindingAdapter.setText(this.confirmButton, btnText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The container gets callback 1 and is clickable only while showTimeRange is true;
            // ViewBindingAdapter.setOnClick sets both the listener and the clickable flag.
            ViewBindingAdapter.setOnClick(this.confirmContainer, containerClickListener, showTimeRange);
            this.timeRangeHint.setVisibility(timeRangeHintTimeRange);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The selected flag (bit 0x20) reaches the loading layout as a boxed Boolean for its
            // loading state.
            loadingLayout.setLoading(Boolean.valueOf(selected));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.locationIcon, locationIconShowLocationLocationPreyIconLocationIcon);
            this.locationHint.setVisibility(locationHint);
            this.noLocationLabel.setVisibility(noLocationLabel);
        }
        // Runs the included loading layout's pending bindings after this binding's own, so one
        // pass updates both.
        executeBindingsOn(loadingLayout);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener.clickListener
        android.view.View.OnClickListener listener = this.clickListener;
        // listener.clickListener != null
        boolean listenerClickListenerJavaLangObjectNull = (listener) != (null);
        // All three sources forward the clicked view to the same clickListener. The listener is
        // read when the click happens, and a null listener turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                if (listenerClickListenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (listenerClickListenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (listenerClickListenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a BR id to its setter and returns false for ids this layout does not declare.
        // The three boolean variables are unboxed from Boolean, so passing null for them throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.showTimeRange == variableId) {
            setShowTimeRange((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.showLocation == variableId) {
            setShowLocation((java.lang.Boolean) variable);
        }
        else if (BR.appointmentModel == variableId) {
            setAppointmentModel((DetailAppointmentModel) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
