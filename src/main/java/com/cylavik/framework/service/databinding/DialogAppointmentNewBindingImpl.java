/*
 * Binds an appointment dialog layout: it holds the layout's views, takes six variables through
 * setters or setVariable, and pushes them onto the views in executeBindings. Each setter stores
 * its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set,
 * with 0x80 forcing everything. An included loading layout is held as local field 0, receives
 * payEnabled and is bound in the same pass. Four click callbacks with ids 1 to 4 all come back
 * through onClick and go to whichever click listener is set at the moment of the click.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;
import com.cylavik.framework.service.appointment.ModelDetailAppointment;
import com.cylavik.framework.service.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the four callback objects created in the constructor can
 * route their clicks back into onClick together with their source id.
 */
public class DialogAppointmentNewBindingImpl extends DialogAppointmentNewBinding implements OnClickListener.Listener {

    /**
     * Describes the include: slot 0, the root, contains the loading layout, and mapBindings places
     * that included binding in slot 15.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no bound expressions to slots 16 to 22, so mapBindings can find
     * them by id and the parent constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Views without an id that still receive bindings; each one is taken from the bindings slot
     * with the same number as its name, such as bindings[11] for mboundView11.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click callbacks created once in the constructor; each carries a fixed source id that onClick
     * switches on, and they are attached to their views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // 0x1 loading layout, 0x2 appointment, 0x4 timeRangeShown, 0x8 payEnabled,
    // 0x10 clickListener, 0x20 actionEnabled, 0x40 detailsShown, 0x80 full rebind
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same 23 slots that the public constructor asks mapBindings to fill.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"dialog_appointment_loading_layout"}, new int[]{15}, new int[]{R.layout.dialog_appointment_loading_layout});

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 16);
        sViewsWithIds.put(R.id.ll_sub_title, 17);
        sViewsWithIds.put(R.id.tv_city_tips_sub, 18);
        sViewsWithIds.put(R.id.tv_select_city_hint, 19);
        sViewsWithIds.put(R.id.ll_time_tips, 20);
        sViewsWithIds.put(R.id.tv_select_time, 21);
        sViewsWithIds.put(R.id.tv_select_time_hint, 22);
    }

    public DialogAppointmentNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 23-slot array with views and the
        // included binding, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private DialogAppointmentNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included loading layout, matching case
        // 0 in onFieldChange; each cast follows the slot number mapBindings assigned, so moving
        // one argument would bind the wrong view to a field.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[14]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[20]
                , (com.cylavik.framework.service.databinding.DialogAppointmentLoadingLayoutBinding) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[22]
        );
        // Clears the tags that mapBindings used to find these views, now that each view is held in
        // a field.
        this.closeIcon.setTag(null);
        this.headImage.setTag(null);
        this.locationIcon.setTag(null);
        this.headerLayout.setTag(null);
        this.subTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.priceView.setTag(null);
        // Links root to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Callback ids: 1 header layout, 2 subtitle layout, 3 confirm button, 4 close icon, as
        // wired up in executeBindings.
        mCallback7 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 3);
        // Schedules the first full bind; the initial -1 in mDirtyFlags is replaced here by 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: the full-rebind bit covers every view, so any
            // single-variable bits already pending are dropped.
            mDirtyFlags = 128;
        }
        // The included layout is invalidated as well, so its own views are rebound when
        // executeBindingsOn runs at the end of executeBindings.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the included loading layout
     * still has bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Every setter keeps the same order: store the field, OR its bit into mDirtyFlags under the
     * lock, notify observers, then request a rebind; views change only later, in executeBindings.
     */
    @Override
    public void setAppointment(@Nullable com.cylavik.framework.service.appointment.ModelDetailAppointment Appointment) {
        this.mAppointment = Appointment;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setTimeRangeShown(boolean TimeRangeShown) {
        this.mTimeRangeShown = TimeRangeShown;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.timeRangeShown);
        super.requestRebind();
    }

