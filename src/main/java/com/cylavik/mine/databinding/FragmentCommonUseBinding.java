/*
 * Declares the common-use layout binding: a page card model, a nullable flag and an observable
 * Boolean switch as bindable values, plus the module-title include and a recycler view. Each
 * public convenience setter only forwards to an abstract setter that the implementing subclass
 * supplies. The static inflate methods build the binding from R.layout.fragment_common_use with no
 * parent.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.PageCardModel;
import com.cylavik.mine.R;

/**
 * Base binding for the common-use fragment. It has the pageCardModel, flagEnabled and switchField
 * variables, the module-title include and a recycler view.
 */
abstract public class FragmentCommonUseBinding extends ViewDataBinding {
    @Bindable
    protected PageCardModel mPageCardModel;
    @Bindable
    protected Boolean mFlagEnabled;
    /**
     * The ObservableField object itself is held, so later changes to its contents need no new call
     * to setSwitchField.
     */
    @Bindable
    protected ObservableField<Boolean> mSwitchField;
    // views
    public final LayoutOwnerModuleTitleBinding moduleTitleBinding;
    public final LayoutOwnerModuleTitleBinding titleLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected FragmentCommonUseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutOwnerModuleTitleBinding moduleTitleBinding, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moduleTitleBinding = moduleTitleBinding;
        // titleLayout and moduleTitleBinding refer to the same include instance, so either name
        // reaches the same views.
        this.titleLayout = moduleTitleBinding;
        // Registered once, because both names point to one binding.
        setContainedBinding(this.moduleTitleBinding);
        this.recyclerView = recyclerView;
    }


    /**
     * The pageCard, expandable and observableFlag setters hand their value to the variables the
     * implementation binds: pageCardModel, flagEnabled and switchField.
     */
    public void setPageCard(@Nullable PageCardModel pageCardModel) {
        // The value is forwarded unchanged, null included.
        setPageCardModel(pageCardModel);
    }
    public void setExpandable(@Nullable Boolean expandable) {
        // A null Boolean is forwarded as is; this class never unboxes it.
        setFlagEnabled(expandable);
    }
    public abstract void setPageCardModel(@Nullable PageCardModel pageCardModel);
    public abstract void setFlagEnabled(@Nullable Boolean flagEnabled);


    public static FragmentCommonUseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommonUseBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflated with a null parent and not attached; the caller adds the root itself.
        return (FragmentCommonUseBinding) ViewDataBinding.<FragmentCommonUseBinding>inflateInternal(inflater, R.layout.fragment_common_use, null, false, bindingComponent);
    }

    public void setObservableFlag(@Nullable ObservableField<Boolean> observableFlag) {
        // Forwards the same ObservableField instance, not a copy of its value.
        setSwitchField(observableFlag);
    }
    public abstract void setSwitchField(@Nullable ObservableField<Boolean> switchField);
}
