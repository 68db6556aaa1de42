/*
 * Holds the views of a salesman card as public final fields, plus a bindable salesman model that a
 * subclass reads when it pushes data into those views. The constructor passes the root and field
 * count to ViewDataBinding and then stores the view references it is handed. It looks nothing up
 * itself, so the caller must supply the views already inflated and cast.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemCarNewSalesmanBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayoutWithFixdCellHeight freeTagLayout;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView scoreView;
    @NonNull
    public final SimpleDraweeView qrcodeView;
    @NonNull
    public final TextView saveTextView;
    /**
     * Protected so a subclass can read and assign it; this class itself never writes it, so it
     * starts as null.
     */
    @Bindable
    protected SalesmanInfoModel.SalemanWeiXinModel salesman;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it. The view arguments are stored as given, with no null or type check.
     */
    protected ItemCarNewSalesmanBinding(Object bindingComponent, View root, int localFieldCount,
                                        FlowLayoutWithFixdCellHeight freeTagLayout, SimpleDraweeView avatarView,
                                        LinearLayout container, TextView nameView, TextView scoreView,
                                        SimpleDraweeView qrcodeView, TextView saveTextView) {
        super(bindingComponent, root, localFieldCount);
        this.freeTagLayout = freeTagLayout;
        this.avatarView = avatarView;
        this.container = container;
        this.nameView = nameView;
        this.scoreView = scoreView;
        this.qrcodeView = qrcodeView;
        this.saveTextView = saveTextView;
    }
}
