/*
 * Generated binding for the dealer IM car card. setDetailModel and setClickListener set dirty bits
 * and request a rebind. executeBindings then reads the model's title, price, first pay, thumbnail
 * and clue id and pushes them into the views. The price label and the contact layout get fixed
 * callbacks that forward every click to the current clickListener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.network.model.im.ImCarCardModel;

public class DealerImCustomLayoutBindingImpl extends DealerImCustomLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views that have ids but no expressions, kept in slots 7 to 12.
        sViewsWithIds.put(R.id.layout_car_info, 7);
        sViewsWithIds.put(R.id.layout_real_content, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.layout_shortcut_group, 10);
        sViewsWithIds.put(R.id.layout_horscoll_shortcuts, 11);
        sViewsWithIds.put(R.id.layout_shortcuts, 12);
    }

    // views
    private final LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener contactLayoutCallback;
    private final View.OnClickListener priceLabelCallback;

    public DealerImCustomLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 is the root, 1 the thumbnail, 2 to 4 the title, price and first-pay
        // texts, 5 the price label, 6 the contact layout, and 7 to 12 come from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DealerImCustomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[6]
                , (SimpleDraweeView) bindings[1]
                , (FrameLayout) bindings[7]
                , (HorizontalScrollView) bindings[11]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.priceLabel.setTag(null);
        this.contactLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstPayText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        contactLayoutCallback = new OnClickListener(this, 2);
        priceLabelCallback = new OnClickListener(this, 1);
        // Makes the first rebind fill the views and wire both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit; both 0x5 tests and the 0x4 test pass for it.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id.
        if (BR.detailModel == variableId) {
            setDetailModel((ImCarCardModel.ImCarDetailModel) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailModel(ImCarCardModel.ImCarDetailModel DetailModel) {
        this.detailModel = DetailModel;
        synchronized (this) {
            // Model bit, which causes the model values to be read again and reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detailModel);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Only recorded: the callbacks read clickListener when clicked, so no view is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together keeps setters that run during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // detailModel.title
        String detailModelTitle = null;
        // detailModel.price
        String detailModelPrice = null;
        // detailModel.mThumbImg
        String detailModelThumbImg = null;
        // detailModel
        ImCarCardModel.ImCarDetailModel detailModel = this.detailModel;
        // detailModel.clue_id
        String detailModelClueId = null;
        // clickListener
        View.OnClickListener clickListeners = clickListener;
        // detailModel.first_pay
        String detailModelFirstPay = null;

        // 0x5 means the model or everything changed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays null, so the texts and the image are given
                // null.
                if (detailModel != null) {
                    // read detailModel.title
                    detailModelTitle = detailModel.title;
                    // read detailModel.price
                    detailModelPrice = detailModel.price;
                    // read detailModel.mThumbImg
                    detailModelThumbImg = detailModel.mThumbImg;
                    // read detailModel.clue_id
                    detailModelClueId = detailModel.clue_id;
                    // read detailModel.first_pay
                    detailModelFirstPay = detailModel.first_pay;
                }
        }

        // Listeners are set only on a full rebind; setting the model alone leaves them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.priceLabel.setOnClickListener(priceLabelCallback);
            this.contactLayout.setOnClickListener(contactLayoutCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the thumbnail URL, 0, the string "small@list" and the clue id to the image
            // loader as they are.
            DraweeViewBindingAdapter.loadImage(this.thumbnail, detailModelThumbImg, 0, "small@list", detailModelClueId);
            TextViewBindingAdapter.setText(this.firstPayText, detailModelFirstPay);
            TextViewBindingAdapter.setText(this.priceText, detailModelPrice);
            TextViewBindingAdapter.setText(this.titleText, detailModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailModel
        flag 1 (0x2L): clickListener
    flag mapping end*/
    @Override
    public final void onItemClick(int sourceId , View callbackView) {
        // Both views forward to the same listener, which can tell them apart by callbackView. A
        // null listener ignores the click.
        switch(sourceId) {
            case 1:
            {
                // clickListener
                View.OnClickListener clickListener1 = clickListener;
                if (clickListener1 != null) {
                    clickListener1.onClick(callbackView);
                }
                break;
            }
            case 2:
            {
                // clickListener
                View.OnClickListener clickListener2 = clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick(callbackView);
                }
                break;
            }
        }
    }

}
