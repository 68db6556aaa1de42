/*
 * Declares the variables and view references for a vehicle detection report block. There are six
 * bindable variables: a click handler, the detection data, its video info, a report text, and two
 * nullable flags for tips and footer. The view references run from icons and photo slots to
 * labelled rows, a video view, a card and a pager. A subclass supplies the views through the
 * constructor and implements the abstract setters that fill the protected variable fields.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.VehicleConditionDetection;

public abstract class LayoutDetailDetectionReportBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickHandler;
    @Bindable
    protected VehicleConditionDetection detection;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false. Code that unboxes it
     * must check for null first, or it throws NullPointerException.
     */
    @Bindable
    protected Boolean showDetectionTips;
    @Bindable
    protected String reportText;
    /**
     * This nested type of VehicleConditionDetection is its own variable, set through setVideoInfo
     * separately from setDetection.
     */
    @Bindable
    protected VehicleConditionDetection.VideoInfo videoInfo;
    /**
     * A three-state Boolean, like showDetectionTips, so null has to be handled before unboxing.
     */
    @Bindable
    protected Boolean showDetectionFooter;
    // views
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCover;
    @NonNull
    public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout;
    /**
     * Seven photo image views, ivPhoto1 to ivPhoto7, are separate fields rather than an array, so
     * code that fills them addresses each one by name.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto3;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto4;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto5;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto6;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPhoto7;
    /**
     * Six row layouts, llItem1 to llItem6, are likewise separate named fields.
     */
    @NonNull
    public final android.widget.LinearLayout llItem1;
    @NonNull
    public final android.widget.LinearLayout llItem2;
    @NonNull
    public final android.widget.LinearLayout llItem3;
    @NonNull
    public final android.widget.LinearLayout llItem4;
    @NonNull
    public final android.widget.LinearLayout llItem5;
    @NonNull
    public final android.widget.LinearLayout llItem6;
    @NonNull
    public final android.widget.RelativeLayout rlHeader;
    @NonNull
    public final com.example.videoplayer.view.StandardGZSuperVideoView videoView;
    @NonNull
    public final android.widget.RelativeLayout rlFooter;
    /**
     * Twelve label text views, tvLabel1 to tvLabel12, follow the same one-field-per-view pattern.
     */
    @NonNull
    public final android.widget.TextView tvLabel1;
    @NonNull
    public final android.widget.TextView tvLabel2;
    @NonNull
    public final android.widget.TextView tvLabel3;
    @NonNull
    public final android.widget.TextView tvLabel4;
    @NonNull
    public final android.widget.TextView tvLabel5;
    @NonNull
    public final android.widget.TextView tvLabel6;
    @NonNull
    public final android.widget.TextView tvLabel7;
    @NonNull
    public final android.widget.TextView tvLabel8;
    @NonNull
    public final android.widget.TextView tvLabel9;
    @NonNull
    public final android.widget.TextView tvLabel10;
    @NonNull
    public final android.widget.TextView tvLabel11;
    @NonNull
    public final android.widget.TextView tvLabel12;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivBadge;
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final com.cylavik.detail.view.AutoHeightViewPager viewPager;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order. Changing the
     * list means changing every call to this constructor.
     */
    protected LayoutDetailDetectionReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , com.facebook.drawee.view.SimpleDraweeView ivCover
        , com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowLayout
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto1
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto2
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto3
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto4
        , android.widget.ImageView ivPlay
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto5
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto6
        , com.facebook.drawee.view.SimpleDraweeView ivPhoto7
        , android.widget.LinearLayout llItem1
        , android.widget.LinearLayout llItem2
        , android.widget.LinearLayout llItem3
        , android.widget.LinearLayout llItem4
        , android.widget.LinearLayout llItem5
        , android.widget.LinearLayout llItem6
        , android.widget.LinearLayout llVideoInfo
        , android.widget.RelativeLayout rlHeader
        , com.example.videoplayer.view.StandardGZSuperVideoView videoView
        , android.widget.RelativeLayout rlFooter
        , android.widget.TextView tvLabel1
        , android.widget.TextView tvLabel2
        , android.widget.TextView tvLabel3
        , android.widget.TextView tvLabel4
        , android.widget.TextView tvLabel5
        , android.widget.TextView tvLabel6
        , android.widget.TextView tvLabel7
        , android.widget.TextView tvLabel8
        , android.widget.TextView tvLabel9
        , android.widget.TextView tvLabel10
        , android.widget.TextView tvLabel11
        , android.widget.TextView tvLabel12
        , com.facebook.drawee.view.SimpleDraweeView ivBadge
        , android.widget.ImageView ivArrow
        , android.support.v7.widget.CardView cardView
        , com.cylavik.detail.view.AutoHeightViewPager viewPager
        ) {
        // _localFieldCount tells the base binding how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivCover = ivCover;
        this.flowLayout = flowLayout;
        this.ivPhoto1 = ivPhoto1;
        this.ivPhoto2 = ivPhoto2;
        this.ivPhoto3 = ivPhoto3;
        this.ivPhoto4 = ivPhoto4;
        this.ivPhoto5 = ivPhoto5;
        this.ivPhoto6 = ivPhoto6;
        this.ivPhoto7 = ivPhoto7;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.llItem4 = llItem4;
        this.llItem5 = llItem5;
        this.llItem6 = llItem6;
        this.rlHeader = rlHeader;
        this.videoView = videoView;
        this.rlFooter = rlFooter;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
        this.tvLabel7 = tvLabel7;
        this.tvLabel8 = tvLabel8;
        this.tvLabel9 = tvLabel9;
        this.tvLabel10 = tvLabel10;
        this.tvLabel11 = tvLabel11;
        this.tvLabel12 = tvLabel12;
        this.ivBadge = ivBadge;
        this.ivArrow = ivArrow;
        this.cardView = cardView;
        this.viewPager = viewPager;
    }
    /**
     * Each setter is left to a subclass, which decides how the new value reaches the views.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);
    public abstract void setDetection(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetection detection);
    public abstract void setShowDetectionTips(@Nullable Boolean showDetectionTips);
    public abstract void setReportText(@Nullable String reportText);
    public abstract void setVideoInfo(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetection.VideoInfo videoInfo);
    public abstract void setShowDetectionFooter(@Nullable Boolean showDetectionFooter);
}
