/*
 * Typed handle for the Flutter home layout: it exposes eleven views, among them the channel pager
 * and tab view, the title bar, the top background and the login and title guide widgets. It also
 * holds two bindable values, a nullable quick-login flag and a notice title. The abstract setters
 * leave it to the subclass to decide how each value reaches the views, and the getters return the
 * stored fields unchanged. Static inflate and bind overloads either default the component through
 * DataBindingUtil or take it explicitly, and each one resolves R.layout.fragment_home_flutter
 * through ViewDataBinding and casts to this type.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cylavik.home.R;
import com.cylavik.home.flutter.HomeChannelTabView;
import com.cylavik.home.flutter.HomeTitleBarView;
import com.cylavik.home.widget.TouchConstraintLayout;

public abstract class FragmentHomeFlutterBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 channelPager;

    @NonNull
    public final HomeChannelTabView channelTabView;

    @NonNull
    public final LinearLayout containerTitleGuide;

    /**
     * The layout's root view, held in slot 0 of the subclass's bindings array.
     */
    @NonNull
    public final TouchConstraintLayout homeRoot;

    @NonNull
    public final LinearLayout loginGuideFloat;

    /**
     * The only view whose content the subclass sets during binding, a login description chosen
     * from mQuickLogin.
     */
    @NonNull
    public final TextView loginTv;

    @NonNull
    public final RelativeLayout rlTitleGuide;

    @NonNull
    public final HomeTitleBarView titleBarView;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final FrameLayout topBgContainer;

    @NonNull
    public final View vTitleGuideOffset;

    /**
     * Nullable; the subclass's binding pass reads null as false.
     */
    @Bindable
    protected Boolean mQuickLogin;

    /**
     * Holds the last title passed to setNoticeTitle, possibly null.
     */
    @Bindable
    protected String mNoticeTitle;

    protected FragmentHomeFlutterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager2 channelPager
        , HomeChannelTabView channelTabView
        , LinearLayout containerTitleGuide
        , TouchConstraintLayout homeRoot
        , LinearLayout loginGuideFloat
        , TextView loginTv
        , RelativeLayout rlTitleGuide
        , HomeTitleBarView titleBarView
        , ImageView topBg
        , FrameLayout topBgContainer
        , View vTitleGuideOffset
    ) {
        // The eleven views arrive in field-name order, not in the slot order of the subclass's
        // array, so each argument must be matched by name.
        super(_bindingComponent, _root, _localFieldCount);
        this.channelPager = channelPager;
        this.channelTabView = channelTabView;
        this.containerTitleGuide = containerTitleGuide;
        this.homeRoot = homeRoot;
        this.loginGuideFloat = loginGuideFloat;
        this.loginTv = loginTv;
        this.rlTitleGuide = rlTitleGuide;
        this.titleBarView = titleBarView;
        this.topBg = topBg;
        this.topBgContainer = topBgContainer;
        this.vTitleGuideOffset = vTitleGuideOffset;
    }
    /**
     * Implementations decide whether a change schedules a rebind; the shown subclass does for this
     * value.
     */
    public abstract void setQuickLogin(@Nullable java.lang.Boolean QuickLogin);
    @Nullable
    public Boolean getQuickLogin() {
        return mQuickLogin;
    }
    public abstract void setNoticeTitle(@Nullable java.lang.String NoticeTitle);
    @Nullable
    public String getNoticeTitle() {
        return mNoticeTitle;
    }

    @NonNull
    public static FragmentHomeFlutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeFlutterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFlutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root; with false, root only provides
        // layout params.
        return ViewDataBinding.<FragmentHomeFlutterBinding>inflateInternal(inflater, R.layout.fragment_home_flutter, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeFlutterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is detached.
        return ViewDataBinding.<FragmentHomeFlutterBinding>inflateInternal(inflater, R.layout.fragment_home_flutter, null, false, component);
    }

    public static FragmentHomeFlutterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeFlutterBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding that bind finds for R.layout.fragment_home_flutter to this type.
        return (FragmentHomeFlutterBinding)bind(component, view, R.layout.fragment_home_flutter);
    }
}
