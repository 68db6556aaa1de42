/*
 * Declares the footer text view and the CarRankViewModel variable of a rank footer layout. The
 * subclass stores the model through setViewModel and writes the model's rank type name into the
 * text view.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.cylavik.detail.viewmodel.CarRankViewModel;

public abstract class LayoutRankFootViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView textView;

    protected LayoutRankFootViewBinding(Object $component$, View $root$, int $localFieldCount$, AppCompatTextView textView) {
        super($component$, $root$, $localFieldCount$);
        this.textView = textView;
    }

    /**
     * Read by the subclass when bindings execute; null makes the bound text null.
     */
    @Bindable
    protected CarRankViewModel viewModel;

    public abstract void setViewModel(@Nullable CarRankViewModel viewModel);
}
