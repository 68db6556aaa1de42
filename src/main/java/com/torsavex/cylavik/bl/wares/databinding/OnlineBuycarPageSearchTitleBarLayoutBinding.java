/*
 * Declares the title bar of the buy-car list page. It holds references to the back icon, plate
 * city area, location text, compare button with its image, search view, divider and gradient, plus
 * three bindable inputs. The search title bar model supplies observable data, the fragment
 * receives clicks, and the collection flag is a plain boolean. Subclasses implement the three
 * setters; only the collection flag has a getter here.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.OnlineNativeBuyFragment;
import com.torsavex.cylavik.bl.wares.filter.SearchTitleBarModel;
import com.torsavex.cylavik.bl.wares.view.OnlineCarListSearchView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class OnlineBuycarPageSearchTitleBarLayoutBinding extends ViewDataBinding {
    /**
     * The source of the location text and the back-button state shown in the bar; the setter
     * accepts null.
     */
    @Bindable
    protected SearchTitleBarModel mSearchTitleBarModel;
    /**
     * Stays false until setIsCollection is called.
     */
    @Bindable
    protected boolean mIsCollection;
    @NonNull
    public final LinearLayout buyCarNativeTitleBarLayout;
    @NonNull
    public final SimpleDraweeView compareIv;
    @NonNull
    public final RelativeLayout compareRl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout layoutPlateCity;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final OnlineCarListSearchView onlineCarListSearchView;
    @NonNull
    public final TextView tvEllip;
    @NonNull
    public final TextView tvPlateLocation;
    @NonNull
    public final TextView tvPoint;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewGradient;
    /**
     * The receiver for the back, city and compare taps; it may be null.
     */
    @Bindable
    protected OnlineNativeBuyFragment mBuyFragment;
    protected OnlineBuycarPageSearchTitleBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buyCarNativeTitleBarLayout
        , SimpleDraweeView compareIv
        , RelativeLayout compareRl
        , ImageView ivBack
        , LinearLayout layoutPlateCity
        , LinearLayout llContent
        , OnlineCarListSearchView onlineCarListSearchView
        , TextView tvEllip
        , TextView tvPlateLocation
        , TextView tvPoint
        , View viewDivider
        , View viewGradient
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyCarNativeTitleBarLayout = buyCarNativeTitleBarLayout;
        this.compareIv = compareIv;
        this.compareRl = compareRl;
        this.ivBack = ivBack;
        this.layoutPlateCity = layoutPlateCity;
        this.llContent = llContent;
        this.onlineCarListSearchView = onlineCarListSearchView;
        this.tvEllip = tvEllip;
        this.tvPlateLocation = tvPlateLocation;
        this.tvPoint = tvPoint;
        this.viewDivider = viewDivider;
        this.viewGradient = viewGradient;
    }
    public abstract void setSearchTitleBarModel(@Nullable SearchTitleBarModel SearchTitleBarModel);
    public abstract void setBuyFragment(@Nullable OnlineNativeBuyFragment BuyFragment);
    public abstract void setIsCollection(boolean IsCollection);
    /**
     * Returns the flag as last stored, or false if it was never set.
     */
    public boolean getIsCollection() {
        return mIsCollection;
    }
}
