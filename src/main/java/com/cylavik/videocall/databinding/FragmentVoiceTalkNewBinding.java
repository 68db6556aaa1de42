/*
 * Declares the binding type for the fragment_voice_talk_new layout, giving non-null view fields,
 * protected @Bindable values and abstract setters for them. Callers get an instance from the
 * static inflate methods, which go through ViewDataBinding.inflateInternal with this layout and
 * cast the result. The constructor passes the component, root and local field count to
 * ViewDataBinding and then stores each view it receives.
 */
package com.cylavik.videocall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract so an implementing class writes the setters and bind logic, while ViewDataBinding
 * supplies the shared binding machinery.
 */
public abstract class FragmentVoiceTalkNewBinding extends ViewDataBinding {

    /**
     * Fixed references to the layout's views, set once in the constructor.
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
    public final android.widget.LinearLayout llTop;
    @NonNull
    public final android.widget.LinearLayout llCarInfo;
    @NonNull
    public final android.widget.LinearLayout llPromote;
    @NonNull
    public final android.widget.RelativeLayout rlPrice;
    @NonNull
    public final android.widget.LinearLayout llBottom;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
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
    @Bindable
    protected java.lang.String mTitle;
    @Bindable
    protected java.lang.String mPrice;
    @Bindable
    protected com.oblalor.android.network.model.videocall.VoiceCallContentModel mContent;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected boolean mHideControls;
    @Bindable
    protected boolean mVoiceMode;
    @Bindable
    protected boolean mShowExtra;
    @Bindable
    protected boolean mSpeakerOn;
    @Bindable
    protected java.lang.String mStatusText;
    @Bindable
    protected java.lang.String mHintText;

    /**
     * An implementing class must pass the views in exactly this parameter order, since same-typed
     * views such as the many LinearLayouts would otherwise silently land in the wrong fields.
     */
    protected FragmentVoiceTalkNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSpeaker
        , android.widget.ImageView ivAvatar
        , com.facebook.drawee.view.SimpleDraweeView ivCarImage
        , android.widget.ImageView ivHangup
        , android.widget.LinearLayout llPrepay
        , android.widget.LinearLayout llHangup
        , android.widget.LinearLayout llSwitch
        , android.widget.LinearLayout llSpeaker
        , android.widget.LinearLayout llTop
        , android.widget.LinearLayout llCarInfo
        , android.widget.LinearLayout llPromote
        , android.widget.RelativeLayout rlPrice
        , android.widget.LinearLayout llBottom
        , androidx.recyclerview.widget.RecyclerView rvList
        , android.widget.TextView tvCallTip
        , android.widget.TextView tvTitleSub
        , android.widget.TextView tvPriceSub
        , android.widget.TextView tvPrepay
        , android.widget.TextView tvHintSub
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
        this.llTop = llTop;
        this.llCarInfo = llCarInfo;
        this.llPromote = llPromote;
        this.rlPrice = rlPrice;
        this.llBottom = llBottom;
        this.rvList = rvList;
        this.tvCallTip = tvCallTip;
        this.tvTitleSub = tvTitleSub;
        this.tvPriceSub = tvPriceSub;
        this.tvPrepay = tvPrepay;
        this.tvHintSub = tvHintSub;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setPrice(@Nullable java.lang.String Price);

    public abstract void setContent(@Nullable com.oblalor.android.network.model.videocall.VoiceCallContentModel Content);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setHideControls(boolean HideControls);

    public abstract void setVoiceMode(boolean VoiceMode);

    public abstract void setShowExtra(boolean ShowExtra);

    public abstract void setSpeakerOn(boolean SpeakerOn);

    /**
     * The status and hint text setters accept null.
     */
    public abstract void setStatusText(@Nullable java.lang.String StatusText);

    public abstract void setHintText(@Nullable java.lang.String HintText);

    /**
     * Uses the default component from DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FragmentVoiceTalkNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.fragment_voice_talk_new into root, attaching only when attachToRoot is
     * true, and casts the returned binding to this type.
     */
    @NonNull
    @Deprecated
    public static FragmentVoiceTalkNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (FragmentVoiceTalkNewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.cylavik.videocall.R.layout.fragment_voice_talk_new, root, attachToRoot, component);
    }
}
