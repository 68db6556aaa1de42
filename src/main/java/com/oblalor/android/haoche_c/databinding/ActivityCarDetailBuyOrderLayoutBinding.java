/*
 * Data binding for a car buy-order screen. The root includes error_layout, and the container in
 * slot 2 includes the car-info and order-info modules. Two variables exist. checkedFlag switches
 * visibility between the agreement CheckBox and the agreement tip text. clickListener receives
 * clicks on tvSubmit through a generated callback. dirtyFlags bits are 0x1, 0x2 and 0x4 for
 * changes in carInfo, error and orderInfo, 0x8 for the listener, 0x10 for checkedFlag and 0x20 for
 * full invalidation. Each include is invalidated, checked and executed together with this binding.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.ScrollViewWithScrollListener;
import com.cylavik.pay.R;

public class ActivityCarDetailBuyOrderLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * 15 slots. Slot 0 includes error_layout at 8, and slot 2 includes the two order modules at 9
     * and 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        INCLUDES.setIncludes(0, new String[]{"error_layout"}, new int[]{8}, new int[]{R.layout.error_layout});
        // Both modules sit under checkboxContainer (slot 2), and their bindings land at slots 9
        // and 10 in the order listed.
        INCLUDES.setIncludes(2, new String[]{"layout_module_car_buy_order_carinfo", "layout_module_car_buy_order_info"}, new int[]{9, 10}, new int[]{com.oblalor.android.haoche_c.R.layout.layout_module_car_buy_order_carinfo, com.oblalor.android.haoche_c.R.layout.layout_module_car_buy_order_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cylavik.home.R.id.loading_layout, 6);
        sViewsWithIds.put(com.cylavik.home.R.id.title_bar, 7);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.buy_order_scroll, 11);
        sViewsWithIds.put(com.cylavik.home.R.id.view_module_service_assurance, 12);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.title_shadow, 13);
        sViewsWithIds.put(com.oblalor.android.haoche_c.R.id.layout_buy_order_bottom, 14);
    }

    public final ScrollViewWithScrollListener buyOrderScroll;
    @Nullable
    public final LayoutModuleCarBuyOrderCarinfoBinding carInfoLayout;
    @NonNull
    private final LinearLayout checkboxContainer;
    public final CheckBox cbAgreement;
    @Nullable
    public final ErrorLayoutBinding errorLayout;
    public final LinearLayout layoutBuyOrderBottom;
    @Nullable
    public final View loadingLayout;
    @Nullable
    public final LayoutModuleCarBuyOrderInfoBinding orderInfoLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final FrameLayout serviceAssuranceLayout;
    @Nullable
    public final View titleBar;
    @NonNull
    public final View titleShadow;
    public final TextView tvAgreementTip;
    @NonNull
    public final TextView tvSubmit;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = -1;
    /**
     * Read at click time by _internalCallbackOnClick rather than at bind time, so swapping it
     * takes effect on the next click.
     */
    @Nullable
    private View.OnClickListener clickListener;
    @Nullable
    private boolean checkedFlag;
    /**
     * Created once with source id 1. It routes tvSubmit clicks back into _internalCallbackOnClick.
     */
    private final View.OnClickListener callback;

    public ActivityCarDetailBuyOrderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: carInfoLayout as 0, errorLayout as 1 and orderInfoLayout as
        // 2, matching onFieldChange.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit.setTag(null);
        this.carInfoLayout = (LayoutModuleCarBuyOrderCarinfoBinding) bindings[9];
        setContainedBinding(this.carInfoLayout);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.orderInfoLayout = (LayoutModuleCarBuyOrderInfoBinding) bindings[10];
        setContainedBinding(this.orderInfoLayout);
        this.buyOrderScroll = (ScrollViewWithScrollListener) bindings[11];
        this.errorLayout = (ErrorLayoutBinding) bindings[8];
        setContainedBinding(this.errorLayout);
        this.layoutBuyOrderBottom = (LinearLayout) bindings[14];
        this.loadingLayout = (View) bindings[6];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.checkboxContainer = (LinearLayout) bindings[2];
        this.checkboxContainer.setTag(null);
        this.cbAgreement = (CheckBox) bindings[4];
        this.cbAgreement.setTag(null);
        this.titleBar = (View) bindings[7];
        this.titleShadow = (View) bindings[13];
        this.tvAgreementTip = (TextView) bindings[3];
        this.tvAgreementTip.setTag(null);
        this.serviceAssuranceLayout = (FrameLayout) bindings[12];
        setRootTag(root);
        // Assigned before invalidateAll, so the field is set when the first bind pass attaches it
        // to tvSubmit.
        this.callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20. It falls inside the 0x30 mask, so the first pass applies both the
            // listener and the visibilities.
            dirtyFlags = 32;
        }
        // Cascades to all three included bindings.
        errorLayout.invalidateAll();
        carInfoLayout.invalidateAll();
        orderInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (carInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (orderInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets 0x8, but no mask in executeBindings tests that bit. The listener is only picked up when
     * a click happens.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    /**
     * Sets 0x10 so the next pass recomputes visibilities. setVariable does not route to this
     * setter, so it must be called directly.
     */
    public void setCheckedFlag(boolean CheckedFlag) {
        this.checkedFlag = CheckedFlag;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the constructor's registration order: 0 for carInfo, 1 for errorLayout
        // and 2 for orderInfo.
        switch (localFieldId) {
            case 0:
                return onChangeCarInfoLayout((com.oblalor.android.haoche_c.databinding.LayoutModuleCarBuyOrderCarinfoBinding) object, fieldId);
            case 1:
                return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
            case 2:
                return onChangeOrderInfoLayout((com.oblalor.android.haoche_c.databinding.LayoutModuleCarBuyOrderInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCarInfoLayout(LayoutModuleCarBuyOrderCarinfoBinding CarInfoLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the child changed as a whole. The bit only marks pending work.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderInfoLayout(LayoutModuleCarBuyOrderInfoBinding OrderInfoLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        int agreementTipVisibility = 0;
        boolean checkedFlag = this.checkedFlag;
        int cbAgreementVisibility = 0;

        // 0x30 covers a checkedFlag change (0x10) or full invalidation (0x20). With true,
        // cbAgreement becomes VISIBLE and the tip GONE. With false, the reverse.
        if ((dirtyFlags & 0x30) != 0) {
            if((dirtyFlags & 0x30) != 0) {
                if (checkedFlag) {
                    // These high bits record on the local copy which branch applies. The
                    // this.dirtyFlags field is not touched.
                    dirtyFlags |= 0x80;
                    dirtyFlags |= 0x200;
                } else {
                    dirtyFlags |= 0x40;
                    dirtyFlags |= 0x100;
                }
            }


                agreementTipVisibility = checkedFlag ? View.GONE : View.VISIBLE;
                cbAgreementVisibility = checkedFlag ? View.VISIBLE : View.GONE;
        }
        // The callback is final, so it only needs attaching on full invalidation.
        if ((dirtyFlags & 0x20) != 0) {

            this.tvSubmit.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x30) != 0) {

            this.cbAgreement.setVisibility(cbAgreementVisibility);
            this.tvAgreementTip.setVisibility(agreementTipVisibility);
        }
        // Children run after this binding's own views are updated.
        executeBindingsOn(errorLayout);
        executeBindingsOn(carInfoLayout);
        executeBindingsOn(orderInfoLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is not checked because tvSubmit's callback (id 1) is the only one. Clicks with
        // no listener set are ignored.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean hasClickListener = false;


        hasClickListener = (clickListener) != (null);
        if (hasClickListener) {


            clickListener.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only clickListener is accepted. Any other id, including one meant for checkedFlag,
        // returns false.
        if (com.oblalor.android.haoche_c.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
