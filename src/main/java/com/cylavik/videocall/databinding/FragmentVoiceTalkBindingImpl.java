/*
 * A data-binding implementation that pushes twelve variables into the views of a voice-call
 * layout. Each setter stores its value, sets one bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later takes and clears those bits, recomputes only the
 * derived values whose bits are set, and writes only the views they affect. Bit 0x1000, set by
 * invalidateAll, forces every block, including attaching the click callbacks. All ten click
 * callbacks made in the constructor come back through onCallbackClick to the single listener held
 * in mClickListener.
 */
package com.cylavik.videocall.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.videocall.VoiceCallContentModel;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.cylavik.videocall.BR;
import com.cylavik.videocall.R;
import com.cylavik.videocall.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the generated per-view listeners can call back into
 * onCallbackClick with their source id.
 */
public class FragmentVoiceTalkBindingImpl extends FragmentVoiceTalkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 21 to 29 of the 30-entry bindings array hold views found by id; they take no
        // expressions here and are only handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 21);
        sViewsWithIds.put(R.id.iv_close, 22);
        sViewsWithIds.put(R.id.iv_desc_arrow, 23);
        sViewsWithIds.put(R.id.swipe_layout, 24);
        sViewsWithIds.put(R.id.page_list, 25);
        sViewsWithIds.put(R.id.ll_promote_sell, 26);
        sViewsWithIds.put(R.id.ll_tips, 27);
        sViewsWithIds.put(R.id.tv_tip_content, 28);
        sViewsWithIds.put(R.id.iv_tip_arrow, 29);
    }
    // views
    @NonNull
    private final SimpleDraweeView ivBackground;
    @NonNull
    private final TextView tvArchives;
    @NonNull
    private final TextView tvCheck;
    @NonNull
    private final View viewMask;
    @NonNull
    private final SimpleDraweeView ivBrandLogo;
    @NonNull
    private final TextView tvSubTitle;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * mapBindings walks the inflated tree once and fills a 30-slot array; slots 0 to 20 are views
     * that carry binding tags, and the rest come from sViewsWithIds.
     */
    public FragmentVoiceTalkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private FragmentVoiceTalkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[22]
                , (ImageView) bindings[23]
                , (SimpleDraweeView) bindings[15]
                , (ImageView) bindings[29]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[18]
                , (RelativeLayout) bindings[26]
                , (LinearLayout) bindings[27]
                , (RecyclerView) bindings[25]
                , (PhotoDraweeView) bindings[6]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[16]
                , (TextView) bindings[19]
                , (TextView) bindings[28]
                , (TextView) bindings[9]
        );
        // Each tag is cleared once mapBindings has located its view.
        this.ivCarImage.setTag(null);
        this.llPrepay.setTag(null);
        this.llHangup.setTag(null);
        this.llSwitch.setTag(null);
        this.llSpeaker.setTag(null);
        this.rlTop.setTag(null);
        this.llCarInfo.setTag(null);
        this.llPromote.setTag(null);
        this.llTitleBar.setTag(null);
        // Views that only this class writes to are kept in private fields taken from their slots;
        // the others are superclass fields.
        this.ivBackground = (SimpleDraweeView) bindings[1];
        this.ivBackground.setTag(null);
        this.tvArchives = (TextView) bindings[12];
        this.tvArchives.setTag(null);
        this.tvCheck = (TextView) bindings[14];
        this.tvCheck.setTag(null);
        this.viewMask = (View) bindings[2];
        this.viewMask.setTag(null);
        this.ivBrandLogo = (SimpleDraweeView) bindings[4];
        this.ivBrandLogo.setTag(null);
        this.tvSubTitle = (TextView) bindings[5];
        this.tvSubTitle.setTag(null);
        this.pdvPhoto.setTag(null);
        this.tvCallTip.setTag(null);
        this.tvTitleSub.setTag(null);
        this.tvPriceSub.setTag(null);
        this.tvPrepay.setTag(null);
        this.tvStatusSub.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 7);
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because every variable mask tested in
            // executeBindings includes 0x1000, so this bit alone re-runs all of them.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so a change inside a bound object such as the content
        // model shows only after its setter is called again.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps each BR id to its setter and casts the value; an unknown id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException, and null passed
        // for a boolean variable throws NullPointerException on unboxing.
        boolean variableSet = true;
        if (BR.tvCheckText == variableId) {
            setFirstAmount((String) variable);
        } else if (BR.showCountDown == variableId) {
            setVoiceMode((Boolean) variable);
        } else if (BR.tvTitle == variableId) {
            setCarImage((String) variable);
        } else if (BR.btnVisible == variableId) {
            setPromoteSelected((Boolean) variable);
        } else if (BR.featureState == variableId) {
            setSpeakerOn((Boolean) variable);
        } else if (BR.tvArchivesText == variableId) {
            setPrepayText((String) variable);
        } else if (BR.showTransferController == variableId) {
            setShowExtra((Boolean) variable);
        } else if (BR.tvToptipsText == variableId) {
            setTitle((String) variable);
        } else if (BR.showToptips == variableId) {
            setHideControls((Boolean) variable);
        } else if (BR.voiceContent == variableId) {
            setContent((VoiceCallContentModel) variable);
        } else if (BR.ivBrandLogoUrl == variableId) {
            setPrice((String) variable);
        } else if (BR.clickHandler == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify
     * observers of its BR id, then request a rebind. The bits run from 0x1 to 0x800 in setter
     * order, except that 0x100 belongs to setClickListener, so setHideControls uses 0x200.
     */
    @Override
    public void setFirstAmount(@Nullable String tvCheckText) {
        this.mFirstAmount = tvCheckText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tvCheckText);
        super.requestRebind();
    }

    @Override
    public void setVoiceMode(boolean showCountDown) {
        this.mVoiceMode = showCountDown;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCountDown);
        super.requestRebind();
    }

    @Override
    public void setCarImage(@Nullable String tvTitle) {
        this.mCarImage = tvTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.tvTitle);
        super.requestRebind();
    }

    @Override
    public void setPromoteSelected(boolean btnVisible) {
        this.mPromoteSelected = btnVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.btnVisible);
        super.requestRebind();
    }

    @Override
    public void setSpeakerOn(boolean featureState) {
        this.mSpeakerOn = featureState;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.featureState);
        super.requestRebind();
    }

    @Override
    public void setPrepayText(@Nullable String tvArchivesText) {
        this.mPrepayText = tvArchivesText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tvArchivesText);
        super.requestRebind();
    }

    @Override
    public void setShowExtra(boolean showTransferController) {
        this.mShowExtra = showTransferController;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showTransferController);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String tvToptipsText) {
        this.mTitle = tvToptipsText;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tvToptipsText);
        super.requestRebind();
    }

    @Override
    public void setHideControls(boolean showToptips) {
        this.mHideControls = showToptips;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.showToptips);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable VoiceCallContentModel voiceContent) {
        this.mContent = voiceContent;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.voiceContent);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String ivBrandLogoUrl) {
        this.mPrice = ivBrandLogoUrl;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.ivBrandLogoUrl);
        super.requestRebind();
    }

    /**
     * Only the field and the flag change here. No view reads 0x100 directly, and clicks read
     * mClickListener at click time, so a new handler takes effect without rebinding.
     */
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickHandler) {
        this.mClickListener = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under one lock, so a setter that runs during this pass
            // sets a fresh bit that schedules the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local so that every block in this pass sees the same
        // values.
        String tvCheckText = mFirstAmount;
        boolean showCountDown = mVoiceMode;
        String tvTitle = mCarImage;
        boolean btnVisible = mPromoteSelected;
        boolean featureState = mSpeakerOn;
        String tvArchivesText = mPrepayText;
        boolean showTransferController = mShowExtra;
        String tvToptipsText = mTitle;
        boolean showToptips = mHideControls;
        VoiceCallContentModel voiceContent = mContent;
        String ivBrandLogoUrl = mPrice;
        // Starts as true so that it stays true when showCountDown is true, without reading
        // showTransferController.
        boolean countDownOrTransfer = true;

        // bits above 0x1000 record which branch of each conditional expression was taken
        boolean hasTvCheckText;
        // Runs when setFirstAmount was called or everything was invalidated; null and empty text
        // both count as missing.
        if ((dirtyFlags & 0x1001L) != 0L) {
            hasTvCheckText = !TextUtils.isEmpty(tvCheckText);
            if ((dirtyFlags & 0x1001L) != 0L) {
                dirtyFlags |= hasTvCheckText ? 0x100000000L : 0x80000000L;
            }
        } else {
            hasTvCheckText = false;
        }

        int countDownVisibility;
        // The mask also covers showExtra because actionVisibility below depends on both flags;
        // countDownVisibility itself is computed only under showCountDown's own bit.
        if ((dirtyFlags & 0x1042L) != 0L) {
            if ((dirtyFlags & 0x1042L) != 0L) {
                if (showCountDown) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x1002L) != 0L) {
                dirtyFlags |= showCountDown ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x1002L) != 0L) {
                countDownVisibility = showCountDown ? View.VISIBLE : View.GONE;
            } else {
                countDownVisibility = 0;
            }
        } else {
            countDownVisibility = 0;
        }

        int tvLivingTextColor;
        if ((dirtyFlags & 0x1008L) != 0L) {
            if ((dirtyFlags & 0x1008L) != 0L) {
                if (btnVisible) {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x1000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x800000000L;
                }
            }
            // When the promote flag is true tvCallTip uses main_color, otherwise
            // input_btn_enablef_color; the same flag also decides below whether tvCallTip is
            // clickable.
            tvLivingTextColor = getColorFromResource(tvCallTip, btnVisible ? R.color.main_color : R.color.input_btn_enablef_color);
        } else {
            tvLivingTextColor = 0;
            // Placeholders in this and the other else branches are never written to a view,
            // because each view update repeats the mask of its block.
            btnVisible = false;
        }

        int featureOffVisibility;
        int featureOnVisibility;
        if ((dirtyFlags & 0x1010L) != 0L) {
            if ((dirtyFlags & 0x1010L) != 0L) {
                if (featureState) {
                    dirtyFlags = dirtyFlags | 0x1000000L | 0x400000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000L | 0x200000000L;
                }
            }
            // Speaker flag true shows llPromote, ivBackground and viewMask and hides pdvPhoto;
            // false does the reverse, so the two values are always opposite.
            featureOffVisibility = featureState ? View.GONE : View.VISIBLE;
            featureOnVisibility = !featureState ? View.GONE : View.VISIBLE;
        } else {
            featureOffVisibility = 0;
            featureOnVisibility = 0;
        }

        boolean hasTvArchivesText;
        if ((dirtyFlags & 0x1020L) != 0L) {
            // Uses the same fallback rule as hasTvCheckText, here for the prepay text that ends up
            // on tvCheck.
            hasTvArchivesText = !TextUtils.isEmpty(tvArchivesText);
            if ((dirtyFlags & 0x1020L) != 0L) {
                dirtyFlags |= hasTvArchivesText ? 0x4000000000L : 0x2000000000L;
            }
        } else {
            hasTvArchivesText = false;
        }

        int transferVisibility;
        if ((dirtyFlags & 0x1040L) != 0L) {
            if ((dirtyFlags & 0x1040L) != 0L) {
                dirtyFlags |= showTransferController ? 0x4000L : 0x2000L;
            }
            // This sets only tvCallTip's visibility; its colour and clickability come from the
            // promote flag, so its look depends on two separately set variables.
            transferVisibility = showTransferController ? View.VISIBLE : View.GONE;
        } else {
            transferVisibility = 0;
        }

        boolean actionClickable;
        int toptipsVisibility;
        int toptipTextColor;
        if ((dirtyFlags & 0x1200L) != 0L) {
            if ((dirtyFlags & 0x1200L) != 0L) {
                if (showToptips) {
                    dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L | 0x10000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000L | 0x8000000000L;
                }
            }
            // Hide-controls true shows tvPrepay, makes llTitleBar unclickable and gives tvTitleSub
            // input_btn_enablef_color; false hides tvPrepay, makes the bar clickable and uses
            // main_color.
            toptipsVisibility = showToptips ? View.VISIBLE : View.GONE;
            actionClickable = !showToptips;
            if (showToptips) {
                toptipTextColor = getColorFromResource(tvTitleSub, R.color.input_btn_enablef_color);
            } else {
                toptipTextColor = getColorFromResource(tvTitleSub, R.color.main_color);
            }
        } else {
            toptipsVisibility = 0;
            toptipTextColor = 0;
            actionClickable = false;
        }

        VoiceCallContentModel.ScreenText screenText;
        String backgroundImageUrl;
        boolean hasScreenText;
        String brandTag;
        if ((dirtyFlags & 0x1400L) != 0L) {
            // A null model leaves the background URL, the screen text and the brand tag all null,
            // and the subtitle then falls back to a string resource below.
            if (voiceContent != null) {
                brandTag = voiceContent.mBrandTag;
                screenText = voiceContent.mScreenText;
                backgroundImageUrl = voiceContent.mBackgroundImageUrl;
            } else {
                screenText = null;
                backgroundImageUrl = null;
                brandTag = null;
            }
            hasScreenText = screenText != null;
            if ((dirtyFlags & 0x1400L) != 0L) {
                dirtyFlags |= hasScreenText ? 0x4000000L : 0x2000000L;
            }
        } else {
            brandTag = null;
            screenText = null;
            backgroundImageUrl = null;
            hasScreenText = false;
        }

        if ((dirtyFlags & 0x1001L) != 0L) {
            if (!hasTvCheckText) {
                // Example: setFirstAmount(null) or an empty string makes tvArchives show
                // R.string.voice_call_archives, while "12" is shown as given.
                tvCheckText = tvArchives.getResources().getString(R.string.voice_call_archives);
            }
        } else {
            tvCheckText = null;
        }
        if ((dirtyFlags & 0x80000L) != 0L && (dirtyFlags & 0x1040L) != 0L) {
            dirtyFlags |= showTransferController ? 0x4000L : 0x2000L;
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            if (!hasTvArchivesText) {
                tvArchivesText = tvCheck.getResources().getString(R.string.voice_call_check);
            }
        } else {
            tvArchivesText = null;
        }
        // The description is read only when the branch bit for a present screenText was set in
        // this pass; a screenText whose description is null gives null text, not the fallback.
        String subTitleText = (dirtyFlags & 0x4000000L) != 0L && screenText != null ? screenText.mTextDescription : null;

        int actionVisibility;
        if ((dirtyFlags & 0x1042L) != 0L) {
            // countDownOrTransfer becomes showCountDown || showTransferController. Example:
            // count-down off and transfer on gives true, so llTitleBar is GONE; the bar shows only
            // when both flags are false.
            if (!showCountDown) {
                countDownOrTransfer = showTransferController;
            }
            if ((dirtyFlags & 0x1042L) != 0L) {
                dirtyFlags |= countDownOrTransfer ? 0x10000L : 0x8000L;
            }
            actionVisibility = !countDownOrTransfer ? View.VISIBLE : View.GONE;
        } else {
            actionVisibility = 0;
        }

        long voiceContentDirty = dirtyFlags & 0x1400L;
        if (voiceContentDirty != 0L) {
            if (!hasScreenText) {
                subTitleText = tvSubTitle.getResources().getString(R.string.voice_call_sub_title);
            }
        } else {
            subTitleText = null;
        }

        if ((dirtyFlags & 0x1002L) != 0L) {
            this.ivCarImage.setVisibility(countDownVisibility);
            this.tvPriceSub.setVisibility(countDownVisibility);
        }
        if ((dirtyFlags & 0x1004L) != 0L) {
            // The value set through setCarImage, bound as BR.tvTitle, is the image URL loaded into
            // ivCarImage.
            DraweeViewBindingAdapter.loadImage(this.ivCarImage, tvTitle, 0, null, null);
        }
        // Runs only on full invalidation: these eight listeners never change, so later passes skip
        // them.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.llPrepay.setOnClickListener(mCallback7);
            this.llHangup.setOnClickListener(mCallback3);
            this.llSwitch.setOnClickListener(mCallback6);
            this.llSpeaker.setOnClickListener(mCallback8);
            this.rlTop.setOnClickListener(mCallback1);
            this.llCarInfo.setOnClickListener(mCallback4);
            this.ivBackground.setOnClickListener(mCallback2);
            this.tvStatusSub.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            this.llPromote.setVisibility(featureOnVisibility);
            this.ivBackground.setVisibility(featureOnVisibility);
            this.viewMask.setVisibility(featureOnVisibility);
            this.pdvPhoto.setVisibility(featureOffVisibility);
        }
        if ((dirtyFlags & 0x1042L) != 0L) {
            this.llTitleBar.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x1200L) != 0L) {
            // setOnClick sets the listener and the clickable state together, so llTitleBar keeps
            // mCallback10 but ignores taps while the top tips are shown.
            ViewBindingAdapter.setOnClick(this.llTitleBar, mCallback10, actionClickable);
            this.tvTitleSub.setTextColor(toptipTextColor);
            this.tvPrepay.setVisibility(toptipsVisibility);
        }
        if (voiceContentDirty != 0L) {
            // The background, subtitle and brand tag update together whenever the content model
            // changes; a null URL is passed straight to loadImage.
            DraweeViewBindingAdapter.loadImage(this.ivBackground, backgroundImageUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvSubTitle, subTitleText);
            TextViewBindingAdapter.setText(this.tvStatusSub, brandTag);
        }
        if ((dirtyFlags & 0x1001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvArchives, tvCheckText);
        }
        if ((dirtyFlags & 0x1020L) != 0L) {
            TextViewBindingAdapter.setText(this.tvCheck, tvArchivesText);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            // The value set through setPrice, bound as BR.ivBrandLogoUrl, is the URL loaded into
            // ivBrandLogo.
            DraweeViewBindingAdapter.loadImage(this.ivBrandLogo, ivBrandLogoUrl, 0, null, null);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            this.tvCallTip.setTextColor(tvLivingTextColor);
            ViewBindingAdapter.setOnClick(this.tvCallTip, mCallback9, btnVisible);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
            this.tvCallTip.setVisibility(transferVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            // tvPriceSub takes its text from the title variable, while its visibility follows the
            // voice-mode flag together with ivCarImage.
            TextViewBindingAdapter.setText(this.tvPriceSub, tvToptipsText);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Every source id forwards to the same listener, which is read at click time without the
        // lock and receives the tapped view, so it must tell the ten sources apart by that view.
        // An unknown id or a null listener does nothing.
        switch (sourceId) {
            case 1: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                View.OnClickListener ClickHandler = mClickListener;
                if (ClickHandler != null) {
                    ClickHandler.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
