/*
 * Binds an order panel to an OrderObservableModel and a fragment. Setters and watched observable
 * fields set bits in mDirtyFlags and request a rebind; executeBindings takes and clears those bits
 * under a lock and updates only the views those bits affect. The label map feeds filterLayout
 * through OrderLabelBindingAdapter, hasSelectedLabels shows or hides sortLayout, and mboundView4
 * shows only when hasSelectedLabels and showOrderTips are both true. A click on confirmView
 * reaches the fragment through callback id 1.
 */
package com.cylavik.buy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.oblalor.android.network.model.options.NValue;
import com.cylavik.buy.BR;
import com.cylavik.buy.NewNativeBuyFragment;
import com.cylavik.buy.generated.callback.OnClickListener;

public class NewOrderLayoutBindingImpl extends NewOrderLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    // listeners
    private final View.OnClickListener mCallback1;

    public NewOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 is the root, 1 sortLayout, 2 filterLayout, 3 confirmView and 4
        // mboundView4, which is what the private constructor's casts expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots, used by updateRegistration ids 0 to 2 and dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found these views by their tags. Once the views are held in fields the tags
        // are cleared, and setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.filterLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.confirmView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidateAll replaces the field's all-ones start value with 0x80, so the first pass
        // runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 falls inside the masks 0xb7, 0xb1, 0xa6 and 0xa2 and is tested alone for
                // the click wiring, so assigning it by itself forces a full pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. A null for BR.selected fails on unboxing, and a value of the
        // wrong type fails its cast.
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NewNativeBuyFragment) variable);
        }
        else if (BR.orderModel == variableId) {
            setOrderModel((OrderObservableModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(NewNativeBuyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x10 falls only under masks 0xb7 and 0xb1, so a new fragment reruns
            // bindSelectedLabels. Clicks read mFragment directly and need no rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setOrderModel(OrderObservableModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            // 0x20 is in all four model masks (0xb7, 0xb1, 0xa6, 0xa2), so a new model re-reads
            // and re-registers all three observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // This setter only stores the value: executeBindings never reads mClickListener, so no
        // dirty bit is set and no rebind is requested.
        this.mClickListener = ClickListener;
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModelLabelOptions((ObservableMap<String, NValue>) object, fieldId);
            case 1 :
                return onChangeOrderModelHasSelectedLabels((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOrderModelShowOrderTips((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderModelLabelOptions(ObservableMap<String, NValue> OrderModelLabelOptions, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderModelHasSelectedLabels(ObservableBoolean OrderModelHasSelectedLabels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderModelShowOrderTips(ObservableBoolean OrderModelShowOrderTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so changes made during this pass set
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewNativeBuyFragment fragment = mFragment;
        OrderObservableModel orderModel = mOrderModel;
        ObservableMap<String, NValue> orderModelLabelOptions = null;
        ObservableBoolean orderModelHasSelectedLabels = null;
        ObservableBoolean orderModelShowOrderTips = null;
        boolean orderModelHasSelectedLabelsGet = false;
        boolean orderModelShowOrderTipsGet = false;
        int orderModelHasSelectedLabelsViewVISIBLEViewGONE = 0;
        int orderModelShowOrderTipsViewVISIBLEViewGONE = 0;

        // 0xb7 is the union of every bit that can be set here (0x1, 0x2, 0x4, 0x10, 0x20, 0x80),
        // so this block is skipped only on an empty pass.
        if ((dirtyFlags & 0xb7L) != 0) {
            if ((dirtyFlags & 0xb1L) != 0) {
                if (orderModel != null) {
                    // read OrderModel.labelOptions
                    orderModelLabelOptions = orderModel.labelOptions;
                }
                // updateRegistration stops watching any map previously held in slot 0 and starts
                // watching this one. With a null model it passes null, which leaves the slot
                // unwatched.
                updateRegistration(0, orderModelLabelOptions);
            }
            if ((dirtyFlags & 0xa6L) != 0) {
                if (orderModel != null) {
                    // read OrderModel.hasSelectedLabels
                    orderModelHasSelectedLabels = orderModel.hasSelectedLabels;
                }
                updateRegistration(1, orderModelHasSelectedLabels);

                if (orderModelHasSelectedLabels != null) {
                    // read OrderModel.hasSelectedLabels.get()
                    orderModelHasSelectedLabelsGet = orderModelHasSelectedLabels.get();
                }
                if (orderModelHasSelectedLabelsGet) {
                        // 0x200 in the local copy records that labels are selected; the next block
                        // reads showOrderTips only in that case.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (orderModelHasSelectedLabelsGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // Example: hasSelectedLabels true gives View.VISIBLE for sortLayout. False, or
                    // a null model or field, gives View.GONE because the flag defaults to false.
                    orderModelHasSelectedLabelsViewVISIBLEViewGONE = ((orderModelHasSelectedLabelsGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (orderModel != null) {
                // read OrderModel.showOrderTips
                orderModelShowOrderTips = orderModel.showOrderTips;
            }
            updateRegistration(2, orderModelShowOrderTips);

            if (orderModelShowOrderTips != null) {
                // read OrderModel.showOrderTips.get()
                orderModelShowOrderTipsGet = orderModelShowOrderTips.get();
            }
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            // the tips only show while labels are selected
            if (!orderModelHasSelectedLabelsGet) {
                orderModelShowOrderTipsGet = false;
            }
            if (orderModelShowOrderTipsGet) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // Example: labels selected with showOrderTips true gives VISIBLE. Labels selected with
            // tips false, or no labels with tips true, gives GONE.
            orderModelShowOrderTipsViewVISIBLEViewGONE = ((orderModelShowOrderTipsGet) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xa6L) != 0) {
            this.mboundView4.setVisibility(orderModelShowOrderTipsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            // This runs when the label map, the fragment or the model changes, or on a full pass.
            // With a null model the adapter receives a null map.
            OrderLabelBindingAdapter.bindSelectedLabels(this.filterLayout, orderModelLabelOptions, fragment, orderModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // Mask 0xa2 leaves out the showOrderTips bit, so a change to the tips alone does not
            // touch the sort row.
            this.sortLayout.setVisibility(orderModelHasSelectedLabelsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.confirmView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceView, View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        NewNativeBuyFragment fragment = mFragment;

        // mFragment is read at click time, so a fragment set after binding receives clicks without
        // a rebind; a null fragment makes the click do nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onSubscribeClick();
        }
    }
    // pending rebind flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
