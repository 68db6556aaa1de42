/*
 * Binds the order layout to car info, a node action, a sub-node model, several texts and a click
 * listener. Each tracked setter ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings swaps the flags out under the lock, derives visibility values and writes only
 * the view groups whose mask intersects those flags. Every mask includes 0x400, the bit
 * invalidateAll sets, so a full invalidation rewrites every group and attaches the three click
 * callbacks. Taps on the node layout, the description and the title all reach onItemClick, which
 * forwards them to the listener set at tap time.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutMineOrderDealedBindingImpl extends LayoutMineOrderDealedBinding  implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are located by id into slots 14 to 17 of the bindings array; slots 0 to
        // 13 are filled from binding tags.
        sViewsWithIds.put(R.id.layout_new_order_title1, 14);
        sViewsWithIds.put(R.id.layout_order_content, 15);
        sViewsWithIds.put(R.id.divider_small_shape, 16);
        sViewsWithIds.put(R.id.tv_arrow, 17);
    }
    /**
     * Bits: 0x1 carInfo, 0x2 nodeAction, 0x4 subNodeModel, 0x10 description, 0x20 statusText, 0x40
     * clickListener, 0x80 subtitle, 0x400 full rebind. Bits from 0x800 up are set only inside
     * executeBindings, to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.TextView subNodeTitleText;
    /**
     * This view and its neighbours exist only in this class, not in the base, and are cast from
     * bindings slots 8 to 12 in the constructor.
     */
    @NonNull
    private final android.widget.TextView lastUpdateText;
    @NonNull
    private final android.widget.TextView subNodeDescText;
    @NonNull
    private final android.widget.FrameLayout subNodeFrame;
    @NonNull
    private final android.widget.LinearLayout subNodeLayout;
    // listeners
    private final android.view.View.OnClickListener descriptionClickCallback;
    private final android.view.View.OnClickListener titleClickCallback;
    /**
     * Ids 2, 3 and 1 route description, title and node-layout taps to the matching cases in
     * onItemClick.
     */
    private final android.view.View.OnClickListener nodeClickCallback;

    public LayoutMineOrderDealedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 18 slots because the highest index used is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutMineOrderDealedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // nodeLayout comes from slot 0, the root view, so the node click callback is attached to
        // the whole layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.carImage.setTag(null);
        this.nodeLayout.setTag(null);
        // The private views are cast and assigned here because the base constructor does not take
        // them.
        this.subNodeTitleText = (android.widget.TextView) bindings[10];
        this.subNodeTitleText.setTag(null);
        this.lastUpdateText = (android.widget.TextView) bindings[11];
        this.lastUpdateText.setTag(null);
        this.subNodeDescText = (android.widget.TextView) bindings[12];
        this.subNodeDescText.setTag(null);
        this.subNodeFrame = (android.widget.FrameLayout) bindings[8];
        this.subNodeFrame.setTag(null);
        this.subNodeLayout = (android.widget.LinearLayout) bindings[9];
        this.subNodeLayout.setTag(null);
        this.carTitleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.statusView.setTag(null);
        this.priceText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        descriptionClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 2);
        titleClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 3);
        nodeClickCallback = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        // Runs last so the callbacks already exist when the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 on its own replaces the initial -1; because every guard mask
                // contains 0x400, the next pass rebinds all groups.
                mDirtyFlags = 0x400L;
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
        // Ten variable ids are recognised. tipText, nodeModel and extraText are stored, but
        // executeBindings reads none of them.
        boolean variableSet = true;
        if (BR.carInfo == variableId) {
            setCarInfo((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo) variable);
        }
        else if (BR.nodeAction == variableId) {
            setNodeAction((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction) variable);
        }
        else if (BR.subNodeModel == variableId) {
            setSubNodeModel((com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel) variable);
        }
        else if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (BR.statusText == variableId) {
            setStatusText((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.nodeModel == variableId) {
            setNodeModel((com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeModel) variable);
        }
        else if (BR.extraText == variableId) {
            setExtraText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCarInfo(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo CarInfo) {
        this.carInfo = CarInfo;
        synchronized(this) {
            // Every tracked setter follows this order: set the bit under the lock, notify property
            // observers, then request a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carInfo);
        super.requestRebind();
    }
    @Override
    public void setNodeAction(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction NodeAction) {
        this.nodeAction = NodeAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nodeAction);
        super.requestRebind();
    }
    @Override
    public void setSubNodeModel(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel SubNodeModel) {
        this.subNodeModel = SubNodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subNodeModel);
        super.requestRebind();
    }
    /**
     * Only stores the value; executeBindings never reads tipText, so no flag or rebind follows.
     */
    public void setTipText(@Nullable java.lang.String TipText) {
        this.tipText = TipText;
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable java.lang.String StatusText) {
        this.statusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.statusText);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No guard in executeBindings tests 0x40, because onItemClick reads clickListener at
            // the moment of each tap.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setNodeModel(@Nullable com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeModel NodeModel) {
        // Like setTipText, this only stores the value, since no binding reads nodeModel.
        this.nodeModel = NodeModel;
    }
    public void setExtraText(@Nullable java.lang.String ExtraText) {
        this.extraText = ExtraText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps any bit set by a concurrent
            // setter for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderCarInfo carInfo = this.carInfo;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.OrderNodeAction nodeAction = this.nodeAction;
        com.oblalor.android.network.model.owner.NewCarOrderPageModel.SubOrderNodeModel subNodeModel = this.subNodeModel;
        java.lang.String description = this.description;
        java.lang.String statusText = this.statusText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        java.lang.String carInfoImg = null;
        java.lang.String carInfoPriceString = null;
        java.lang.String carInfoCarTitle = null;
        java.lang.String nodeActionTitle = null;
        boolean nodeActionNotNull = false;
        boolean nodeActionTitleNotEmpty = false;
        int nodeActionTitleNotEmptyViewVISIBLEViewGONE = 0;
        java.lang.String subNodeModelLastUpdate = null;
        java.lang.String subNodeModelSubNodeDesc = null;
        java.lang.String subNodeModelSubNodeTitle = null;
        boolean subNodeModelNull = false;
        int subNodeModelNullViewGONEViewVISIBLE = 0;
        int subNodeModelNullViewVISIBLEViewGONE = 0;
        boolean statusTextBoolean = false;
        int statusTextBooleanViewGONEViewVISIBLE = 0;

        // Passes for a new carInfo or a full rebind. A null carInfo leaves image, title and price
        // null, which clears those views.
        if ((dirtyFlags & 0x401L) != 0) {



                if (carInfo != null) {
                    // read carInfo.img
                    carInfoImg = carInfo.img;
                    // read carInfo.priceString
                    carInfoPriceString = carInfo.priceString;
                    // read carInfo.carTitle
                    carInfoCarTitle = carInfo.carTitle;
                }
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // read nodeAction != null
            nodeActionNotNull = (nodeAction) != (null);
            // Records which way the null check went: 0x40000 when nodeAction is present, 0x20000
            // when it is null. The 0x40000 bit decides below whether the title's emptiness is
            // checked.
            if((dirtyFlags & 0x402L) != 0) {
                if(nodeActionNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                if (nodeAction != null) {
                    // read nodeAction.title
                    nodeActionTitle = nodeAction.title;
                }
        }
        // When subNodeModel is null the two visibilities flip: subNodeFrame and subNodeLayout
        // become GONE and dividerView becomes VISIBLE. With a model present, the sub-node views
        // show and the divider hides.
        if ((dirtyFlags & 0x404L) != 0) {



                if (subNodeModel != null) {
                    // read subNodeModel.lastUpdate
                    subNodeModelLastUpdate = subNodeModel.lastUpdate;
                    // read subNodeModel.subNodeDesc
                    subNodeModelSubNodeDesc = subNodeModel.subNodeDesc;
                    // read subNodeModel.subNodeTitle
                    subNodeModelSubNodeTitle = subNodeModel.subNodeTitle;
                }


            // read subNodeModel == null
            subNodeModelNull = (subNodeModel) == (null);
            if((dirtyFlags & 0x404L) != 0) {
                if(subNodeModelNull) {
                        dirtyFlags |= 0x1000L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x8000L;
                }
            }


                // read subNodeModel == null ? View.VISIBLE : View.GONE
                subNodeModelNullViewVISIBLEViewGONE = ((subNodeModelNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read subNodeModel == null ? View.GONE : View.VISIBLE
                subNodeModelNullViewGONEViewVISIBLE = ((subNodeModelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: statusText "Paid" gives VISIBLE, while a null or "" statusText gives GONE.
        if ((dirtyFlags & 0x420L) != 0) {

                // read TextUtils.isEmpty(statusText)
                statusTextBoolean = android.text.TextUtils.isEmpty(statusText);
            if((dirtyFlags & 0x420L) != 0) {
                if(statusTextBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(statusText) ? View.GONE : View.VISIBLE
                statusTextBooleanViewGONEViewVISIBLE = ((statusTextBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Reached only when nodeAction was non-null in this pass, so nodeActionTitle has already
        // been read from it.
        if (((dirtyFlags & 0x40000L) != 0)) {

                // read !TextUtils.isEmpty(nodeActionTitle)
                nodeActionTitleNotEmpty = !android.text.TextUtils.isEmpty(nodeActionTitle);
        }

        // Completes a short-circuit AND: a null nodeAction forces false without looking at the
        // title. Example: a nodeAction titled "" gives false and GONE, while a title of "Pay"
        // gives true and VISIBLE.
        if ((dirtyFlags & 0x402L) != 0) {

                // read nodeAction != null ? !TextUtils.isEmpty(nodeActionTitle) : false
                if (!nodeActionNotNull) {
                    nodeActionTitleNotEmpty = false;
                }
            if((dirtyFlags & 0x402L) != 0) {
                if(nodeActionTitleNotEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                // read (nodeAction != null && !TextUtils.isEmpty(nodeActionTitle)) ? View.VISIBLE : View.GONE
                nodeActionTitleNotEmptyViewVISIBLEViewGONE = ((nodeActionTitleNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Image, car title and price are rewritten together whenever carInfo changes or a full
            // rebind runs.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImage, carInfoImg, 0, (java.lang.String)null, (java.lang.String)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carTitleText, carInfoCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, carInfoPriceString);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only a full rebind attaches the three callbacks, since they are final and are never
            // replaced.
            this.nodeLayout.setOnClickListener(nodeClickCallback);
            this.descriptionText.setOnClickListener(descriptionClickCallback);
            this.titleText.setOnClickListener(titleClickCallback);
        }
        // When subNodeModel is null the three sub-node texts are set to null in the same step that
        // hides their containers.
        if ((dirtyFlags & 0x404L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNodeTitleText, subNodeModelSubNodeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateText, subNodeModelLastUpdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNodeDescText, subNodeModelSubNodeDesc);
            this.subNodeFrame.setVisibility(subNodeModelNullViewGONEViewVISIBLE);
            this.subNodeLayout.setVisibility(subNodeModelNullViewGONEViewVISIBLE);
            this.dividerView.setVisibility(subNodeModelNullViewVISIBLEViewGONE);
        }
        // Mask 0x480 passes only for a new subtitle or a full rebind, so changing any other value
        // leaves subtitleText untouched.
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, nodeActionTitle);
            this.titleText.setVisibility(nodeActionTitleNotEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusTextBooleanViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // All three sources forward the tapped view to the same listener, which can tell them
        // apart by that view; with no listener set the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = this.clickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding tracks no observable fields.
        return false;
    }
}
