/*
 * Declares the client-service layout binding: a PageCardModel variable, the module-title include
 * and a recycler view. The static inflate methods build it from R.layout.fragment_client_service
 * through the default binding component, and subclasses implement setPageCard.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.PageCardModel;
import com.cylavik.mine.R;

abstract public class FragmentClientServiceBinding extends ViewDataBinding {
    @Bindable
    protected PageCardModel mPageCard;
    // views
    public final LayoutOwnerModuleTitleBinding moduleTitleBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentClientServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutOwnerModuleTitleBinding moduleTitleBinding, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleTitleBinding = moduleTitleBinding;
        // The include is registered as contained in this binding.
        setContainedBinding(this.moduleTitleBinding);
        this.recyclerView = recyclerView;
    }




    public static FragmentClientServiceBinding inflate(LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentClientServiceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with a null parent and attachToParent false; the caller has to add the returned
        // root to a parent itself.
        return (FragmentClientServiceBinding) ViewDataBinding.<FragmentClientServiceBinding>inflateInternal(inflater, R.layout.fragment_client_service, null, false, bindingComponent);
    }

    public abstract void setPageCard(@Nullable PageCardModel pageCard);
}
