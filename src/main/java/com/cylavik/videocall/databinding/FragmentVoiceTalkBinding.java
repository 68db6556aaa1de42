/*
 * Declares the binding type for the fragment_voice_talk layout. Public final fields give direct
 * access to its views, and protected @Bindable fields hold the values the layout reads. The
 * abstract setters are the declared way to change those values. The static inflate methods inflate
 * the layout through ViewDataBinding.inflateInternal and cast the result to this type. The
 * constructor only stores the views an implementing class passes in, after handing the root and
 * local field count to ViewDataBinding.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so an implementing class supplies the setters and the bind logic; ViewDataBinding
 * provides rebind scheduling and property notification.
 */
public abstract class FragmentVoiceTalkBinding extends ViewDataBinding {

    /**
     * One non-null reference per view the layout exposes. Each is assigned once in the constructor
     * and never reassigned.
     */
    @NonNull
    public final android.widget.ImageView ivSpeaker;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarImage;
    @NonNull
    public final android.widget.ImageView ivHangup;
    @NonNull
    public final android.widget.LinearLayout llPrepay;
    @NonNull
    public final android.widget.LinearLayout llHangup;
    @NonNull
    public final android.widget.LinearLayout llSwitch;
    @NonNull
    public final android.widget.LinearLayout llSpeaker;
    @NonNull
    public final android.widget.RelativeLayout rlTop;
    @NonNull
    public final android.widget.LinearLayout llCarInfo;
    @NonNull
    public final android.widget.LinearLayout llPromote;
    @NonNull
    public final android.widget.LinearLayout llMore;
    @NonNull
    public final android.widget.LinearLayout llTitleBar;
    @NonNull
    public final android.widget.RelativeLayout rlPrice;
    @NonNull
    public final android.widget.LinearLayout llPriceInfo;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    @NonNull
    public final com.oblalor.android.view.photodraweeview.PhotoDraweeView pdvPhoto;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final android.widget.TextView tvCallTip;
    @NonNull
    public final android.widget.TextView tvTitleSub;
    @NonNull
    public final android.widget.TextView tvPriceSub;
    @NonNull
    public final android.widget.TextView tvPrepay;
    @NonNull
    public final android.widget.TextView tvHintSub;
    @NonNull
    public final android.widget.TextView tvStatusSub;
    @Bindable
    protected boolean mSpeakerOn;
    @Bindable
    protected boolean mHideControls;
    @Bindable
    protected boolean mVoiceMode;
    @Bindable
    protected boolean mShowExtra;
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mPrice;
    @Bindable
    protected java.lang.String mCarImage;
    @Bindable
    protected java.lang.String mPrepayText;
    @Bindable
    protected java.lang.String mFirstAmount;
    @Bindable
    protected com.oblalor.android.network.model.videocall.VoiceCallContentModel mContent;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected boolean mPromoteSelected;

    /**
     * Parameter order is fixed. An implementing class must pass views in exactly this order,
     * because two LinearLayouts or TextViews swapped would still compile but land in the wrong
     * fields. _localFieldCount, the number of observable fields watched, goes straight to
     * ViewDataBinding.
     */
    protected FragmentVoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSpeaker
        , android.widget.ImageView ivAvatar
        , com.facebook.drawee.view.SimpleDraweeView ivCarImage
        , android.widget.ImageView ivHangup
        , android.widget.LinearLayout llPrepay
        , android.widget.LinearLayout llHangup
        , android.widget.LinearLayout llSwitch
        , android.widget.LinearLayout llSpeaker
        , android.widget.RelativeLayout rlTop
        , android.widget.LinearLayout llCarInfo
        , android.widget.LinearLayout llPromote
        , android.widget.LinearLayout llMore
        , android.widget.LinearLayout llTitleBar
        , android.widget.RelativeLayout rlPrice
        , android.widget.LinearLayout llPriceInfo
        , androidx.recyclerview.widget.RecyclerView rvList
        , com.oblalor.android.view.photodraweeview.PhotoDraweeView pdvPhoto
        , android.widget.LinearLayout llBottom
        , android.widget.TextView tvCallTip
        , android.widget.TextView tvTitleSub
        , android.widget.TextView tvPriceSub
        , android.widget.TextView tvPrepay
        , android.widget.TextView tvHintSub
        , android.widget.TextView tvStatusSub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSpeaker = ivSpeaker;
        this.ivAvatar = ivAvatar;
        this.ivCarImage = ivCarImage;
        this.ivHangup = ivHangup;
        this.llPrepay = llPrepay;
        this.llHangup = llHangup;
        this.llSwitch = llSwitch;
        this.llSpeaker = llSpeaker;
        this.rlTop = rlTop;
        this.llCarInfo = llCarInfo;
        this.llPromote = llPromote;
        this.llMore = llMore;
        this.llTitleBar = llTitleBar;
        this.rlPrice = rlPrice;
        this.llPriceInfo = llPriceInfo;
        this.rvList = rvList;
        this.pdvPhoto = pdvPhoto;
        this.llBottom = llBottom;
        this.tvCallTip = tvCallTip;
        this.tvTitleSub = tvTitleSub;
        this.tvPriceSub = tvPriceSub;
        this.tvPrepay = tvPrepay;
        this.tvHintSub = tvHintSub;
        this.tvStatusSub = tvStatusSub;
    }
    public abstract void setSpeakerOn(boolean SpeakerOn);

    public abstract void setHideControls(boolean HideControls);

    public abstract void setVoiceMode(boolean VoiceMode);

    public abstract void setShowExtra(boolean ShowExtra);

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setPrice(@Nullable java.lang.String Price);

    public abstract void setCarImage(@Nullable java.lang.String CarImage);

    public abstract void setPrepayText(@Nullable java.lang.String PrepayText);

    public abstract void setFirstAmount(@Nullable java.lang.String FirstAmount);

    public abstract void setContent(@Nullable com.oblalor.android.network.model.videocall.VoiceCallContentModel Content);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setPromoteSelected(boolean PromoteSelected);

    /**
     * Same as the four-argument form with the component from
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FragmentVoiceTalkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_voice_talk, adding it to root only when attachToRoot is true;
     * root may be null. The ViewDataBinding that inflateInternal returns is then cast to this
     * type.
     */
    @NonNull
    @Deprecated
    public static FragmentVoiceTalkBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentVoiceTalkBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cylavik.videocall.R.layout.fragment_voice_talk, root, attachToRoot, component);
    }
}
