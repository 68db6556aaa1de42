/*
 * Exposes the views of the finished-live title bar layout and inflates that layout. It has no
 * bindable variables. A concrete subclass fills the five view fields once from the mapped views,
 * and the inflate methods create an instance not attached to any parent.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.view.TabBarView;
import com.cylavik.liveroom.R;

/**
 * 已结束的直播 标题栏
 */
public abstract class ItemLiveFinishTitleBarLayoutBinding extends ViewDataBinding{


    public final View division;

    @NonNull
    public final LinearLayout singleTitleLayout;

    @NonNull
    public final SimpleDraweeView simpleDraweeTab;

    @NonNull
    public final TextView singleTitleTv;

    @NonNull
    public final TabBarView tabBarView;

    /**
     * The SimpleDraweeView parameter named imageView is stored as simpleDraweeTab. The arguments
     * are positional, so a subclass must pass them in this order.
     */
    protected ItemLiveFinishTitleBarLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                                  View division, LinearLayout singleTitleLayout, SimpleDraweeView imageView, TextView singleTitleTv,
                                                  TabBarView tabBarView) {
        super(bindingComponent, root, localFieldCount);
        this.division = division;
        this.singleTitleLayout = singleTitleLayout;
        this.simpleDraweeTab = imageView;
        this.singleTitleTv = singleTitleTv;
        this.tabBarView = tabBarView;
    }

    @NonNull
    public static ItemLiveFinishTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLiveFinishTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false. The root gets no layout params
        // from a parent, and the caller must add it to a container itself.
        return ViewDataBinding.<ItemLiveFinishTitleBarLayoutBinding>inflateInternal(inflater, R.layout.item_live_finish_title_bar_layout, null, false, component);
    }

}
