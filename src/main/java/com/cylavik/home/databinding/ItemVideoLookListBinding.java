/*
 * Declares the typed view handles and the two bindable variables for a video list item: a video
 * area with two player views, a cover image, prompt and tips rows, a nested RecyclerView, and an
 * action row with likes, favor, gift, share, ask-watch and look-car controls. The constructor
 * receives every view already resolved and assigns it once to a final field, so the handles are
 * readable as soon as the object exists. ItemVideoLookListBindingImpl passes the views in and
 * implements both setters, which store the variable and schedule a rebind of the affected views.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.videoplayer.view.AdPlayerView;
import com.example.videoplayer.view.StandardGZSuperVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.home.VideoAllBean;

public abstract class ItemVideoLookListBinding extends ViewDataBinding {

    @NonNull
    public final AdPlayerView adPlayerView;

    @NonNull
    public final ConstraintLayout controlLayout;

    @NonNull
    public final FrameLayout maskLayout;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatImageView playIcon;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final StandardGZSuperVideoView playerView;

    @NonNull
    public final LinearLayout playLayout;

    @NonNull
    public final TextView promptText;

    @NonNull
    public final LinearLayout promptLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final AppCompatTextView likesText;

    @NonNull
    public final AppCompatImageView favorIcon;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final AppCompatTextView askWatchText;

    @NonNull
    public final AppCompatTextView lookCarText;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout videoLayout;

    /**
     * Supplies the lookCarLabel and askWatchCarLabel observable fields; when a label holds text,
     * it replaces the default wording on lookCarText or askWatchText.
     */
    @Bindable
    protected PopFilterObservableModel popFilterModel;

    /**
     * Source of the cover image URL, the like count and the appointment tip text shown in the
     * item.
     */
    @Bindable
    protected VideoAllBean.VideoListBean videoItem;

    /**
     * localFieldCount tells the base class how many observable-field slots to reserve; the
     * implementing class passes 2, one for each label field of popFilterModel.
     */
    protected ItemVideoLookListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , AdPlayerView adPlayerView
    , ConstraintLayout controlLayout
    , FrameLayout maskLayout
    , FrameLayout contentLayout
    , AppCompatImageView playIcon
    , SimpleDraweeView coverImage
    , LinearLayout tipsLayout
    , StandardGZSuperVideoView playerView
    , LinearLayout playLayout
    , TextView promptText
    , LinearLayout promptLayout
    , RecyclerView recyclerView
    , TextView rightButton
    , AppCompatTextView likesText
    , AppCompatImageView favorIcon
    , AppCompatImageView giftIcon
    , AppCompatTextView askWatchText
    , AppCompatTextView lookCarText
    , AppCompatImageView shareIcon
    , AppCompatTextView titleText
    , FrameLayout videoLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adPlayerView = adPlayerView;
        this.controlLayout = controlLayout;
        this.maskLayout = maskLayout;
        this.contentLayout = contentLayout;
        this.playIcon = playIcon;
        this.coverImage = coverImage;
        this.tipsLayout = tipsLayout;
        this.playerView = playerView;
        this.playLayout = playLayout;
        this.promptText = promptText;
        this.promptLayout = promptLayout;
        this.recyclerView = recyclerView;
        this.rightButton = rightButton;
        this.likesText = likesText;
        this.favorIcon = favorIcon;
        this.giftIcon = giftIcon;
        this.askWatchText = askWatchText;
        this.lookCarText = lookCarText;
        this.shareIcon = shareIcon;
        this.titleText = titleText;
        this.videoLayout = videoLayout;
    }
    /**
     * Null is accepted; both action labels then fall back to their string resources.
     */
    public abstract void setPopFilterModel(@Nullable PopFilterObservableModel popFilterModel);

    /**
     * Null is accepted; the cover image then gets a null URL, the tip text is cleared, and
     * likesText shows "0" because the count stays at its default of 0.
     */
    public abstract void setVideoItem(@Nullable VideoAllBean.VideoListBean videoItem);
}
