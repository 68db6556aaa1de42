/*
 * Abstract data-binding base for the dealer IM custom layout. It holds references to its twelve
 * views and the bindable variables detailModel and clickListener, and it inflates the layout
 * through DataBindingUtil.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.im.ImCarCardModel;

public abstract class DealerImCustomLayoutBinding extends ViewDataBinding {
    /**
     * Views come in the order the subclass maps them from its bindings array.
     */
    protected DealerImCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, final TextView priceLabel, final RelativeLayout contactLayout, final SimpleDraweeView thumbnail, final FrameLayout carInfoLayout, final HorizontalScrollView shortcutScroll, final LinearLayout realContentLayout, final LinearLayout shortcutGroup, final LinearLayout shortcutsLayout, final RecyclerView recyclerView, final TextView firstPayText, final TextView priceText, final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLabel = priceLabel;
        this.contactLayout = contactLayout;
        this.thumbnail = thumbnail;
        this.carInfoLayout = carInfoLayout;
        this.shortcutScroll = shortcutScroll;
        this.realContentLayout = realContentLayout;
        this.shortcutGroup = shortcutGroup;
        this.shortcutsLayout = shortcutsLayout;
        this.recyclerView = recyclerView;
        this.firstPayText = firstPayText;
        this.priceText = priceText;
        this.titleText = titleText;
    }
    public final TextView priceLabel;
    public final RelativeLayout contactLayout;
    public final SimpleDraweeView thumbnail;
    public final FrameLayout carInfoLayout;
    public final HorizontalScrollView shortcutScroll;
    public final LinearLayout realContentLayout;
    public final LinearLayout shortcutGroup;
    public final LinearLayout shortcutsLayout;
    public final RecyclerView recyclerView;
    public final TextView firstPayText;
    public final TextView priceText;
    public final TextView titleText;
    /**
     * Model behind the title, price, first-pay text and thumbnail. Change it only through
     * setDetailModel, so a rebind is scheduled.
     */
    @Bindable
    protected ImCarCardModel.ImCarDetailModel detailModel;
    @Bindable
    protected View.OnClickListener clickListener;

    public abstract void setDetailModel(ImCarCardModel.ImCarDetailModel detailModel);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static DealerImCustomLayoutBinding inflate(LayoutInflater inflater) {
        // Uses the binding component set on DataBindingUtil by default.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealerImCustomLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself. The cast holds only while this layout stays a data-binding layout for this
        // class.
        return (DealerImCustomLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dealer_im_custom_layout, null, false, component);
    }

}
