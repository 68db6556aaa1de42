/*
 * Binds an order card layout: a tips block filled from a BuyCarTips value and a node block filled
 * from a SubOrderNodeModel, plus four clickable views that all forward to one shared
 * View.OnClickListener. Each setter that matters stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock and rewrites
 * only the views whose source bit is set. Higher bits are set on a local copy only, to record
 * which branch of each visibility test was taken. Clicks pass through callback objects built once
 * in the constructor, which read the listener at click time.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineBuyOrderGoingBindingImpl extends MineBuyOrderGoingBinding implements com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so there are no nested bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four ids put below are views located by id; each number is that view's slot in the
     * 13-entry bindings array handed to the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_order_other, 9);
        sViewsWithIds.put(R.id.fl_node_list, 10);
        sViewsWithIds.put(R.id.gray_line, 11);
        sViewsWithIds.put(R.id.ll_node_list, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * executeBindings writes the tips title into mboundView3 and the tips detail string into this
     * view.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    /**
     * mapBindings walks root once and fills a 13-slot array of views, which the private
     * constructor then casts into the base class fields and the private ones here.
     */
    public MineBuyOrderGoingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MineBuyOrderGoingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag drops the binding marker left on the view once mapBindings has located
        // it.
        this.llGoingLayout.setTag(null);
        this.llGoingTips.setTag(null);
        this.llMailTitleGoing.setTag(null);
        // The private text view in slot 2 is kept as mboundView3 and the one in slot 3 as
        // mboundView4.
        this.mboundView3 = (android.widget.TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[3];
        this.mboundView4.setTag(null);
        this.tvMailDay.setTag(null);
        this.tvMailMsgGoing.setTag(null);
        this.tvMailSendGoing.setTag(null);
        this.tvMailTitle.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can later be looked up
        // from that view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.torsavex.cylavik.bl.customer.uc.generated.callback.OnClickListener(this, 1);
        // The -1L field initializer is replaced here by the single 0x20 bit, so the first
        // executeBindings pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any per-variable bits set earlier are discarded; 0x20 alone
        // satisfies each source mask tested in executeBindings (0x28, 0x30 and 0x20).
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x2 from the click listener even though
        // that bit gates no work.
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
        // Each matching id goes to the typed setter through an unchecked cast, so a value of the
        // wrong type throws ClassCastException; an id that matches none of the five returns false.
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
        else if (BR.buyCarTips == variableId) {
            setBuyCarTips((com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewCarOrderModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.NewCarOrderModel NewCarOrderModel) {
        // Only stored: no dirty bit is set and no rebind requested, and executeBindings never
        // reads mNewCarOrderModel, so a new value leaves the views as they are.
        this.mNewCarOrderModel = NewCarOrderModel;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the click callbacks read mOnClickListener
            // when a click happens, so a new listener applies from the next click even before a
            // rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setCarInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.OrderCarInfo CarInfo) {
        // Like setNewCarOrderModel, this only stores the value; executeBindings does not read
        // mCarInfo.
        this.mCarInfo = CarInfo;
    }
    @Override
    public void setSubOrderNodeModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel SubOrderNodeModel) {
        this.mSubOrderNodeModel = SubOrderNodeModel;
        synchronized(this) {
            // Bit 0x8 selects the node section, which executeBindings tests with the mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subOrderNodeModel);
        super.requestRebind();
    }
    @Override
    public void setBuyCarTips(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips BuyCarTips) {
        this.mBuyCarTips = BuyCarTips;
        synchronized(this) {
            // Bit 0x10 selects the tips section, which executeBindings tests with the mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.buyCarTips);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked local fields there is no field change to react to.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subOrderNodeModelLastUpdate = null;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.SubOrderNodeModel subOrderNodeModel = mSubOrderNodeModel;
        com.torsavex.cylavik.bl.customer.uc.mine.order.model.OrderCardInfoModel.BuyCarTips buyCarTips = mBuyCarTips;
        java.lang.String subOrderNodeModelGetNodeActionTitle = null;
        int subOrderNodeModelJavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String buyCarTipsDetailTipString = null;
        int buyCarTipsHiddenViewGONEViewVISIBLE = 0;
        java.lang.String subOrderNodeModelSubNodeDesc = null;
        java.lang.String subOrderNodeModelSubNodeTitle = null;
        java.lang.String buyCarTipsTitle = null;
        int TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitleViewGONEViewVISIBLE = 0;
        boolean buyCarTipsJavaLangObjectNull = false;
        boolean TextUtilsIsEmptyBuyCarTipsTitle = false;
        boolean buyCarTipsHidden = false;
        boolean subOrderNodeModelJavaLangObjectNull = false;
        boolean TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitle = false;

        // Runs when the node model changed or on a full refresh. With a null model every string
        // stays null, the title row and message become GONE, and the action title counts as empty,
        // so the send view is GONE too.
        if ((dirtyFlags & 0x28L) != 0) {



                    if (subOrderNodeModel != null) {
                        // read subOrderNodeModel.lastUpdate
                        subOrderNodeModelLastUpdate = subOrderNodeModel.lastUpdate;
                        // read subOrderNodeModel.getNodeActionTitle()
                        subOrderNodeModelGetNodeActionTitle = subOrderNodeModel.getNodeActionTitle();
                        // read subOrderNodeModel.subNodeDesc
                        subOrderNodeModelSubNodeDesc = subOrderNodeModel.subNodeDesc;
                        // read subOrderNodeModel.subNodeTitle
                        subOrderNodeModelSubNodeTitle = subOrderNodeModel.subNodeTitle;
                    }


                    // read subOrderNodeModel == null
                    subOrderNodeModelJavaLangObjectNull = (subOrderNodeModel) == (null);
                // Bits 0x2000 (model null) and 0x1000 (model present) are added to the local copy
                // only and record which branch the null test took.
                if((dirtyFlags & 0x28L) != 0) {
                    if(subOrderNodeModelJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle())
                    TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitle = android.text.TextUtils.isEmpty(subOrderNodeModelGetNodeActionTitle);
                    // read subOrderNodeModel == null ? View.GONE : View.VISIBLE
                    subOrderNodeModelJavaLangObjectNullViewGONEViewVISIBLE = ((subOrderNodeModelJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x28L) != 0) {
                    if(TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitle) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read TextUtils.isEmpty(subOrderNodeModel.getNodeActionTitle()) ? View.GONE : View.VISIBLE
                    TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitleViewGONEViewVISIBLE = ((TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

        // Tips section, run on bit 0x10 or 0x20; title and detail are read only from a non-null
        // tips object and otherwise stay null.
        if ((dirtyFlags & 0x30L) != 0) {



                    if (buyCarTips != null) {
                        // read buyCarTips.getDetailTipString()
                        buyCarTipsDetailTipString = buyCarTips.getDetailTipString();
                        // read buyCarTips.getTitle()
                        buyCarTipsTitle = buyCarTips.getTitle();
                    }


                    // read buyCarTips == null
                    buyCarTipsJavaLangObjectNull = (buyCarTips) == (null);
                // Local bit 0x400 marks a non-null tips object and is the one branch bit this
                // method tests again, to decide whether the title's emptiness must be computed.
                if((dirtyFlags & 0x30L) != 0) {
                    if(buyCarTipsJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

        // Computed only when tips is non-null; for null tips this stays false, and the null check
        // below decides instead.
        if ((dirtyFlags & 0x400L) != 0) {
                // read TextUtils.isEmpty(buyCarTips.getTitle())
                TextUtilsIsEmptyBuyCarTipsTitle = android.text.TextUtils.isEmpty(buyCarTipsTitle);
        }

        // Hidden is true when tips is null or its title is empty. For example, a title of "A"
        // gives hidden false, local bit 0x100 and VISIBLE; null tips give hidden true, bit 0x200
        // and GONE.
        if ((dirtyFlags & 0x30L) != 0) {

                // read buyCarTips == null ? true : TextUtils.isEmpty(buyCarTips.getTitle())
                buyCarTipsHidden = ((buyCarTipsJavaLangObjectNull) ? (true) : (TextUtilsIsEmptyBuyCarTipsTitle));
            if((dirtyFlags & 0x30L) != 0) {
                if(buyCarTipsHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read buyCarTips == null ? true : TextUtils.isEmpty(buyCarTips.getTitle()) ? View.GONE : View.VISIBLE
                buyCarTipsHiddenViewGONEViewVISIBLE = ((buyCarTipsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Listeners are attached only on a full refresh because the four callback objects never
        // change; the listener behind them is looked up on each click.
        if ((dirtyFlags & 0x20L) != 0) {

            // Source ids by view: llGoingTips 1, llMailTitleGoing 2, tvMailMsgGoing 3,
            // tvMailSendGoing 4.
            this.llGoingTips.setOnClickListener(mCallback12);
            this.llMailTitleGoing.setOnClickListener(mCallback13);
            this.tvMailMsgGoing.setOnClickListener(mCallback14);
            this.tvMailSendGoing.setOnClickListener(mCallback15);
        }
        // llGoingTips hides when tips is null or its title is empty, yet the title and detail
        // strings are still written into its two text views either way.
        if ((dirtyFlags & 0x30L) != 0) {

            this.llGoingTips.setVisibility(buyCarTipsHiddenViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, buyCarTipsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, buyCarTipsDetailTipString);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The title row and the message share one visibility, GONE only when the model is
            // null, while tvMailSendGoing follows its own test on the action title.
            this.llMailTitleGoing.setVisibility(subOrderNodeModelJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailDay, subOrderNodeModelLastUpdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailMsgGoing, subOrderNodeModelSubNodeDesc);
            this.tvMailMsgGoing.setVisibility(subOrderNodeModelJavaLangObjectNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailSendGoing, subOrderNodeModelGetNodeActionTitle);
            this.tvMailSendGoing.setVisibility(TextUtilsIsEmptySubOrderNodeModelGetNodeActionTitleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMailTitle, subOrderNodeModelSubNodeTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Every source id forwards the clicked view to the same listener, so that listener has to
        // tell the four views apart by its View argument; ids outside 1 to 4 do nothing.
        switch(sourceId) {
            case 4: {
                onClickListenerJavaLangObjectNull = onClickListener != null;
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 2: {
                onClickListenerJavaLangObjectNull = onClickListener != null;
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 3: {
                onClickListenerJavaLangObjectNull = onClickListener != null;
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
            }
            break;
            case 1: {
                onClickListenerJavaLangObjectNull = onClickListener != null;
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
            }
            break;
        }
    }
}
