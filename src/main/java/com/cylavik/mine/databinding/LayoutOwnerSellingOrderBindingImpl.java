/*
 * Binds a CarOrderModel onto the card's views. The model's image URL, car title, title and time
 * become image and text. Whether the time, title and description list are empty decides which
 * views show and what margin the title container gets. Setters record a change bit in dirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits
 * and pushes values to the views only when the model bit 0x1 or the full-refresh bit 0x4 is set,
 * which the mask 0x5 covers.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.owner.CarOrderModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

import java.util.List;

public class LayoutOwnerSellingOrderBindingImpl extends LayoutOwnerSellingOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only ll_card and layout_option_btn are looked up by id, landing at slots 9 and 10 of the
        // bindings array; slots 0 to 8 come from mapBindings' own lookup of the layout's bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_card, 9);
        sViewsWithIds.put(R.id.layout_option_btn, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView statusImage;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long dirtyFlags = -1;

    public LayoutOwnerSellingOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutOwnerSellingOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that slot, for example slot 7 is the car image and slot
        // 2 the title text; the base constructor receives them in its own parameter order.
        super(bindingComponent, root, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[5], (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[10]
                , (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[1], (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]
        );
        // Clears the tags mapBindings read so setTag is free for other code; setRootTag then lets
        // the binding be found from the root view.
        this.carImage.setTag(null);
        this.descFlowLayout.setTag(null);
        this.titleLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[3];
        this.statusImage.setTag(null);
        this.titleContainer.setTag(null);
        this.carTitleView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which fills every view from whatever model has been set by
        // then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left means a rebind is still owed; only executeBindings clears them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.orderModel == variableId) {
            setOrderModel((com.oblalor.android.network.model.owner.CarOrderModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderModel(@Nullable CarOrderModel orderModel) {
        // Bit 0x1 is set under the lock, so a running executeBindings either takes it now or
        // leaves it for the next pass; notifyPropertyChanged informs observers and requestRebind
        // schedules executeBindings.
        this.orderModel = orderModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.orderModel);
        super.requestRebind();
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step; a setter called while views are being
        // updated sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String gNStringCommon0 = null;
        java.lang.String gNStringCommon1 = null;
        CarOrderModel orderModel = this.orderModel;
        boolean orderModelTitleEmpty = false;
        java.lang.String orderModelTime = null;
        boolean orderModelTimeEmpty = false;
        java.lang.String orderModelImageUrl = null;
        java.lang.String orderModelTitle = null;
        java.lang.String orderModelCarTitle = null;
        List<CarOrderModel.DescModel> orderModelDescList = null;
        boolean orderModelDescListEmpty = false;
        int timeVisibility = 0;
        int titleVisibility = 0;
        int titleContainerMargin = 0;
        int descVisibility = 0;

        // Values are derived only when the model or a full refresh is pending; otherwise every
        // local keeps its default and the view updates below are skipped as well. A null model
        // leaves all strings null, which TextUtils.isEmpty treats as empty.
        if ((dirtyFlags & 0x5L) != 0) {

            if (orderModel != null) {
                // read orderModel.time
                orderModelTime = orderModel.time;
                // read orderModel.imageUrl
                orderModelImageUrl = orderModel.imageUrl;
                // read orderModel.carTitle
                orderModelCarTitle = orderModel.carTitle;
                // read orderModel.title
                orderModelTitle = orderModel.title;
                // read orderModel.descList
                orderModelDescList = orderModel.descList;
            }

            // read TextUtils.isEmpty(orderModel.time)
            orderModelTimeEmpty = TextUtils.isEmpty(orderModelTime);
            // read TextUtils.isEmpty(orderModel.title)
            orderModelTitleEmpty = TextUtils.isEmpty(orderModelTitle);
            // read EmptyUtil.isEmpty(orderModel.descList)
            orderModelDescListEmpty = EmptyUtil.isEmpty(orderModelDescList);
            // The bits added in these blocks mark which side of each emptiness test was taken, in
            // the local copy only; this.dirtyFlags was already cleared, so they do not carry into
            // the next pass.
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderModelTimeEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderModelTitleEmpty) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (orderModelDescListEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read TextUtils.isEmpty(orderModel.time) ? View.GONE : View.VISIBLE
            timeVisibility = (orderModelTimeEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(orderModel.title) ? View.GONE : View.VISIBLE
            titleVisibility = (orderModelTitleEmpty) ? View.GONE : View.VISIBLE;
            // read TextUtils.isEmpty(orderModel.title) ? @dimen/ds32 : @dimen/ds0
            titleContainerMargin = (int) ((orderModelTitleEmpty) ? this.titleContainer.getResources().getDimension(R.dimen.ds32) : this.titleContainer.getResources().getDimension(R.dimen.ds0));
            // read EmptyUtil.isEmpty(orderModel.descList) ? View.GONE : View.VISIBLE
            descVisibility = (orderModelDescListEmpty) ? View.GONE : View.VISIBLE;
        }
        // Pushes every derived value together. Example: title null, time set gives titleLayout
        // GONE, the title container margin from ds32 (getDimension returns float pixels, the cast
        // drops the fraction), and statusImage VISIBLE, since the status image follows the time
        // check.
        if ((dirtyFlags & 0x5L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.carImage, orderModelImageUrl, 0, gNStringCommon0, gNStringCommon1);
            this.descFlowLayout.setVisibility(descVisibility);
            this.titleLayout.setVisibility(titleVisibility);
            this.statusImage.setVisibility(timeVisibility);
            MarginBindingAdapter.setMargin(this.titleContainer, titleContainerMargin);
            TextViewBindingAdapter.setText(this.carTitleView, orderModelCarTitle);
            TextViewBindingAdapter.setText(this.timeView, orderModelTime);
            TextViewBindingAdapter.setText(this.titleView, orderModelTitle);
        }
    }
}
