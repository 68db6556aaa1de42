/*
 * Binds the home channel header. It owns an included layout_order_schedule binding, a ViewFlipper
 * and two containers, and shows either the order schedule or the second container depending on an
 * ObservableBoolean flag. Setters mark dirty bits (flag 0x2, clickListener 0x4, orderSchedule 0x8,
 * fragment 0x10, and 0x20 for invalidateAll) and request a rebind. The flag is also observed, so
 * flag.set alone marks bit 0x2. executeBindings applies the visibilities, forwards fragment and
 * orderSchedule into the included binding, attaches the flipper listener on a full rebind, and
 * then executes the included binding. Flipper taps go to whichever clickListener is current.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.home.HomeChannelFragment;
import com.oblalor.android.network.model.home.OrderScheduleModel;
import com.oblalor.android.view.MyGridView;

public class LayoutHomeChannelBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Six binding slots. The view in slot 0 contains one include, layout_order_schedule, whose
        // binding is stored in slot 3.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0,
                new String[]{"layout_order_schedule"},
                new int[]{3},
                new int[]{R.layout.layout_order_schedule});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.channel_list, 4);
        // channel_list (slot 4) and img_cylavik (slot 5) are found by id and are not bound to data
        // here.
        viewIdMap.put(R.id.img_cylavik, 5);
    }

    @NonNull
    public final MyGridView channelList;
    @NonNull
    public final SimpleDraweeView imgCylavik;
    /**
     * Filled from slot 3 and registered through setContainedBinding with this binding as its
     * container. invalidateAll and hasPendingBindings here also pass through to it.
     */
    @Nullable
    public final LayoutOrderScheduleBinding orderScheduleLayout;
    @NonNull
    private final LinearLayout firstContainer;
    @NonNull
    private final LinearLayout secondContainer;
    @NonNull
    public final ViewFlipper flipper;
    /**
     * Created with id 1. Since _internalCallbackOnClick ignores the id, it always forwards to the
     * current clickListener.
     */
    @Nullable
    private final View.OnClickListener flipperClickListener;

    private ObservableBoolean flag;
    private View.OnClickListener clickListener;
    private OrderScheduleModel orderSchedule;
    private HomeChannelFragment fragment;
    /**
     * Bits: 0x1 include changed, 0x2 flag, 0x4 clickListener, 0x8 orderSchedule, 0x10 fragment,
     * 0x20 full rebind.
     */
    private long dirtyFlags = -1L;

    public LayoutHomeChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 2 is the number of observed local fields. Id 0 is the included binding and id 1 is
        // flag, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root,
                6, includedLayouts, viewIdMap);

        channelList = (MyGridView) bindings[4];
        imgCylavik = (SimpleDraweeView) bindings[5];
        orderScheduleLayout = (LayoutOrderScheduleBinding) bindings[3];
        setContainedBinding(orderScheduleLayout);
        firstContainer = (LinearLayout) bindings[0];
        firstContainer.setTag(null);
        secondContainer = (LinearLayout) bindings[1];
        secondContainer.setTag(null);
        flipper = (ViewFlipper) bindings[2];
        flipper.setTag(null);

        setRootTag(root);
        flipperClickListener = new OnClickListener(this, 1);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The include is invalidated as well, so a full rebind also refreshes the order schedule
        // views.
        orderScheduleLayout.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here.
        if (orderScheduleLayout.hasPendingBindings()) {
            return true;
        }
        return false;

    }

    public void setFlag(@Nullable ObservableBoolean flag) {

        // Moves the observer registration under local field id 1 to the new flag. Later flag.set
        // calls then reach onChangeFlag without another setFlag.
        updateRegistration(1, flag);
        this.flag = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();

    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {

        // Not pushed into any view. The flipper's fixed listener reads this field at tap time, so
        // a new value takes effect immediately.
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();

    }

    public void setOrderSchedule(@Nullable OrderScheduleModel orderSchedule) {

        this.orderSchedule = orderSchedule;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();

    }

    public void setFragment(@Nullable HomeChannelFragment fragment) {

        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0:
                return onChangeOrderSchedule((LayoutOrderScheduleBinding) object, fieldId);

            case 1:
                return onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;

    }

    private boolean onChangeOrderSchedule(LayoutOrderScheduleBinding orderScheduleLayout, int fieldId) {

        // Only field id 0 counts as a change. It marks bit 0x1 and returns true so the base class
        // schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {

        // A change to the flag marks bit 0x2, so the next pass recomputes both visibilities. Other
        // field ids return false and are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
            this.dirtyFlags = 0;
        }

        ObservableBoolean flag = this.flag;
        View.OnClickListener clickListener = this.clickListener;
        OrderScheduleModel orderSchedule = this.orderSchedule;
        HomeChannelFragment fragment = this.fragment;
        int secondContainerVisible = 0;
        int orderScheduleLayoutViewVISIBLEViewGONE = 0;

        long _dirtyFlags = dirtyFlags;
        long _tmpv0 = 0;

        // Mask 0x22 matches a flag change or a full rebind.
        if ((_dirtyFlags & 0x22L) != 0) {
            boolean flagValue = false;
            // A null flag reads as false, so the schedule is hidden and the second container is
            // shown.
            if (flag != null) {
                // read flag.get()
                flagValue = flag.get();
            }

            _tmpv0 = dirtyFlags & 0x22L;

            if (_tmpv0 != 0) {
                if (flagValue) {
                    _dirtyFlags = _dirtyFlags | 0x80L;
                    _dirtyFlags = _dirtyFlags | 0x200L;
                } else {
                    _dirtyFlags = _dirtyFlags | 0x40L;
                    _dirtyFlags = _dirtyFlags | 0x100L;
                }
            }
            // The two visibilities are always opposite. Flag true gives secondContainer 8 (GONE)
            // and the schedule root 0. False gives the reverse, so exactly one is visible.
            if (flagValue) {
                secondContainerVisible = 8;
            }
            else {
                secondContainerVisible = 0;
            }
            if (flagValue) {
                orderScheduleLayoutViewVISIBLEViewGONE = 0;
            }
            else {
                orderScheduleLayoutViewVISIBLEViewGONE = 8;
            }
        }

        if ((_dirtyFlags & 0x22L) != 0) {
            this.orderScheduleLayout.getRoot().setVisibility(orderScheduleLayoutViewVISIBLEViewGONE);
            this.secondContainer.setVisibility(secondContainerVisible);
        }
        if ((_dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 matches a fragment change or a full rebind. The include's setter marks its
            // own dirty state, which executeBindingsOn below applies.
            this.orderScheduleLayout.setFragment(fragment);
        }
        if ((_dirtyFlags & 0x28L) != 0) {
            // Mask 0x28 matches an orderSchedule change or a full rebind.
            this.orderScheduleLayout.setOrderSchedule(orderSchedule);
        }
        if ((_dirtyFlags & 0x20L) != 0) {
            this.flipper.setOnClickListener(flipperClickListener);
        }
        // Runs last and on every pass, so the values forwarded above are bound into the include in
        // the same pass.
        executeBindingsOn(orderScheduleLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int i, View v) {
        // clickListener
        final View.OnClickListener onClickListener = this.clickListener;
        final boolean clickListenerNotNull = onClickListener != null;
        // With no clickListener set, a tap on the flipper does nothing.
        if (clickListenerNotNull) {
            onClickListener.onClick(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known id casts and forwards to its setter, throwing ClassCastException on a wrong
        // type. Unknown ids return false.
        if (com.oblalor.android.haoche_c.BR.flag == variableId) {
            setFlag((ObservableBoolean) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.orderSchedule == variableId) {
            setOrderSchedule((OrderScheduleModel) variable);
        }
        else if (com.oblalor.android.haoche_c.BR.fragment == variableId) {
            setFragment((HomeChannelFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
