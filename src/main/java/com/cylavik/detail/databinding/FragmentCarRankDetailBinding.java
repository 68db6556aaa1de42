/*
 * Declares the view references, two included bindings and two bindable variables, a click listener
 * and a CarRankViewModel, exposed by the car rank detail layout. A concrete binding supplies the
 * views from the mapped layout and implements the two setters.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.viewmodel.CarRankViewModel;

public abstract class FragmentCarRankDetailBinding extends ViewDataBinding {

    /**
     * Bindable state that lives here but is written only through the abstract setters below.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected CarRankViewModel mViewModel;

    @NonNull
    public final LinearLayout layoutNoData;
    @NonNull
    public final LayoutCarRankListBinding listBinding;
    @NonNull
    public final LinearLayout refreshLayout;
    @NonNull
    public final LinearLayout rankLayout;
    @NonNull
    public final LayoutCarRankTitleBarBinding titleBarBinding;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final TextView tvSubTitle;
    protected FragmentCarRankDetailBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, android.widget.ImageView ivLoadFailed, android.widget.LinearLayout layoutNoData,
                                           com.cylavik.detail.databinding.LayoutCarRankListBinding listBinding,
                                           android.widget.LinearLayout refreshLayout, android.widget.LinearLayout rankLayout,
                                           com.cylavik.detail.databinding.LayoutCarRankTitleBarBinding titleBarBinding, android.support.v7.widget.AppCompatTextView tvTitle,
                                           android.widget.TextView tvSubTitle, android.widget.TextView tvNoDataView) {
        // The local field count sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoData = layoutNoData;
        this.listBinding = listBinding;
        // Each included binding is registered as contained right after it is stored, tying it to
        // this binding as its parent.
        setContainedBinding(this.listBinding);
        this.refreshLayout = refreshLayout;
        this.rankLayout = rankLayout;
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.tvTitle = tvTitle;
        this.tvSubTitle = tvSubTitle;
    }
    public abstract void setViewModel(@Nullable com.cylavik.detail.viewmodel.CarRankViewModel ViewModel);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
