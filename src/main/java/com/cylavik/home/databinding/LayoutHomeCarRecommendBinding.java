/*
 * Declares the views and bindable variables for the car recommendation layout: a flow layout, a
 * title text, the owning fragment, a click listener, the recommendation model and an observable
 * visibility flag. Only two setters are abstract here; the implementation adds setters for the
 * listener and the flag.
 */
package com.cylavik.home.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.home.SearchRecommendModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.home.HomeChannelFragment;

public abstract class LayoutHomeCarRecommendBinding extends ViewDataBinding {
    public final FlowLayoutWithFixdCellHeight flowLayout;
    public final TextView titleTv;
    @Bindable
    protected HomeChannelFragment mChannelFragment;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected SearchRecommendModel mRecommendModel;
    @Bindable
    protected ObservableField<Boolean> mVisibleFlag;

    /**
     * Both views arrive already cast from the implementation's bindings array and are kept as
     * public final references.
     */
    protected LayoutHomeCarRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayoutWithFixdCellHeight flowLayout
        , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.titleTv = titleTv;
    }
    public abstract void setChannelFragment(HomeChannelFragment channelFragment);
    public abstract void setRecommendModel(SearchRecommendModel recommendModel);
}
