/*
 * Binds an OrderObservableModel to an order layout. The model's labelMap is drawn into
 * labelContainer through OrderLabelBindingAdapter.bindLabels, firstBoolean decides whether
 * orderLayout is shown, and firstBoolean with secondBoolean decides whether the tips text view is
 * shown. setBuyFragment, setOrderModel and the three observable callbacks mark bits in
 * mDirtyFlags, and executeBindings consumes them and updates only the views those bits affect.
 * Clicks on subscribeText go to the current buy fragment's onSubscribeClick.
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
import com.cylavik.buy.OnlineNativeBuyFragment;
import com.cylavik.buy.generated.callback.OnClickListener;

public class OnlineOrderLayoutBindingImpl extends OnlineOrderLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are registered, so every slot of the five-slot bindings array comes
        // from a bound view.
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    /**
     * Single listener for subscribeText, created once in the constructor. It passes clicks to
     * _internalCallbackOnClick with id 1.
     */
    private final View.OnClickListener mCallback3;

    public OnlineOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnlineOrderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, matching onFieldChange cases 0 to 2. orderLayout is bindings[1],
        // labelContainer is bindings[2], subscribeText is bindings[3] and the tips TextView is
        // bindings[4].
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[4];
        this.mboundView1.setTag(null);
        this.labelContainer.setTag(null);
        this.orderLayout.setTag(null);
        this.subscribeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidate bit. It appears in masks 0xb1, 0xa6 and 0xa2, and by
                // itself decides whether the click listener is attached.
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
        boolean variableSet = true;
        if (BR.selected == variableId) {
            setSelected((boolean) variable);
        }
        else if (BR.buyFragment == variableId) {
            setBuyFragment((OnlineNativeBuyFragment) variable);
        }
        else if (BR.orderModel == variableId) {
            setOrderModel((OrderObservableModel) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            // Returns false for any id other than the four variables listed.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelected(boolean Selected) {
        // Stores the value without marking any dirty bit or requesting a rebind.
        this.mSelected = Selected;
    }
    @Override
    public void setBuyFragment(OnlineNativeBuyFragment BuyFragment) {
        this.mBuyFragment = BuyFragment;
        synchronized(this) {
            // 0x10 is only in mask 0xb1, so a new fragment redraws the labels and leaves the
            // visibilities alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buyFragment);
        super.requestRebind();
    }
    @Override
    public void setOrderModel(OrderObservableModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized(this) {
            // 0x20 is in every view mask (0xb1, 0xa6 and 0xa2), so a new model refreshes the
            // labels, the tips and the order layout.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Stored without requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is labelMap, 1 is firstBoolean and 2 is secondBoolean, matching the
        // updateRegistration calls. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onLabelMapChanged((ObservableMap<String, NValue>) object, fieldId);
            case 1 :
                return onFirstBooleanChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLabelMapChanged(ObservableMap<String, NValue> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstBooleanChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondBooleanChanged(ObservableBoolean object, int fieldId) {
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
            // Copying and zeroing inside the lock keeps a change made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableMap<String, NValue> labelMap = null;
        OnlineNativeBuyFragment buyFragment = mBuyFragment;
        boolean firstBooleanGet = false;
        int orderLayoutVisibility = 0;
        int tipsVisibility = 0;
        OrderObservableModel orderModel = mOrderModel;
        boolean secondBooleanGet = false;

        // 0xb7 is the union of the view masks tested below.
        if ((dirtyFlags & 0xb7L) != 0) {

            // 0xb1 covers labelMap, buyFragment, orderModel or all. labelMap stays null outside
            // this branch, but it is only used under the same mask.
            if ((dirtyFlags & 0xb1L) != 0) {
                labelMap = ((orderModel != null) ? orderModel.labelMap : null);
                updateRegistration(0, labelMap);
            }

            // 0xa6 covers firstBoolean, secondBoolean, orderModel or all. 0x200 records
            // firstBoolean as true, which controls whether secondBoolean is read.
            if ((dirtyFlags & 0xa6L) != 0) {
                    ObservableBoolean firstBoolean = (orderModel != null) ? orderModel.firstBoolean : null;
                    updateRegistration(1, firstBoolean);

                    if (firstBoolean != null) {
                        firstBooleanGet = firstBoolean.get();
                    }
                if((dirtyFlags & 0xa6L) != 0) {
                    if(firstBooleanGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(firstBooleanGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0xa2 covers firstBoolean, orderModel or all. orderLayout is hidden when
                // firstBoolean is false or missing, and otherwise keeps 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xa2L) != 0 && !firstBooleanGet) {
                    orderLayoutVisibility = View.GONE;
                }
            }
        }
        // secondBoolean is only read while firstBoolean is set
        if ((dirtyFlags & 0x200L) != 0) {
                ObservableBoolean secondBoolean = (orderModel != null) ? orderModel.secondBoolean : null;
                updateRegistration(2, secondBoolean);

                if (secondBoolean != null) {
                    secondBooleanGet = secondBoolean.get();
                }
        }
        // Example: firstBoolean true and secondBoolean false sets 0x200, reads false and hides the
        // tips view. firstBoolean false skips the read and also hides it.
        if ((dirtyFlags & 0xa6L) != 0) {
            if (!firstBooleanGet) {
                secondBooleanGet = false;
            }
            if((dirtyFlags & 0xa6L) != 0) {
                if(secondBooleanGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if (!secondBooleanGet) {
                tipsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xa6L) != 0) {
            this.mboundView1.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            OrderLabelBindingAdapter.bindLabels(this.labelContainer, labelMap, buyFragment, orderModel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.orderLayout.setVisibility(orderLayoutVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on full invalidation, because mCallback3 never changes.
            this.subscribeText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int variableId, View callbackArg_0) {
        // mBuyFragment is read when the click happens, so the fragment set at that moment is
        // called. With no fragment the click does nothing, and variableId is not read.
        OnlineNativeBuyFragment buyFragment = mBuyFragment;

        if (buyFragment != null) {
            buyFragment.onSubscribeClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
