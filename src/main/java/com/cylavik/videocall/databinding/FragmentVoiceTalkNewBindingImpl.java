/*
 * Binds the voice-call fragment layout to nine settable values and one shared click listener, and
 * pushes each value into its views only after it changes. Each setter stores its value, ORs one
 * bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits in one locked step, then updates only the views whose mask matches. Bit
 * 0x400 marks a full rebind and is part of every mask, so invalidateAll, which the constructor
 * calls, refreshes every view. All six numbered callbacks lead into _internalCallbackOnClick,
 * which forwards the click to whatever listener is set at that moment.
 */
package com.cylavik.videocall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;
import com.cylavik.videocall.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so the six OnClickListener objects built in the constructor can
 * call back into this binding with their numeric id.
 */
public class FragmentVoiceTalkNewBindingImpl extends FragmentVoiceTalkNewBinding implements com.cylavik.videocall.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // These views have ids but no binding expressions. They take slots 15 to 22, after the
        // bound views 0 to 14, so the 23-slot array passed to mapBindings holds both kinds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.tv_flaw_indicator, 16);
        sViewsWithIds.put(R.id.ll_promote_sell, 17);
        sViewsWithIds.put(R.id.ll_tips, 18);
        sViewsWithIds.put(R.id.tv_tip_content, 19);
        sViewsWithIds.put(R.id.iv_tip_arrow, 20);
        sViewsWithIds.put(R.id.layout_guide_layer, 21);
        sViewsWithIds.put(R.id.iv_guide_arrow, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Shown only while speakerOn is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Shows priceText, or the voice_call_archives string when priceText is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Shows titleText, or the voice_call_check string when titleText is empty.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback1 to mCallback6 go to llTop, ivSpeaker, llSpeaker, llPrepay, llSwitch and llPromote
     * in that order. The number in each name is the id handed back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    // variables
    private java.lang.String priceText;
    /**
     * When true, ivCarImage and tvPriceSub are shown and llPromote is hidden. When false, all
     * three are reversed.
     */
    private boolean hideControls;
    /**
     * Controls only whether llCarInfo is VISIBLE or GONE.
     */
    private boolean showExtra;
    private boolean speakerOn;
    /**
     * Filled by setTitle and passed to the image loader as the source for ivCarImage.
     */
    private java.lang.String statusText;
    /**
     * Filled by setStatusText and shown in mboundView9.
     */
    private java.lang.String titleText;
    /**
     * Filled by setPrice and written unchanged to tvPriceSub.
     */
    private java.lang.String hintText;
    /**
     * Read afresh on every click, so replacing it needs no view update.
     */
    private android.view.View.OnClickListener clickListener;
    /**
     * Sets tvTitleSub's colour and tvPrepay's visibility, and decides whether llPromote is
     * clickable.
     */
    private boolean voiceMode;
    private VoiceCallContentModel content;

    /**
     * Collects the root's tagged and id-bearing views into a 23-slot array, then hands that array
     * to the private constructor.
     */
    public FragmentVoiceTalkNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceTalkNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. Each cast picks the view
        // from the slot mapBindings gave it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[22]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags mapBindings used to locate each view, which leaves the tag free for
        // other use.
        this.ivSpeaker.setTag(null);
        this.ivCarImage.setTag(null);
        this.llPrepay.setTag(null);
        this.llSwitch.setTag(null);
        this.llSpeaker.setTag(null);
        this.llTop.setTag(null);
        this.llCarInfo.setTag(null);
        this.llPromote.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTitleSub.setTag(null);
        this.tvPriceSub.setTag(null);
        this.tvPrepay.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        // Called last so the first bind finds every view and callback field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x400 alone matches every mask in
                // executeBindings, and it drops the all-ones start value.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a generic variable id to its typed setter. Ids not listed return false, telling the
     * caller the variable doesn't belong to this layout. The boolean variables are unboxed, so
     * null throws NullPointerException, and a wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.g == variableId) {
            setHintText((String) variable);
        }
        else if (BR.F == variableId) {
            setHideControls((boolean) variable);
        }
        else if (BR.u == variableId) {
            setShowExtra((boolean) variable);
        }
        else if (BR.e == variableId) {
            setSpeakerOn((boolean) variable);
        }
        else if (BR.L == variableId) {
            setTitle((String) variable);
        }
        else if (BR.f == variableId) {
            setStatusText((String) variable);
        }
        else if (BR.x == variableId) {
            setPrice((String) variable);
        }
        else if (BR.b == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.r == variableId) {
            setVoiceMode((boolean) variable);
        }
        else if (BR.v == variableId) {
            setContent((com.oblalor.android.network.model.videocall.VoiceCallContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the text in priceText and sets bit 0x1. On the next pass the text reaches
     * mboundView7.
     */
    @Override
    public void setHintText(@Nullable String HintText) {
        this.priceText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.g);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setHideControls(boolean HideControls) {
        // Sets bit 0x2, which updates three visibilities at once: ivCarImage, llPromote and
        // tvPriceSub.
        this.hideControls = HideControls;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.F);
        super.requestRebind();
    }
    @Override
    public void setShowExtra(boolean ShowExtra) {
        this.showExtra = ShowExtra;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.u);
        super.requestRebind();
    }
    @Override
    public void setSpeakerOn(boolean SpeakerOn) {
        // Sets bit 0x8, which only changes mboundView4's visibility.
        this.speakerOn = SpeakerOn;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Stores the value in statusText with bit 0x10, which makes the next pass reload
        // ivCarImage.
        this.statusText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.L);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        // Stores the value in titleText with bit 0x20, the source for mboundView9's text.
        this.titleText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        // Stores the value in hintText with bit 0x40, the text of tvPriceSub.
        this.hintText = Price;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.x);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x80. The callbacks read the field on every
            // click instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setVoiceMode(boolean VoiceMode) {
        this.voiceMode = VoiceMode;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.r);
        super.requestRebind();
    }
    @Override
    public void setContent(@Nullable VoiceCallContentModel Content) {
        this.content = Content;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied to a local once, so every view in this pass is set from one
        // consistent read.
        java.lang.String priceText = this.priceText;
        boolean hideControls = this.hideControls;
        boolean showExtra = this.showExtra;
        boolean speakerOn = this.speakerOn;
        java.lang.String statusText = this.statusText;
        java.lang.String titleText = this.titleText;
        java.lang.String hintText = this.hintText;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean VoiceMode = this.voiceMode;
        boolean priceTextEmpty = false;
        boolean titleTextEmpty = false;
        java.lang.String priceTextJavaLangStringTvArchivesAndroidStringVoiceCallArchives = null;
        boolean hideControlsBoolean = false;
        boolean showExtraBoolean = false;
        java.lang.String titleTextTvCheckAndroidStringVoiceCallCheck = null;
        boolean speakerOnBoolean = false;
        boolean VoiceModeBoolean = false;
        int VoiceModeTvTitleSubColor = 0;
        int hideControlsViewVISIBLEViewGONE = 0;
        int showExtraLlCarInfoAndroidVisibilityVISIBLELlCarInfoAndroidVisibilityGONE = 0;
        int speakerOnViewVISIBLEViewGONE = 0;
        int hideControlsViewGONEViewVISIBLE = 0;
        int VoiceModeViewVISIBLEViewGONE = 0;
        boolean notVoiceMode = false;

        // Mask 0x401 is priceText's own bit plus the full-rebind bit. Each block below pairs its
        // bit with 0x400 the same way.
        if ((dirtyFlags & 0x401L) != 0) {
            // read priceText
            priceTextEmpty = android.text.TextUtils.isEmpty(priceText);
        // These extra bits go only into the local copy, recording which branch was taken. They
        // never reach mDirtyFlags.
        if((dirtyFlags & 0x401L) != 0) {
            if(priceTextEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
            // TextUtils.isEmpty treats null and "" alike, so both show the voice_call_archives
            // string, looked up through mboundView7's resources. A value such as "12" is shown as
            // is.
            if((dirtyFlags & 0x401L) != 0) {

                    // read priceText empty ? @string/voice_call_archives : priceText
                    priceTextJavaLangStringTvArchivesAndroidStringVoiceCallArchives = ((priceTextEmpty) ? (mboundView7.getResources().getString(R.string.voice_call_archives)) : (priceText));
            }
        }
        // For example, hideControls true gives VISIBLE to ivCarImage and tvPriceSub and GONE to
        // llPromote. false gives the opposite.
        if ((dirtyFlags & 0x402L) != 0) {
            // read hideControls
            hideControlsBoolean = hideControls;

            if((dirtyFlags & 0x402L) != 0) {
                if(hideControlsBoolean) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
            }


                // read hideControls ? View.VISIBLE : View.GONE
                hideControlsViewVISIBLEViewGONE = ((hideControlsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // The inverse of the value above, used only for llPromote.
            if((dirtyFlags & 0x402L) != 0) {

                    // read hideControls ? View.GONE : View.VISIBLE
                    hideControlsViewGONEViewVISIBLE = ((hideControlsBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // showExtra maps straight to llCarInfo: true gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x404L) != 0) {
            // read showExtra
            showExtraBoolean = showExtra;
        if((dirtyFlags & 0x404L) != 0) {
            if(showExtraBoolean) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }


                // read showExtra ? View.VISIBLE : View.GONE
                showExtraLlCarInfoAndroidVisibilityVISIBLELlCarInfoAndroidVisibilityGONE = ((showExtraBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // speakerOn true shows mboundView4. false hides it with GONE, which also frees its layout
        // space.
        if ((dirtyFlags & 0x408L) != 0) {
            // read speakerOn
            speakerOnBoolean = speakerOn;
        if((dirtyFlags & 0x408L) != 0) {
            if(speakerOnBoolean) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }


                // read speakerOn ? View.VISIBLE : View.GONE
                speakerOnViewVISIBLEViewGONE = ((speakerOnBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same empty fallback as priceText: null or "" shows the voice_call_check string in
        // mboundView9.
        if ((dirtyFlags & 0x420L) != 0) {
            // read titleText
            titleTextEmpty = android.text.TextUtils.isEmpty(titleText);
        if((dirtyFlags & 0x420L) != 0) {
            if(titleTextEmpty) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
            if((dirtyFlags & 0x420L) != 0) {

                    // read titleText empty ? @string/voice_call_check : titleText
                    titleTextTvCheckAndroidStringVoiceCallCheck = ((titleTextEmpty) ? (mboundView9.getResources().getString(R.string.voice_call_check)) : (titleText));
            }
        }
        // Mask 0x500 is bit 0x100 plus 0x400. voiceMode true gives tvTitleSub the
        // input_btn_enablef_color colour, shows tvPrepay and sets notVoiceMode to false.
        // getColorFromResource resolves the colour through the view's context.
        if ((dirtyFlags & 0x500L) != 0) {
            // read voiceMode
            VoiceModeBoolean = VoiceMode;
        if((dirtyFlags & 0x500L) != 0) {
            if(VoiceModeBoolean) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x2000000L;
            }
        }


                // read voiceMode ? R.color.input_btn_enablef_color : R.color.main_color
                VoiceModeTvTitleSubColor = ((VoiceModeBoolean) ? (getColorFromResource(tvTitleSub, R.color.input_btn_enablef_color)) : (getColorFromResource(tvTitleSub, R.color.main_color)));
                // read voiceMode ? View.VISIBLE : View.GONE
                VoiceModeViewVISIBLEViewGONE = ((VoiceModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !voiceMode
                notVoiceMode = !VoiceModeBoolean;
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

            // Attached only on a full rebind. The callback objects are final, and each click
            // reaches the current listener through them.
            this.ivSpeaker.setOnClickListener(mCallback2);
            this.llPrepay.setOnClickListener(mCallback4);
            this.llSwitch.setOnClickListener(mCallback5);
            this.llSpeaker.setOnClickListener(mCallback3);
            this.llTop.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // The same value goes to both ivCarImage and tvPriceSub, so they always appear and
            // disappear together.
            this.ivCarImage.setVisibility(hideControlsViewVISIBLEViewGONE);
            this.llPromote.setVisibility(hideControlsViewGONEViewVISIBLE);
            this.tvPriceSub.setVisibility(hideControlsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            // Runs when statusText changes and on a full rebind, so the image is reloaded even if
            // the address is unchanged.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.ivCarImage, statusText, 0, (java.lang.String) null, (java.lang.String) null);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            this.llCarInfo.setVisibility(showExtraLlCarInfoAndroidVisibilityVISIBLELlCarInfoAndroidVisibilityGONE);
        }
        // This block also matches a full rebind. That is how mCallback6 gets attached to
        // llPromote, which is missing from the 0x400 block.
        if ((dirtyFlags & 0x500L) != 0) {

            // the promote button is clickable only outside voice mode
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.llPromote, mCallback6, notVoiceMode);
            this.tvTitleSub.setTextColor(VoiceModeTvTitleSubColor);
            this.tvPrepay.setVisibility(VoiceModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.mboundView4.setVisibility(speakerOnViewVISIBLEViewGONE);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so a repeated value causes no redraw.
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, priceTextJavaLangStringTvArchivesAndroidStringVoiceCallArchives);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, titleTextTvCheckAndroidStringVoiceCallCheck);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // hintText has no fallback, so null leaves tvPriceSub empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceSub, hintText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every id from 1 to 6 does the same thing: read clickListener once into a local and, if
        // it is not null, pass it the clicked view. With no listener set, a click is ignored. The
        // id itself is not forwarded, so the listener tells the six views apart only by the View
        // argument.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = this.clickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceText
        flag 1 (0x2L): hideControls
        flag 2 (0x4L): showExtra
        flag 3 (0x8L): speakerOn
        flag 4 (0x10L): statusText
        flag 5 (0x20L): titleText
        flag 6 (0x40L): hintText
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): voiceMode
        flag 10 (0x400L): full rebind
        flag 11 (0x800L): hideControls false
        flag 12 (0x1000L): hideControls true
        flag 13 (0x2000L): showExtra false
        flag 14 (0x4000L): showExtra true
        flag 15 (0x8000L): voiceMode false
        flag 16 (0x10000L): voiceMode true
        flag 17 (0x20000L): voiceMode false
        flag 18 (0x40000L): voiceMode true
        flag 19 (0x80000L): priceText empty
        flag 20 (0x100000L): priceText not empty
        flag 21 (0x200000L): titleText empty
        flag 22 (0x400000L): titleText not empty
        flag 23 (0x800000L): hideControls false
        flag 24 (0x1000000L): hideControls true
        flag 25 (0x2000000L): voiceMode false
        flag 26 (0x4000000L): voiceMode true
        flag 27 (0x8000000L): speakerOn false
        flag 28 (0x10000000L): speakerOn true
    flag mapping end*/
}
