/*
 * Declares the views of a salesman section layout: a container, a RecyclerView list, a subtitle
 * container and a title text. It also holds a bindable SalesmanInfoModel, which the implementation
 * stores in setSalesmanInfo and turns into text and visibility.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.SalesmanInfoModel;

public abstract class LayoutModuleSalesmanBinding extends ViewDataBinding {

    /**
     * Protected so the subclass setter can write it and its binding pass can read it.
     */
    @Bindable
    protected SalesmanInfoModel salesmanInfo;
    @NonNull
    public final LinearLayout mSalesmanContainer;
    @NonNull
    public final RecyclerView mSalesmanList;
    @NonNull
    public final LinearLayout mSubTitleContainer;
    @NonNull
    public final TextView mTitleView;

    protected LayoutModuleSalesmanBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout mSalesmanContainer
        , RecyclerView mSalesmanList
        , LinearLayout mSubTitleContainer
        , TextView mTitleView
        ) {
        // The view references arrive already located and stay fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.mSalesmanContainer = mSalesmanContainer;
        this.mSalesmanList = mSalesmanList;
        this.mSubTitleContainer = mSubTitleContainer;
        this.mTitleView = mTitleView;
    }

    public abstract void setSalesmanInfo(@Nullable SalesmanInfoModel salesmanInfo);
}