    @Override
    public void setPayEnabled(boolean PayEnabled) {
        this.mPayEnabled = PayEnabled;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.payEnabled);
        super.requestRebind();
    }

    @Override
    public void setDetailsShown(boolean DetailsShown) {
        this.mDetailsShown = DetailsShown;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.detailsShown);
        super.requestRebind();
    }

    @Override
    public void setActionEnabled(boolean ActionEnabled) {
        this.mActionEnabled = ActionEnabled;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.actionEnabled);
        super.requestRebind();
    }

    /**
     * The 0x10 bit set here is in none of the masks tested by executeBindings; no view needs
     * updating, because onClick reads mClickListener again at every click.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Local field 0 is the included loading layout; any other field id is reported as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingLayout((com.cylavik.framework.service.databinding.DialogAppointmentLoadingLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a change of all fields, BR._all, marks bit 0x1 and returns true; a change to one named
     * field returns false.
     */
    private boolean onChangeLoadingLayout(com.cylavik.framework.service.databinding.DialogAppointmentLoadingLayoutBinding LoadingLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a setter that runs after this
        // point sets its bit again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals after the lock is released, and every view update
        // below uses these copies.
        ModelDetailAppointment Appointment = mAppointment;
        boolean TimeRangeShown = mTimeRangeShown;
        boolean PayEnabled = mPayEnabled;
        boolean ActionEnabled = mActionEnabled;
        boolean DetailsShown = mDetailsShown;
        String AppointmentAppointTimeSubLabel = null;
        String AppointmentHeadIcon = null;
        String AppointmentAppointTimeLabel = null;
        String AppointmentBtnText = null;
        int timeRangeShownViewVISIBLEViewGONE = 0;
        String AppointmentTitle = null;
        int actionEnabledViewVISIBLEViewGONE = 0;
        Drawable actionEnabledLocationIconLocationPreyIcon = null;
        int timeRangeShownViewGONEViewVISIBLE = 0;
        String AppointmentServiceCityLabel = null;
        int detailsShownViewVISIBLEViewGONE = 0;

        // 0x82 is the appointment bit 0x2 or the full-rebind bit 0x80. A null appointment leaves
        // all six strings null, so the texts are cleared and the head image is given a null
        // source.
        if ((dirtyFlags & 0x82L) != 0) {
            if (Appointment != null) {
                // read appointment.headIcon
                AppointmentHeadIcon = Appointment.headIcon;
                // read appointment.appointTimeSubLabel
                AppointmentAppointTimeSubLabel = Appointment.appointTimeSubLabel;
                // read appointment.appointTimeLabel
                AppointmentAppointTimeLabel = Appointment.appointTimeLabel;
                // read appointment.serviceCityLabel
                AppointmentServiceCityLabel = Appointment.serviceCityLabel;
                // read appointment.title
                AppointmentTitle = Appointment.title;
                // read appointment.btnText
                AppointmentBtnText = Appointment.btnText;
            }
        }
        // 0x84 is timeRangeShown (0x4) or full rebind. Example: true gives locationIcon GONE and
        // titleText VISIBLE, false gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x84L) != 0) {
            if ((dirtyFlags & 0x84L) != 0) {
                if (TimeRangeShown) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }

            // read timeRangeShown ? View.GONE : View.VISIBLE
            timeRangeShownViewGONEViewVISIBLE = TimeRangeShown ? View.GONE : View.VISIBLE;
            // read timeRangeShown ? View.VISIBLE : View.GONE
            timeRangeShownViewVISIBLEViewGONE = TimeRangeShown ? View.VISIBLE : View.GONE;
        }
        // 0xa0 is actionEnabled (0x20) or full rebind. True picks location_icon and shows
        // priceView; false picks location_prey_icon and hides priceView.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (ActionEnabled) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x40000L;
                }
            }
            // read actionEnabled ? @drawable/location_icon : @drawable/location_prey_icon
            actionEnabledLocationIconLocationPreyIcon = ActionEnabled ? getDrawableFromResource(mboundView4, R.drawable.location_icon) : getDrawableFromResource(mboundView4, R.drawable.location_prey_icon);
            // read actionEnabled ? View.VISIBLE : View.GONE
            actionEnabledViewVISIBLEViewGONE = ActionEnabled ? View.VISIBLE : View.GONE;
        }
        // 0xc0 is detailsShown (0x40) or full rebind; the same visibility value is applied to both
        // mboundView11 and mboundView9.
        if ((dirtyFlags & 0xc0L) != 0) {
            if ((dirtyFlags & 0xc0L) != 0) {
                if (DetailsShown) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // read detailsShown ? View.VISIBLE : View.GONE
            detailsShownViewVISIBLEViewGONE = DetailsShown ? View.VISIBLE : View.GONE;
        }
        // Only the full-rebind bit attaches these listeners: the callback fields are final, so
        // attaching them on each full rebind is enough.
        if ((dirtyFlags & 0x80L) != 0) {
            this.closeIcon.setOnClickListener(mCallback8);
            this.headerLayout.setOnClickListener(mCallback5);
            this.confirmButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Loads headIcon into headImage; headIcon is null when no appointment is set.
            DraweeViewBindingAdapter.setImageWithRadius(this.headImage, AppointmentHeadIcon, 0, null, null);
            TextViewBindingAdapter.setText(this.mboundView1, AppointmentTitle);
            TextViewBindingAdapter.setText(this.mboundView2, AppointmentServiceCityLabel);
            TextViewBindingAdapter.setText(this.mboundView8, AppointmentAppointTimeLabel);
            TextViewBindingAdapter.setText(this.mboundView9, AppointmentAppointTimeSubLabel);
            TextViewBindingAdapter.setText(this.confirmButton, AppointmentBtnText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Uses the two opposite values worked out above, so locationIcon and titleText are
            // never visible at the same time.
            this.locationIcon.setVisibility(timeRangeShownViewGONEViewVISIBLE);
            this.titleText.setVisibility(timeRangeShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and then the clickable state, so
            // subTitleLayout responds to clicks only while detailsShown is true.
            ViewBindingAdapter.setOnClick(this.subTitleLayout, mCallback7, DetailsShown);
            this.mboundView11.setVisibility(detailsShownViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(detailsShownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // 0x88 is payEnabled (0x8) or full rebind; the primitive is boxed to a Boolean before
            // it is handed to the included layout.
            this.loadingLayout.setVisible(Boolean.valueOf(PayEnabled));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Applies the drawable chosen for actionEnabled above; priceView visibility follows
            // the same flag.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, actionEnabledLocationIconLocationPreyIcon);
            this.priceView.setVisibility(actionEnabledViewVISIBLEViewGONE);
        }
        // Runs the included layout's pending bindings in this same pass, after setVisible above
        // has handed it the new value.
        android.databinding.ViewDataBinding.executeBindingsOn(loadingLayout);
    }

    // every click callback id forwards to the same click listener
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // All four cases do the same thing and the source id is not passed on, so the listener can
        // tell the clicked views apart only by the View argument; nothing happens while no click
        // listener is set.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes a variable id to its setter and returns false for ids this layout does not
        // declare. The boolean cases unbox, so they need a non-null Boolean; a value of the wrong
        // type fails its cast with ClassCastException.
        if (com.cylavik.framework.service.BR.appointment == variableId) {
            setAppointment((com.cylavik.framework.service.appointment.ModelDetailAppointment) variable);
        }
        else if (com.cylavik.framework.service.BR.timeRangeShown == variableId) {
            setTimeRangeShown((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.payEnabled == variableId) {
            setPayEnabled((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.detailsShown == variableId) {
            setDetailsShown((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.actionEnabled == variableId) {
            setActionEnabled((boolean) variable);
        }
        else if (com.cylavik.framework.service.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
