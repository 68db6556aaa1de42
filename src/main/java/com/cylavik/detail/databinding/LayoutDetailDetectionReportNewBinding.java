/*
 * Holds typed references to the views of a vehicle detection report card and declares the data it
 * can be bound to: video info, the detection model, a click listener, image and video visibility
 * flags and a title. A subclass built on the Android data binding library supplies the constructor
 * arguments and implements the abstract setters. The views are fixed once in the constructor. The
 * two page-module bindings are registered as contained bindings, so they are driven together with
 * this one. Callers set the bindable values through the setters; the subclass then decides how
 * each value reaches the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.VehicleConditionDetection;

/**
 * Abstract, so it cannot be instantiated directly. Callers reach the views through the public
 * final fields and the data through the abstract setters.
 */
public abstract class LayoutDetailDetectionReportNewBinding extends ViewDataBinding {
    @Bindable
    protected VehicleConditionDetection.VideoInfo mVideoInfo;
    @Bindable
    protected VehicleConditionDetection mDetection;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected Boolean mImageVisible;
    @Bindable
    protected Boolean mVideoVisible;
    @Bindable
    protected String mTitle;
    /**
     * Every view field is final and assigned once in the constructor, so a reference read here
     * stays the same for the life of the binding.
     */
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final SimpleDraweeView photoOne;
    @NonNull
    public final SimpleDraweeView photoTwo;
    @NonNull
    public final SimpleDraweeView photoThree;
    @NonNull
    public final SimpleDraweeView photoFour;
    @NonNull
    public final SimpleDraweeView photoFive;
    @NonNull
    public final SimpleDraweeView photoSix;
    @NonNull
    public final SimpleDraweeView photoSeven;
    @NonNull
    public final SimpleDraweeView photoEight;
    @NonNull
    public final LinearLayout sectionOne;
    @NonNull
    public final LinearLayout sectionTwo;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final LinearLayout sectionFour;
    @NonNull
    public final LinearLayout sectionFive;
    @NonNull
    public final LinearLayout sectionSix;
    @NonNull
    public final RelativeLayout videoContainer;
    @NonNull
    public final StandardGZSuperVideoView videoView;
    @NonNull
    public final RelativeLayout bottomContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView conclusionText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView remarkText;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final CardView cardView;
    /**
     * This and pageModuleBottom are nested bindings of the same page-module layout type rather
     * than plain views, one for each included position.
     */
    @NonNull
    public final LayoutDetailPageModuleBinding pageModuleTop;
    @NonNull
    public final LayoutDetailPageModuleBinding pageModuleBottom;

    /**
     * Takes more views than it keeps as fields; only the arguments assigned below become reachable
     * through this class. _localFieldCount is handed to ViewDataBinding, which sizes its observer
     * slots for observable fields by it.
     */
    protected LayoutDetailDetectionReportNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerImage, SimpleDraweeView photoOne, SimpleDraweeView photoTwo
        , SimpleDraweeView photoThree, SimpleDraweeView photoFour, SimpleDraweeView photoFive
        , ImageView spareImage, SimpleDraweeView photoSix, SimpleDraweeView photoSeven
        , SimpleDraweeView photoEight, LinearLayout sectionOne, LinearLayout sectionTwo
        , LinearLayout sectionThree, LinearLayout sectionFour, LinearLayout sectionFive
        , LinearLayout sectionSix, LinearLayout spareLayout, RelativeLayout videoContainer
        , StandardGZSuperVideoView videoView, RelativeLayout bottomContainer, TextView titleText
        , TextView scoreText, TextView priceText, TextView dateText
        , TextView resultText, TextView gradeText, TextView noteText
        , TextView conclusionText, TextView spareText, TextView summaryText
        , TextView detailText, TextView remarkText, SimpleDraweeView coverImage
        , ImageView playIcon, CardView cardView, LayoutDetailPageModuleBinding pageModuleTop
        , LayoutDetailPageModuleBinding pageModuleBottom) {
        // Java requires the superclass constructor to run before any field is assigned; it ties
        // this binding to its root view and binding component.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.photoFive = photoFive;
        this.photoSix = photoSix;
        this.photoSeven = photoSeven;
        this.photoEight = photoEight;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.resultText = resultText;
        this.gradeText = gradeText;
        this.noteText = noteText;
        this.conclusionText = conclusionText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.remarkText = remarkText;
        this.coverImage = coverImage;
        this.playIcon = playIcon;
        this.cardView = cardView;
        this.pageModuleTop = pageModuleTop;
        // Registers the nested binding with this parent so the data binding library runs its
        // pending bindings and passes on lifecycle along with this one. Without it, the included
        // module's expressions would not be refreshed when this binding executes. The field is
        // assigned first because the registration reads it.
        setContainedBinding(this.pageModuleTop);
        this.pageModuleBottom = pageModuleBottom;
        setContainedBinding(this.pageModuleBottom);
    }
    /**
     * Every value setter is abstract and accepts null. Storing the value and refreshing views is
     * left to the implementing subclass.
     */
    public abstract void setVideoInfo(@Nullable VehicleConditionDetection.VideoInfo videoInfo);
    public abstract void setDetection(@Nullable VehicleConditionDetection detection);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setImageVisible(@Nullable Boolean imageVisible);
    public abstract void setVideoVisible(@Nullable Boolean videoVisible);
    public abstract void setTitle(@Nullable String title);
}
