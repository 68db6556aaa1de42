/*
 * Declares the collection fragment's eleven view references and one bindable variable, an
 * OnClickListener. The subclass supplies the views through this constructor and implements
 * setOnClickListener to store and apply the listener. The fields are final, so each is set once at
 * construction.
 */
package com.torsavex.cylavik.app.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the collection (survey) fragment layout; the click listener goes to its buttons.
 */
public abstract class FragmentCollectionBinding extends ViewDataBinding {

    public final View ivLogo;
    public final View llBottom;
    public final RecyclerView rvOption;
    public final View tvLastStep;
    public final View tvMutilSelect;
    public final TextView tvStartChooseCar;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    public final TextView tvToMainFirst;
    public final View tvToSellCar;
    public final View viewSpace;

    /**
     * Holds the listener last passed to setOnClickListener. It is null until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View ivLogo, View llBottom, RecyclerView rvOption, View tvLastStep, View tvMutilSelect,
            TextView tvStartChooseCar, TextView tvSubTitle, TextView tvTitle, TextView tvToMainFirst,
            View tvToSellCar, View viewSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.llBottom = llBottom;
        this.rvOption = rvOption;
        this.tvLastStep = tvLastStep;
        this.tvMutilSelect = tvMutilSelect;
        this.tvStartChooseCar = tvStartChooseCar;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvToMainFirst = tvToMainFirst;
        this.tvToSellCar = tvToSellCar;
        this.viewSpace = viewSpace;
    }

    /**
     * The implementation stores the listener in mOnClickListener and then requests a rebind.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    /**
     * Returns the stored listener, which may be null, without touching the views.
     */
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
}
