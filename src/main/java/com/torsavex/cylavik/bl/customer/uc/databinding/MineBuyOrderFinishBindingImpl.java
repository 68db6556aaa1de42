/*
 * Fills the order-finished card from two nullable models and routes clicks on four of its parts to
 * one caller-supplied listener. Each setter stores its value, sets a dirty bit under the lock and
 * requests a rebind. executeBindings takes and clears the bits, derives texts and visibilities
 * only for the groups whose bits are set, and writes them to the views. Car details (bit 0x4) and
 * mail-node details (bit 0x8) are handled independently, and each also runs on a full refresh (bit
 * 0x10), which is the only case that attaches the click callbacks. The four callbacks funnel into
 * _internalCallbackOnClick, which forwards each click to whatever listener is current when the
 * click arrives.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineBuyOrderFinishBindingImpl extends MineBuyOrderFinishBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. divider_small_shape has no bound expression and is found
        // by its id, landing in slot 12 of the 13.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider_small_shape, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public MineBuyOrderFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineBuyOrderFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slot 0 is the root
        // LinearLayout, slots 1 to 11 are the bound views and slot 12 is the divider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.flLine.setTag(null);
        this.ivCarIcon.setTag(null);
        this.llCarInfo.setTag(null);
        this.llMailTitleFinish.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlOrderFinish.setTag(null);
        this.tvCarPrice.setTag(null);
        this.tvCarTitle.setTag(null);
        this.tvMailDay.setTag(null);
        this.tvMailMsgFinish.setTag(null);
        this.tvMailSendFinish.setTag(null);
        this.tvMailTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 2);
        // Each callback carries a fixed source id from 1 to 4 and calls back into
        // _internalCallbackOnClick on this object.
        mCallback3 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 4);
        // Sets only the full-refresh bit, so the first pass fills every group and attaches the
        // four callbacks built above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10, the full-refresh bit contained in every mask that
                // executeBindings tests (0x14, 0x18 and 0x10).
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false.
        if (BR.newCarOrderModel == variableId) {
            setNewCarOrderModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.carInfo == variableId) {
            setCarInfo((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo) variable);
        }
        else if (BR.subOrderNodeModel == variableId) {
            setSubOrderNodeModel((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel) {
        // Only the field is written; no dirty bit is set, no change is notified and no rebind is
        // requested.
        this.mNewCarOrderModel = NewCarOrderModel;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x2 is in none of the masks that executeBindings tests, so no view is rewritten. The
        // callbacks already attached read mClickListener when a click arrives, so the new listener
        // still takes effect.
        this.mClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo CarInfo) {
        // Bit 0x4 falls inside mask 0x14, so the next pass refreshes the car icon, title, price
        // and the llCarInfo visibility.
        this.mCarInfo = CarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel) {
        // Bit 0x8 falls inside mask 0x18, so the next pass refreshes every mail-node text and
        // visibility.
        this.mSubOrderNodeModel = SubOrderNodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subOrderNodeModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is never
        // a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock lets a setter running during the
        // pass leave its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carInfoCarTitle = null;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo carInfo = mCarInfo;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel = mSubOrderNodeModel;
        int carInfoVisibility = 0;
        java.lang.String carInfoImg = null;
        int subSendFinishNodeVisibility = 0;
        boolean subNodeActionTitleIsEmpty = false;
        java.lang.String carInfoPriceString = null;
        java.lang.String subOrderModelSubNodeDesc = null;
        java.lang.String subOrderModelSubNodeTitle = null;
        int subNodeDescVisibility = 0;
        java.lang.String subOrderModelSubNodeActionTitle = null;
        boolean carInfoIsNull = false;
        java.lang.String subOrderModelLastUpdate = null;
        boolean subOrderModelIsNull = false;

        // This is the car group. Fields are read only from a non-null carInfo; with null, the
        // title, image and price stay null and the whole llCarInfo row is hidden. For example,
        // setCarInfo(null) sets 0x4; 0x4 & 0x14 is nonzero and carInfoIsNull is true, so
        // carInfoVisibility is View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            if (carInfo != null) {
                // read carInfo.carTitle
                carInfoCarTitle = carInfo.carTitle;
                // read carInfo.img
                carInfoImg = carInfo.img;
                // read carInfo.priceString
                carInfoPriceString = carInfo.priceString;
            }
            // read carInfo == null
            carInfoIsNull = (carInfo) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(carInfoIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read carInfo == null ? View.GONE : View.VISIBLE
            carInfoVisibility = carInfoIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // This is the mail-node group. getNodeActionTitle() is called once, and its result is
        // reused for both the text and the emptiness test.
        if ((dirtyFlags & 0x18L) != 0) {
            if (subOrderNodeModel != null) {
                // read subOrderNodeModel.lastUpdate
                subOrderModelLastUpdate = subOrderNodeModel.lastUpdate;
                // read subOrderNodeModel.getNodeActionTitle()
                subOrderModelSubNodeActionTitle = subOrderNodeModel.getNodeActionTitle();
                // read subOrderNodeModel.subNodeDesc
                subOrderModelSubNodeDesc = subOrderNodeModel.subNodeDesc;
                // read subOrderNodeModel.subNodeTitle
                subOrderModelSubNodeTitle = subOrderNodeModel.subNodeTitle;
            }
            // read subOrderNodeModel == null
            subOrderModelIsNull = (subOrderNodeModel) == (null);
            if((dirtyFlags & 0x18L) != 0) {
                if(subOrderModelIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle())
            subNodeActionTitleIsEmpty = TextUtils.isEmpty(subOrderModelSubNodeActionTitle);
            // read subOrderNodeModel == null ? View.GONE : View.VISIBLE
            subSendFinishNodeVisibility = subOrderModelIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // TextUtils.isEmpty treats a null title and a zero-length title alike, so either a
            // null model, which leaves the action title null, or a blank action title hides
            // tvMailSendFinish.
            if((dirtyFlags & 0x18L) != 0) {
                if(subNodeActionTitleIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle()) ? View.GONE : View.VISIBLE
            subNodeDescVisibility = subNodeActionTitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // flLine, llMailTitleFinish and tvMailMsgFinish share subSendFinishNodeVisibility, while
        // tvMailSendFinish follows the separate action-title test. All four texts are written even
        // when the model is null, in which case they receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.flLine.setVisibility(subSendFinishNodeVisibility);
            this.llMailTitleFinish.setVisibility(subSendFinishNodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailDay, subOrderModelLastUpdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailMsgFinish, subOrderModelSubNodeDesc);
            this.tvMailMsgFinish.setVisibility(subSendFinishNodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailSendFinish, subOrderModelSubNodeActionTitle);
            this.tvMailSendFinish.setVisibility(subNodeDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailTitle, subOrderModelSubNodeTitle);
        }
        // Callbacks are attached only on a full refresh; they are the same objects for the life of
        // the binding, so later setter calls never need to reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.llMailTitleFinish.setOnClickListener(mCallback2);
            this.rlOrderFinish.setOnClickListener(mCallback1);
            this.tvMailMsgFinish.setOnClickListener(mCallback3);
            this.tvMailSendFinish.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on every car change, so a null carInfo passes a null image to the adapter while
            // the row around it is hidden.
            com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter.bindSrcWithCarId(this.ivCarIcon, carInfoImg, 0, null, null);
            this.llCarInfo.setVisibility(carInfoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarPrice, carInfoPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarTitle, carInfoCarTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 4 all take the same path, so all four clickable parts report to the one
        // listener, with the clicked view as the argument.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;


                // The field is read once into a local, so the null test and the call use the same
                // reference; with no listener set, a click does nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): carInfo
        flag 3 (0x8L): subOrderNodeModel
        flag 4 (0x10L): null
        flag 5 (0x20L): TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle()) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle()) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): carInfo == null ? View.GONE : View.VISIBLE
        flag 8 (0x100L): carInfo == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): subOrderNodeModel == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): subOrderNodeModel == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
