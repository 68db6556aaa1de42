/*
 * Binds a vehicle detection report layout from six variables: a click listener, a recheck flag, a
 * title text, video info, a certified flag and the detection model. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings then takes a snapshot of those bits
 * and recomputes text, image URLs and visibilities, writing only the views whose inputs changed.
 * Two included page-module bindings are observed through onFieldChange and are executed at the end
 * of every pass. Nine click sources all route through _internalCallbackOnClick to the one current
 * listener. The dirty mask is guarded by synchronized(this), and the constructor ends with
 * invalidateAll so the first pass binds every view.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.VehicleConditionDetection;
import com.cylavik.detail.BR;

import java.util.List;

public class LayoutDetailDetectionReportNewBindingImpl extends LayoutDetailDetectionReportNewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 42 slots that mapBindings fills: the root (slot 0) and slot 1 each hold one
     * include of layout_detail_page_module, whose bindings land in slots 36 and 35.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no bound expression to slots 37 to 41, so mapBindings can
     * still hand them to the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(0, new String[] {"layout_detail_page_module"}, new int[] {36}, new int[] {com.cylavik.detail.R.layout.layout_detail_page_module});
        sIncludes.setIncludes(1, new String[] {"layout_detail_page_module"}, new int[] {35}, new int[] {com.cylavik.detail.R.layout.layout_detail_page_module});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylavik.detail.R.id.play_video_view, 37);
        sViewsWithIds.put(com.cylavik.detail.R.id.ll_report_desc, 38);
        sViewsWithIds.put(com.cylavik.detail.R.id.tv_recheck_detail, 39);
        sViewsWithIds.put(com.cylavik.detail.R.id.iv_jiao, 40);
        sViewsWithIds.put(com.cylavik.detail.R.id.ll_more_params, 41);
    }
    // bits of the variables and views that still need rebinding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are kept privately here because the superclass constructor receives no field for
     * them, yet executeBindings writes to several of them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView22;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    /**
     * Nine listeners, numbered 1 to 9, each forward to _internalCallbackOnClick with their own
     * number; they are created once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bit layout of mDirtyFlags: 0x1 and 0x2 are the included modules, 0x4 isRecheck, 0x8
     * videoInfo, 0x10 isCertified, 0x20 clickListener, 0x40 the detection model, 0x80 titleText
     * and 0x100 a full rebind. Bit 0x20 is not part of any mask that executeBindings tests, since
     * the listeners read mClickListener at click time, so a new listener takes effect without any
     * view being rewritten.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is read by executeBindings only to decide the visibility of sectionOne.
     */
    @Override
    public void setIsRecheck(@Nullable Boolean IsRecheck) {
        this.mIsRecheck = IsRecheck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRecheck);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the text of mboundView2; a null or empty title is replaced with a
     * string resource during binding.
     */
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }
    /**
     * Bit 0x8 recomputes the avatar, cover and video-type views, and together with isCertified it
     * decides which of the video card and the empty placeholder is shown.
     */
    @Override
    public void setVideoInfo(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetection.VideoInfo VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds three decisions in executeBindings: video card, empty video placeholder and
     * banner desc visibility; null counts as false through safeUnbox.
     */
    @Override
    public void setIsCertified(@Nullable Boolean IsCertified) {
        this.mIsCertified = IsCertified;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCertified);
        super.requestRebind();
    }
    /**
     * Bit 0x40 recomputes every text, image and visibility drawn from the report model, including
     * the status layouts, evaluator, certification, button and up to three desc items.
     */
    @Override
    public void setVehicleConditionDetection(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetection VehicleConditionDetection) {
        this.mVehicleConditionDetection = VehicleConditionDetection;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vehicleConditionDetection);
        super.requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or if either included module still has pending
     * bindings, so a caller that checks this sees the whole tree.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageModuleBottom.hasPendingBindings()) {
            return true;
        }
        if (pageModuleTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 rather than ORing it in. Every view-writing mask in executeBindings includes
     * that bit, so one pass recomputes all views and attaches the click listeners; both included
     * bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        pageModuleBottom.invalidateAll();
        pageModuleTop.invalidateAll();
        super.requestRebind();
    }


    /**
     * mapBindings walks the root view and fills a 42-slot array using sIncludes and sViewsWithIds;
     * the private constructor then picks views out of it by slot.
     */
    public LayoutDetailDetectionReportNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private LayoutDetailDetectionReportNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, ids 0 and 1, which onFieldChange handles.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
            , (android.widget.ImageView) bindings[40]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.example.videoplayer.view.StandardGZSuperVideoView) bindings[37]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[4]
            , (com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) bindings[36]
            , (com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) bindings[35]
            );
        // The views located by mapBindings have their tags cleared here, so later code can use
        // getTag on them.
        this.videoTypeIcon.setTag(null);
        this.photoOne.setTag(null);
        this.priceText.setTag(null);
        this.evaluatorAvatarImage.setTag(null);
        this.photoFour.setTag(null);
        this.photoFive.setTag(null);
        this.descIconFirst.setTag(null);
        this.descIconSecond.setTag(null);
        this.descIconThird.setTag(null);
        this.sectionOne.setTag(null);
        this.sectionTwo.setTag(null);
        this.statusZeroLayout.setTag(null);
        this.statusOneLayout.setTag(null);
        this.sectionSix.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.bannerDescLayout.setTag(null);
        this.emptyVideoLayout.setTag(null);
        this.descSubtitleText.setTag(null);
        this.descTitleText.setTag(null);
        this.consultText.setTag(null);
        this.avatarTitleText.setTag(null);
        this.evaluatorNameText.setTag(null);
        this.secondEvaluatorNameText.setTag(null);
        this.evaluatorDescText.setTag(null);
        this.conclusionText.setTag(null);
        this.descNameFirst.setTag(null);
        this.descNameSecond.setTag(null);
        this.descNameThird.setTag(null);
        this.coverImage.setTag(null);
        this.playIcon.setTag(null);
        this.videoCard.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.cylavik.detail.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.cylavik.detail.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.cylavik.detail.generated.callback.OnClickListener(this, 9);
        mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.cylavik.detail.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.cylavik.detail.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
        // Must stay last: it sets the full-rebind bit only after every view and listener exists,
        // so the first executeBindings can reach them all.
        invalidateAll();
    }

    /**
     * Dispatches change notices from the two included module bindings by local field id; any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModuleBottom((com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) variable, fieldId);
            case 1 :
                return onChangeModuleTop((com.cylavik.detail.databinding.LayoutDetailPageModuleBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true; any other field id
     * returns false. executeBindings executes both modules on every pass whether or not this bit
     * is set.
     */
    private boolean onChangeModuleBottom(com.cylavik.detail.databinding.LayoutDetailPageModuleBinding ModuleBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeModuleBottom, using bit 0x2 for the top module.
     */
    private boolean onChangeModuleTop(com.cylavik.detail.databinding.LayoutDetailPageModuleBinding ModuleTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty mask under the lock, so a setter that runs during this pass sets
     * bits for the next pass instead of losing them. Values are first computed into locals, with
     * extra bits ORed into the local copy to record which branch was taken. Views are written only
     * afterwards, and each group is guarded by the mask of the inputs it depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The fields are read once into locals, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        Boolean isRecheck = mIsRecheck;
        VehicleConditionDetection.VideoInfo videoInfo = mVideoInfo;
        Boolean isCertified = mIsCertified;
        VehicleConditionDetection vehicleConditionDetection = mVehicleConditionDetection;
        String titleText = mTitleText;

        // 0x104 means isRecheck changed or a full rebind is pending. Example: setIsRecheck(true)
        // gives safeUnbox true and sectionOne GONE; null or false leaves it VISIBLE.
        long recheckFlags = dirtyFlags & 0x104L;
        int recheckVisibility = View.VISIBLE;
        if (recheckFlags != 0L) {
            boolean isRecheckValue = ViewDataBinding.safeUnbox(isRecheck);
            if (recheckFlags != 0L) {
                dirtyFlags |= isRecheckValue ? 68719476736L : 34359738368L;
            }
            recheckVisibility = isRecheckValue ? View.GONE : View.VISIBLE;
        }

        String avatarTitle = null;
        String avatarUrl = null;
        String coverUrl = null;
        int avatarVisibility = View.VISIBLE;
        int videoTypeIconVisibility = View.VISIBLE;
        boolean videoInfoIsNull = false;
        boolean isCertifiedValue = false;
        // 0x118 covers videoInfo, isCertified or a full rebind; the avatar and cover values inside
        // are refreshed only when videoInfo itself or a full rebind is pending (0x108).
        if ((dirtyFlags & 0x118L) != 0L) {
            long videoInfoFlags = dirtyFlags & 0x108L;
            if (videoInfoFlags != 0L) {
                int videoType = 0;
                // With null video info, the type stays 0 and all three URLs and the avatar title
                // stay null.
                if (videoInfo != null) {
                    videoType = videoInfo.videoType;
                    avatarTitle = videoInfo.avatarTitle;
                    avatarUrl = videoInfo.avatarUrl;
                    coverUrl = videoInfo.coverUrl;
                }
                // Example: videoType 1 hides photoOne and shows videoTypeIcon; any other type,
                // including the 0 left by a null videoInfo, does the opposite.
                boolean isVideoTypeOne = videoType == 1;
                if (videoInfoFlags != 0L) {
                    if (isVideoTypeOne) {
                        dirtyFlags |= 0x10000000000L | 281474976710656L;
                    } else {
                        dirtyFlags |= 0x8000000000L | 140737488355328L;
                    }
                }
                avatarVisibility = isVideoTypeOne ? View.GONE : View.VISIBLE;
                videoTypeIconVisibility = isVideoTypeOne ? View.VISIBLE : View.GONE;
            }
            // These values are computed whenever either input is dirty, because the video card and
            // the placeholder both depend on both inputs.
            videoInfoIsNull = videoInfo == null;
            isCertifiedValue = ViewDataBinding.safeUnbox(isCertified);
            if ((dirtyFlags & 0x118L) != 0L) {
                // Bit 0x1000000 is set only for null video info, and it later gates reading
                // isCertified for the empty placeholder.
                dirtyFlags |= videoInfoIsNull ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x118L) != 0L) {
                dirtyFlags |= isCertifiedValue ? 65536L : 32768L;
            }
        }

        boolean evaluatorIsNull = false;
        boolean certificationIsNull = false;
        boolean hasThirdItem = false;
        boolean hasBannerDesc = false;
        String evaluatorAvatar = null;
        String evaluatorIcon = null;
        String evaluatorName = null;
        String evaluatorDesc = null;
        String certificationImage = null;
        String vehicleConditionDesc = null;
        String consult = null;
        String descTitle = null;
        String descSubtitle = null;
        String buttonText = null;
        String firstItemName = null;
        String firstItemIcon = null;
        String secondItemName = null;
        String secondItemIcon = null;
        List<VehicleConditionDetection.DescItem> descItems = null;
        int statusZeroVisibility = View.VISIBLE;
        int statusOneVisibility = View.VISIBLE;
        int evaluatorDescVisibility = View.VISIBLE;
        int buttonVisibility = View.VISIBLE;
        int firstItemVisibility = View.VISIBLE;
        int secondItemVisibility = View.VISIBLE;
        int thirdItemVisibility = View.VISIBLE;
        // 0x150 means the detection model, isCertified or a full rebind; the model-derived values
        // are computed only under 0x140, while banner presence is still needed when only
        // isCertified changed.
        if ((dirtyFlags & 0x150L) != 0L) {
            long detectionFlags = dirtyFlags & 0x140L;
            if (detectionFlags != 0L) {
                String checkStatus = null;
                VehicleConditionDetection.Evaluator evaluator = null;
                VehicleConditionDetection.Certification certification = null;
                // A null model leaves checkStatus, evaluator and certification null, which later
                // hides both status layouts, the evaluator icons and the certification image.
                if (vehicleConditionDetection != null) {
                    vehicleConditionDesc = vehicleConditionDetection.vehicleConditionDesc;
                    checkStatus = vehicleConditionDetection.checkStatus;
                    consult = vehicleConditionDetection.consult;
                    evaluator = vehicleConditionDetection.evaluator;
                    certification = vehicleConditionDetection.certification;
                }
                // TextUtils.equals accepts null. Example: checkStatus "0" shows statusZeroLayout
                // and hides evaluatorDescText; "1" shows statusOneLayout; null or any other value
                // hides both status layouts and keeps evaluatorDescText visible.
                boolean isStatusZero = TextUtils.equals("0", checkStatus);
                boolean isStatusOne = TextUtils.equals("1", checkStatus);
                evaluatorIsNull = evaluator == null;
                certificationIsNull = certification == null;
                if (detectionFlags != 0L) {
                    if (isStatusZero) {
                        dirtyFlags |= 0x10000000L | 4503599627370496L;
                    } else {
                        dirtyFlags |= 0x8000000L | 2251799813685248L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    dirtyFlags |= isStatusOne ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    // 0x200 is set only for a non-null evaluator, and it later decides whether the
                    // evaluator's icon string is checked for emptiness.
                    dirtyFlags |= evaluatorIsNull ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    // 8589934592 is bit 0x200000000; it is set only for a non-null certification
                    // and later gates the emptiness check on the certification image.
                    dirtyFlags |= certificationIsNull ? 17179869184L : 8589934592L;
                }
                if (evaluator != null) {
                    evaluatorName = evaluator.name;
                    evaluatorDesc = evaluator.desc;
                    evaluatorIcon = evaluator.icon;
                    evaluatorAvatar = evaluator.avatar;
                }
                if (certification != null) {
                    certificationImage = certification.image;
                }
                statusZeroVisibility = isStatusZero ? View.VISIBLE : View.GONE;
                evaluatorDescVisibility = isStatusZero ? View.GONE : View.VISIBLE;
                statusOneVisibility = isStatusOne ? View.VISIBLE : View.GONE;
            }
            // bannerDesc is read even without 0x40, because hasBannerDesc is needed when only
            // isCertified changed.
            VehicleConditionDetection.ReportBannerDesc bannerDesc = null;
            if (vehicleConditionDetection != null) {
                bannerDesc = vehicleConditionDetection.desc;
            }
            long descFlags = dirtyFlags & 0x140L;
            if (descFlags != 0L) {
                VehicleConditionDetection.DescButton button = null;
                if (bannerDesc != null) {
                    descTitle = bannerDesc.title;
                    button = bannerDesc.button;
                    descItems = bannerDesc.list;
                    descSubtitle = bannerDesc.subtitle;
                }
                // Example: a desc with no button leaves buttonText null and conclusionText GONE.
                boolean hasButton = button != null;
                if (descFlags != 0L) {
                    dirtyFlags |= hasButton ? 4096L : 2048L;
                }
                if (button != null) {
                    buttonText = button.text;
                }
                int size = 0;
                VehicleConditionDetection.DescItem firstItem = null;
                VehicleConditionDetection.DescItem secondItem = null;
                // getFromList returns null for an index past the end, so a one-item list gives a
                // null secondItem instead of throwing; a null list keeps size 0 and both items
                // null.
                if (descItems != null) {
                    size = descItems.size();
                    firstItem = ViewDataBinding.getFromList(descItems, 0);
                    secondItem = ViewDataBinding.getFromList(descItems, 1);
                }
                buttonVisibility = hasButton ? View.VISIBLE : View.GONE;
                // Example: size 2 makes the first and second item views VISIBLE and the third
                // INVISIBLE. Size 0 makes all three INVISIBLE, so the row keeps its space instead
                // of collapsing as GONE would.
                hasThirdItem = size > 2;
                boolean hasSecondItem = size > 1;
                boolean hasFirstItem = size > 0;
                if ((dirtyFlags & 0x140L) != 0L) {
                    if (hasThirdItem) {
                        // 0x100000 and 274877906944, which is 0x4000000000, are set only when the
                        // list holds more than two items; they gate reading the third item's name
                        // and icon below.
                        dirtyFlags |= 0x100000L | 0x40000000L | 274877906944L;
                    } else {
                        dirtyFlags |= 0x80000L | 0x20000000L | 137438953472L;
                    }
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    dirtyFlags |= hasSecondItem ? 70368744177664L : 35184372088832L;
                }
                if ((dirtyFlags & 0x140L) != 0L) {
                    dirtyFlags |= hasFirstItem ? 18014398509481984L : 9007199254740992L;
                }
                if (firstItem != null) {
                    firstItemName = firstItem.name;
                    firstItemIcon = firstItem.icon;
                }
                if (secondItem != null) {
                    secondItemName = secondItem.name;
                    secondItemIcon = secondItem.icon;
                }
                thirdItemVisibility = hasThirdItem ? View.VISIBLE : View.INVISIBLE;
                secondItemVisibility = hasSecondItem ? View.VISIBLE : View.INVISIBLE;
                firstItemVisibility = hasFirstItem ? View.VISIBLE : View.INVISIBLE;
            }
            // Only presence is recorded here; whether the banner shows also needs isCertified, and
            // the two are combined further down.
            hasBannerDesc = bannerDesc != null;
            if ((dirtyFlags & 0x150L) != 0L) {
                dirtyFlags |= hasBannerDesc ? 1125899906842624L : 562949953421312L;
            }
        }

        // 0x180 means titleText changed or a full rebind is pending.
        long titleFlags = dirtyFlags & 0x180L;
        boolean titleTextIsEmpty = false;
        if (titleFlags != 0L) {
            titleTextIsEmpty = TextUtils.isEmpty(titleText);
            if (titleFlags != 0L) {
                dirtyFlags |= titleTextIsEmpty ? 4398046511104L : 2199023255552L;
            }
        }
        boolean hideEvaluatorIcon = false;
        // Runs only with a non-null evaluator (bit 0x200); a null evaluator is forced hidden
        // further down instead.
        if ((dirtyFlags & 0x200L) != 0L) {
            hideEvaluatorIcon = TextUtils.isEmpty(evaluatorIcon);
        }
        boolean showEmptyVideo = false;
        // isCertified matters here only when the video info is null. Example: null info with
        // isCertified false gives true, so the placeholder shows.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            showEmptyVideo = !isCertifiedValue;
        }
        long videoCardFlags = dirtyFlags & 0x118L;
        int videoCardVisibility = View.VISIBLE;
        if (videoCardFlags != 0L) {
            // Example: isCertified true, or null video info, hides the video card; only an
            // uncertified report that has video info shows it.
            boolean hideVideoCard = isCertifiedValue || videoInfoIsNull;
            if (videoCardFlags != 0L) {
                dirtyFlags |= hideVideoCard ? 16384L : 8192L;
            }
            videoCardVisibility = hideVideoCard ? View.GONE : View.VISIBLE;
        }
        String thirdItemName;
        String thirdItemIcon;
        // Index 2 is read only if one of the two third-item bits is set, and both are set only
        // when size exceeds two; otherwise both values stay null.
        if ((dirtyFlags & 0x4000100000L) != 0L) {
            VehicleConditionDetection.DescItem thirdItem = null;
            if (descItems != null) {
                thirdItem = ViewDataBinding.getFromList(descItems, 2);
            }
            if ((dirtyFlags & 0x100000L) != 0L && thirdItem != null) {
                thirdItemName = thirdItem.name;
            } else {
                thirdItemName = null;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L && thirdItem != null) {
                thirdItemIcon = thirdItem.icon;
            } else {
                thirdItemIcon = null;
            }
        } else {
            thirdItemIcon = null;
            thirdItemName = null;
        }
        // Example: a null or "" titleText becomes the vehicle_detection_title string, read through
        // mboundView2's resources; any other text is kept as given.
        if ((dirtyFlags & 0x180L) != 0L) {
            if (titleTextIsEmpty) {
                titleText = mboundView2.getResources().getString(com.cylavik.detail.R.string.vehicle_detection_title);
            }
        } else {
            titleText = null;
        }
        boolean hideCertificationImage = false;
        // The image string is checked only with a non-null certification (bit 0x200000000).
        if ((dirtyFlags & 0x200000000L) != 0L) {
            hideCertificationImage = TextUtils.isEmpty(certificationImage);
        }
        long detectionViewFlags = dirtyFlags & 0x140L;
        int evaluatorIconVisibility;
        int certificationImageVisibility;
        // A null evaluator or certification overrides the emptiness checks above and hides the
        // view; the third item's values are cleared again when the list has two or fewer items.
        if (detectionViewFlags != 0L) {
            if (evaluatorIsNull) {
                hideEvaluatorIcon = true;
            }
            if (!hasThirdItem) {
                thirdItemName = null;
            }
            if (certificationIsNull) {
                hideCertificationImage = true;
            }
            if (!hasThirdItem) {
                thirdItemIcon = null;
            }
            if (detectionViewFlags != 0L) {
                dirtyFlags |= hideEvaluatorIcon ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                dirtyFlags |= hideCertificationImage ? 67108864L : 33554432L;
            }
            // One visibility is shared by photoFour and photoFive, which both show evaluatorIcon.
            evaluatorIconVisibility = hideEvaluatorIcon ? View.GONE : View.VISIBLE;
            certificationImageVisibility = hideCertificationImage ? View.GONE : View.VISIBLE;
        } else {
            thirdItemIcon = null;
            certificationImageVisibility = View.VISIBLE;
            evaluatorIconVisibility = View.VISIBLE;
            thirdItemName = null;
        }
        // mboundView21 and emptyVideoLayout both take this one visibility.
        long emptyVideoFlags = dirtyFlags & 0x118L;
        int emptyVideoVisibility = View.VISIBLE;
        if (emptyVideoFlags != 0L) {
            // only shown while there is no video info
            if (!videoInfoIsNull) {
                showEmptyVideo = false;
            }
            if (emptyVideoFlags != 0L) {
                dirtyFlags |= showEmptyVideo ? 17592186044416L : 8796093022208L;
            }
            emptyVideoVisibility = showEmptyVideo ? View.VISIBLE : View.GONE;
        }
        long bannerDescFlags = dirtyFlags & 0x150L;
        int bannerDescVisibility = View.VISIBLE;
        if (bannerDescFlags != 0L) {
            // When a banner desc exists, visibility follows isCertified through safeUnbox, so a
            // null isCertified counts as false, as in the other uses.
            boolean showBannerDesc = ViewDataBinding.safeUnbox(Boolean.valueOf(hasBannerDesc ? ViewDataBinding.safeUnbox(isCertified) : false));
            if (bannerDescFlags != 0L) {
                dirtyFlags |= showBannerDesc ? 262144L : 131072L;
            }
            // Example: a desc with isCertified true shows bannerDescLayout; a missing desc, or
            // isCertified false or null, hides it.
            bannerDescVisibility = showBannerDesc ? View.VISIBLE : View.GONE;
        }

        // View writes begin here; each block runs only when one of its inputs or a full rebind is
        // pending, so unchanged views are left untouched.
        if ((dirtyFlags & 0x108L) != 0L) {
            this.videoTypeIcon.setVisibility(videoTypeIconVisibility);
            this.photoOne.setVisibility(avatarVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.photoOne, avatarUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.avatarTitleText, avatarTitle);
            DraweeViewBindingAdapter.setImageUrl(this.coverImage, coverUrl, 0, null, null);
        }
        // Listeners are attached only on a full rebind, which the constructor ensures happens
        // once; they need no reattaching because they read mClickListener when clicked.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.priceText.setOnClickListener(mCallback1);
            this.photoFour.setOnClickListener(mCallback4);
            this.photoFive.setOnClickListener(mCallback5);
            this.sectionOne.setOnClickListener(mCallback3);
            this.sectionTwo.setOnClickListener(mCallback9);
            this.sectionSix.setOnClickListener(mCallback7);
            this.consultText.setOnClickListener(mCallback6);
            this.conclusionText.setOnClickListener(mCallback8);
            this.playIcon.setOnClickListener(mCallback2);
        }
        // evaluatorNameText and secondEvaluatorNameText both show the evaluator name, and each
        // desc icon shares its visibility with the matching desc name.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.priceText.setVisibility(certificationImageVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.priceText, certificationImage, 2, "reportBanner@detail", null);
            DraweeViewBindingAdapter.setImageUrl(this.evaluatorAvatarImage, evaluatorAvatar, 0, "evaluate_head_icon@detail", null);
            this.photoFour.setVisibility(evaluatorIconVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.photoFour, evaluatorIcon, 0, "evaluate_level@detail", null);
            this.photoFive.setVisibility(evaluatorIconVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.photoFive, evaluatorIcon, 0, "evaluate_level@detail", null);
            this.descIconFirst.setVisibility(firstItemVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.descIconFirst, firstItemIcon, 0, null, null);
            this.descIconSecond.setVisibility(secondItemVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.descIconSecond, secondItemIcon, 0, null, null);
            this.descIconThird.setVisibility(thirdItemVisibility);
            DraweeViewBindingAdapter.setImageUrl(this.descIconThird, thirdItemIcon, 0, null, null);
            this.statusZeroLayout.setVisibility(statusZeroVisibility);
            this.statusOneLayout.setVisibility(statusOneVisibility);
            TextViewBindingAdapter.setText(this.mboundView22, vehicleConditionDesc);
            TextViewBindingAdapter.setText(this.descSubtitleText, descSubtitle);
            TextViewBindingAdapter.setText(this.descTitleText, descTitle);
            TextViewBindingAdapter.setText(this.consultText, consult);
            TextViewBindingAdapter.setText(this.evaluatorNameText, evaluatorName);
            TextViewBindingAdapter.setText(this.secondEvaluatorNameText, evaluatorName);
            TextViewBindingAdapter.setText(this.evaluatorDescText, evaluatorDesc);
            this.evaluatorDescText.setVisibility(evaluatorDescVisibility);
            TextViewBindingAdapter.setText(this.conclusionText, buttonText);
            this.conclusionText.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.descNameFirst, firstItemName);
            this.descNameFirst.setVisibility(firstItemVisibility);
            TextViewBindingAdapter.setText(this.descNameSecond, secondItemName);
            this.descNameSecond.setVisibility(secondItemVisibility);
            TextViewBindingAdapter.setText(this.descNameThird, thirdItemName);
            this.descNameThird.setVisibility(thirdItemVisibility);
        }
        // sectionOne is the only view that depends on isRecheck.
        if ((dirtyFlags & 0x104L) != 0L) {
            this.sectionOne.setVisibility(recheckVisibility);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, titleText);
        }
        // The placeholder pair and the video card are never both visible, and both are GONE when
        // isCertified is true.
        if ((dirtyFlags & 0x118L) != 0L) {
            this.mboundView21.setVisibility(emptyVideoVisibility);
            this.emptyVideoLayout.setVisibility(emptyVideoVisibility);
            this.videoCard.setVisibility(videoCardVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            this.bannerDescLayout.setVisibility(bannerDescVisibility);
        }
        // Both included module bindings are executed on every pass, whatever the local mask held.
        executeBindingsOn(pageModuleBottom);
        executeBindingsOn(pageModuleTop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not declare; a value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isRecheck == variableId) {
            setIsRecheck((Boolean) variable);
        }
        else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        }
        else if (BR.videoInfo == variableId) {
            setVideoInfo((com.oblalor.android.network.model.detail.VehicleConditionDetection.VideoInfo) variable);
        }
        else if (BR.isCertified == variableId) {
            setIsCertified((Boolean) variable);
        }
        else if (BR.vehicleConditionDetection == variableId) {
            setVehicleConditionDetection((com.oblalor.android.network.model.detail.VehicleConditionDetection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
