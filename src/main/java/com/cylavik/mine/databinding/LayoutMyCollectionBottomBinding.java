/*
 * Declares the base binding for the collection screen's bottom bar: it holds the confirm button
 * and the count text view, plus a bindable view model and click listener, and leaves both setters
 * to the generated implementation, which decides how each change reaches the views.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cylavik.mine.viewmodel.MyCollectionObservableModel;

public abstract class LayoutMyCollectionBottomBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MyCollectionObservableModel mViewModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView countTextView;

    protected LayoutMyCollectionBottomBinding(Object bindingComponent, View root, int localFieldCount
        , Button confirmButton
        , TextView countTextView
        ) {
        // localFieldCount sizes the set of observables the implementation can watch; the
        // implementation passes 1, for the view model's count field.
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.countTextView = countTextView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable MyCollectionObservableModel viewModel);

    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);
}
