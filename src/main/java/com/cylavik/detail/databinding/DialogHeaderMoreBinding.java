/*
 * Abstract base for a header "more" layout. It exposes the reduce, contrast and more layouts and a
 * point view, and holds a bindable count string and a shared click handler. Two static inflate
 * methods build the binding from the dialog_header_more layout.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylavik.detail.R;

public abstract class DialogHeaderMoreBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout reduceLayout;
    @NonNull
    public final LinearLayout contrastLayout;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final View pointView;

    /**
     * Drives the text, visibility and background of a count view in the implementation.
     */
    @Bindable
    protected String mCount;

    /**
     * One handler receives clicks from all three layouts. It gets the clicked view, so it can tell
     * them apart.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;

    protected DialogHeaderMoreBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView contrast, ImageView iv_reduce, RelativeLayout reduceLayout, LinearLayout contrastLayout,
                                      RelativeLayout moreLayout, TextView tv_reduce, View pointView) {
        super(bindingComponent, root, localFieldCount);
        this.reduceLayout = reduceLayout;
        this.contrastLayout = contrastLayout;
        this.moreLayout = moreLayout;
        this.pointView = pointView;
    }

    @NonNull
    public static DialogHeaderMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogHeaderMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal is called with a null parent and attachToParent false, so the caller
        // must add the returned root view to a container itself. The cast relies on
        // dialog_header_more producing this binding type.
        return (DialogHeaderMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_header_more, null, false, component);
    }

    public abstract void setCount(@Nullable String count);

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
