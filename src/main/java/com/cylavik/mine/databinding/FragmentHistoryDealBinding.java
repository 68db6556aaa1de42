/*
 * Declares the history-deal layout binding: a HistoryDealModel variable, a
 * FlowLayoutWithFixdCellHeight, the module-title include, a content LinearLayout and a recycler
 * view. Subclasses implement setHistoryDeal. The static inflate methods build the binding from
 * R.layout.fragment_history_deal with no parent view.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.HistoryDealModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.mine.R;

abstract public class FragmentHistoryDealBinding extends ViewDataBinding {
    @Bindable
    protected HistoryDealModel mHistoryDeal;
    // views
    public final FlowLayoutWithFixdCellHeight flowLayout;
    public final LayoutOwnerModuleTitleBinding moduleTitleBinding;
    public final android.widget.LinearLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentHistoryDealBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FlowLayoutWithFixdCellHeight flowLayout, LayoutOwnerModuleTitleBinding moduleTitleBinding
            , android.widget.LinearLayout contentLayout, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.moduleTitleBinding = moduleTitleBinding;
        // Only the module-title include is registered as contained; the other references are plain
        // views.
        setContainedBinding(this.moduleTitleBinding);
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
    }


    public abstract void setHistoryDeal(@Nullable HistoryDealModel historyDeal);


    public static FragmentHistoryDealBinding inflate(LayoutInflater inflater) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryDealBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the returned root has no layout parent
        // until the caller adds it to one.
        return (FragmentHistoryDealBinding) ViewDataBinding.<FragmentHistoryDealBinding>inflateInternal(inflater, R.layout.fragment_history_deal, null, false, bindingComponent);
    }
}
