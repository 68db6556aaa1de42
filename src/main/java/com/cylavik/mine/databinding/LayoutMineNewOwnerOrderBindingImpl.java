/*
 * Fills an owner order card from an order model and two button models. It sets the image, the
 * titles, the phone text, the description flow's visibility, a header top margin and the two
 * button labels. Setters store the variable, set a dirty bit and request a rebind. executeBindings
 * copies and clears the bits, derives values only for the groups that changed and writes only
 * those views. Nothing is observed, so onFieldChange always returns false; a change inside a model
 * object shows only after its setter or invalidateAll runs again.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class LayoutMineNewOwnerOrderBindingImpl extends LayoutMineNewOwnerOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_card and ll_title are located by id at slots 9 and 10 and have no bindings.
        sViewsWithIds.put(R.id.ll_card, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
    }

    /**
     * Bits: 0x1 orderModel, 0x4 leftButton, 0x8 rightButton and 0x10 everything. 0x20 to 0x100 are
     * set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Kept in this class rather than the base; it shows the order's phone400Text.
     */
    @NonNull
    private final android.widget.TextView phoneTextView;

    public LayoutMineNewOwnerOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, eight bound views and two id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutMineNewOwnerOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observables are tracked.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        this.carImageView.setTag(null);
        this.descFlow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneTextView = (android.widget.TextView) bindings[8];
        this.phoneTextView.setTag(null);
        this.orderHeaderLayout.setTag(null);
        this.orderTitleView.setTag(null);
        this.paidText.setTag(null);
        this.rightButtonView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask below (0x11, 0x14 and 0x18), so all views refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing.
        if (BR.orderModel == variableId) {
            setOrderModel((com.oblalor.android.network.model.owner.CarOrderModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.leftButton == variableId) {
            setLeftButton((com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel) variable);
        } else if (BR.rightButton == variableId) {
            setRightButton((com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderModel(@Nullable com.oblalor.android.network.model.owner.CarOrderModel OrderModel) {
        this.mOrderModel = OrderModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    public void setLeftButton(@Nullable com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel LeftButton) {
        this.mLeftButton = LeftButton;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftButton);
        super.requestRebind();
    }

    @Override
    public void setRightButton(@Nullable com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel RightButton) {
        this.mRightButton = RightButton;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.rightButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.oblalor.android.network.model.owner.CarOrderModel orderModel = mOrderModel;
        com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel leftButton = mLeftButton;
        com.oblalor.android.network.model.owner.CarOrderModel.OptionButtonModel rightButton = mRightButton;
        java.lang.String orderModelImageUrl = null;
        java.lang.String orderModelPhone400Text = null;
        java.lang.String orderModelCarTitle = null;
        java.lang.String orderModelTitle = null;
        java.util.List<com.oblalor.android.network.model.owner.CarOrderModel.DescModel> orderModelDescList = null;
        boolean orderModelTitleIsEmpty = false;
        boolean orderModelDescListIsEmpty = false;
        int orderHeaderMargin = 0;
        int descFlowVisibility = 0;
        java.lang.String leftButtonTitle = null;
        java.lang.String rightButtonTitle = null;

        // Runs for 0x1 or 0x10. A null orderModel leaves every derived field null, and
        // TextUtils.isEmpty treats a null title as empty.
        if ((dirtyFlags & 0x11L) != 0) {


            if (orderModel != null) {
                // read orderModel.imageUrl
                orderModelImageUrl = orderModel.imageUrl;
                // read orderModel.phone400Text
                orderModelPhone400Text = orderModel.phone400Text;
                // read orderModel.carTitle
                orderModelCarTitle = orderModel.carTitle;
                // read orderModel.title
                orderModelTitle = orderModel.title;
                // read orderModel.descList
                orderModelDescList = orderModel.descList;
            }


            // read TextUtils.isEmpty(orderModel.title)
            orderModelTitleIsEmpty = android.text.TextUtils.isEmpty(orderModelTitle);
            // read EmptyUtil.isEmpty(orderModel.descList)
            orderModelDescListIsEmpty = com.torsavex.awesome.utils.EmptyUtil.isEmpty(orderModelDescList);
            // The branch bits are recorded on the local copy only; the view writes below test
            // their own masks again.
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderModelTitleIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (orderModelDescListIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // a larger margin on the header when there is no title
            orderHeaderMargin = (int) (orderModelTitleIsEmpty
                    ? this.orderHeaderLayout.getResources().getDimension(R.dimen.ds32)
                    : this.orderHeaderLayout.getResources().getDimension(R.dimen.ds0));
            // getDimension returns pixels as a float, which the cast above truncates. The
            // description flow is GONE whenever EmptyUtil reports the list empty.
            descFlowVisibility = orderModelDescListIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The left title is read only when that button changed (0x4) or on a full rebind; a null
        // button yields a null label.
        if ((dirtyFlags & 0x14L) != 0 && leftButton != null) {
            // read leftButton.title
            leftButtonTitle = leftButton.title;
        }
        if ((dirtyFlags & 0x18L) != 0 && rightButton != null) {
            // read rightButton.title
            rightButtonTitle = rightButton.title;
        }
        // All order-derived views are written together, with null values when the model is null.
        if ((dirtyFlags & 0x11L) != 0) {
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.carImageView, orderModelImageUrl, 0, (java.lang.String) null, (java.lang.String) null);
            this.descFlow.setVisibility(descFlowVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, orderModelPhone400Text);
            // The adapter receives the pixel margin computed above: ds32 when the title is empty,
            // ds0 otherwise.
            com.oblalor.android.base.MarginBindingAdapter.setMarginTop(this.orderHeaderLayout, orderHeaderMargin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitleView, orderModelCarTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, orderModelTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButtonView, rightButtonTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The left button's title goes into paidText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidText, leftButtonTitle);
        }
    }
}
