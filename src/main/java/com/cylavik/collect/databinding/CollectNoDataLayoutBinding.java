/*
 * Abstract binding base holding a CollectHeaderView reference and one bindable boolean, noData.
 * The subclass implements setNoData and supplies the header view found in the inflated layout.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.view.CollectHeaderView;

public abstract class CollectNoDataLayoutBinding extends ViewDataBinding {

    @NonNull
    public final CollectHeaderView headerView;

    @Bindable
    protected boolean noData;

    protected CollectNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CollectHeaderView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }

    public abstract void setNoData(boolean noData);
}
