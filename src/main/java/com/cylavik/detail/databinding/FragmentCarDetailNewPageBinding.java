/*
 * Declares the views of the car detail page layout, such as two tab layouts, a banner, a module
 * RecyclerView, a bottom bar and title-bar views, along with two included layouts held as nested
 * bindings. Six bound variables cover expansion, floating view visibility, click handling, the
 * salesman model, the page-loaded state and the loading state. Their setters are abstract, while
 * isExpanded and isFloatingShown return the stored values. Every view field is final and is set
 * once in the protected constructor.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.SalesmanInfoModel;
import com.oblalor.android.view.FloatingView;
import com.oblalor.android.view.imHook.RentCarHookView;

public abstract class FragmentCarDetailNewPageBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final TabLayout secondTabLayout;
    @NonNull
    public final SimpleDraweeView bannerImage;
    @NonNull
    public final FloatingView floatingView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView moduleList;
    /**
     * These bindable fields are written only by subclass code; in this class, only mExpanded and
     * mFloatingShown are read, through their getters.
     */
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected boolean mFloatingShown;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected SalesmanInfoModel.SalemanModel mSalesmanModel;
    @Bindable
    protected boolean mPageLoaded;
    @Bindable
    protected boolean mLoading;
    /**
     * Nested binding for an included layout. It is registered with setContainedBinding in the
     * constructor so it is tied to this binding.
     */
    @NonNull
    public final LayoutDetailPageModuleBinding pageModuleBinding;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final View maskView;
    @NonNull
    public final LayoutModuleDetailTitleBarBinding titleBarBinding;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final RelativeLayout toolbarLayout;
    @NonNull
    public final RentCarHookView rentCarHook;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final View shadowView;

    /**
     * The parameter list orders views differently from the field declarations, so callers must
     * follow this signature.
     */
    protected FragmentCarDetailNewPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout containerLayout, TabLayout tabLayout, RelativeLayout titleBarLayout, SimpleDraweeView bannerImage, SimpleDraweeView logoImage, FloatingView floatingView, FrameLayout frameLayout, ImageButton backButton, ImageView shareIcon, LinearLayout bottomBar, RecyclerView moduleList, RentCarHookView rentCarHook, RelativeLayout headerLayout, TabLayout secondTabLayout, View divider, LayoutDetailPageModuleBinding pageModuleBinding,
                                              LayoutModuleDetailTitleBarBinding titleBarBinding, View maskView, RelativeLayout toolbarLayout, View statusBarView, View shadowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.titleBarLayout = titleBarLayout;
        this.bannerImage = bannerImage;
        this.logoImage = logoImage;
        this.floatingView = floatingView;
        this.frameLayout = frameLayout;
        this.backButton = backButton;
        this.shareIcon = shareIcon;
        this.bottomBar = bottomBar;
        this.moduleList = moduleList;
        this.rentCarHook = rentCarHook;
        this.headerLayout = headerLayout;
        this.secondTabLayout = secondTabLayout;
        this.divider = divider;
        this.pageModuleBinding = pageModuleBinding;
        // Registering the included binding makes this binding execute the nested binding's pending
        // updates along with its own.
        setContainedBinding(this.pageModuleBinding);
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.maskView = maskView;
        this.toolbarLayout = toolbarLayout;
        this.statusBarView = statusBarView;
        this.shadowView = shadowView;
    }

    /**
     * Each setter below is implemented by a concrete subclass; this class stores none of the
     * values itself.
     */
    public abstract void setExpanded(boolean expanded);

    public abstract void setFloatingShown(boolean FloatingShown);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setSalesmanModel(@Nullable SalesmanInfoModel.SalemanModel SalesmanModel);

    public abstract void setPageLoaded(boolean PageLoaded);

    public abstract void setLoading(boolean Loading);

    /**
     * Returns the last stored value; it is false until set, because boolean fields default to
     * false.
     */
    public boolean isFloatingShown() {
        return mFloatingShown;
    }

    public boolean isExpanded() {
        return mExpanded;
    }


}
