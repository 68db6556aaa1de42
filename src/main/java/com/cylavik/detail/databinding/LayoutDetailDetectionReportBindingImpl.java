/*
 * Binds six settable values (footer and tips flags, a video info, a click handler, a detection
 * record and a report title) onto a fixed tree of views in a detection report layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * a snapshot of those bits and clears them under the lock, then recomputes only the text, images
 * and visibilities whose inputs are dirty. Bit 0x40, set by invalidateAll, is part of every group
 * mask, so it reruns every group, and it is the only bit that attaches the nine click listeners.
 * Every listener ends in _internalCallbackOnClick, which forwards the click to the single
 * clickHandler.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.VehicleConditionDetection;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class LayoutDetailDetectionReportBindingImpl extends LayoutDetailDetectionReportBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 35 to 41 of the bindings array so mapBindings can find these views by
     * id. The views are handed to the superclass, but executeBindings sets nothing on them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.play_video_view, 35);

        sViewsWithIds.put(R.id.ll_report_desc, 36);

        sViewsWithIds.put(R.id.tv_recheck_detail, 37);

        sViewsWithIds.put(R.id.iv_jiao, 38);

        sViewsWithIds.put(R.id.vp_report, 39);

        sViewsWithIds.put(R.id.flaw_tab_container, 40);

        sViewsWithIds.put(R.id.ll_more_params, 41);

    }

    /**
     * Root of the layout, slot 0 of the bindings array. It is kept only in this class, not in the
     * superclass.
     */
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Slot 1. It shows reportText, or a string resource when reportText is empty, and is written
     * only when bit 0x20 or 0x40 is dirty.
     */
    @NonNull
    private final TextView mTitleView;

    /**
     * Slot 2. It shows detection.subtitle and is rewritten whenever the detection group (mask
     * 0x50) runs.
     */
    @NonNull
    private final TextView mSubtitleView;

    /**
     * Slot 21. It shares its visibility with rlFooter and is shown only when videoInfo is null and
     * the tips flag is not true.
     */
    @NonNull
    private final FrameLayout mFrameContainer;

    /**
     * Slot 22. It shows detection.vehicleConditionDesc.
     */
    @NonNull
    private final TextView mDescView;

    /**
     * One of nine listeners built once in the constructor, each with the source id in its name.
     * All nine are attached only when bit 0x40 is dirty, and each one forwards to the same
     * clickHandler.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback8;

    @Nullable
    private final View.OnClickListener mCallback9;

    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final View.OnClickListener mCallback7;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * Pending-change bits, read and written only inside synchronized(this). Bit 0x1 is footer, 0x2
     * videoInfo, 0x4 tips, 0x8 clickHandler, 0x10 detection, 0x20 reportText and 0x40 full rebind.
     * The initial -1L is replaced by 0x40L when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the layout's 42 views (slots 0 to 41) under root with mapBindings, using sViewsWithIds
     * for the views located by id, then passes the resulting array on.
     */
    public LayoutDetailDetectionReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts slots of the bindings array into the superclass's view fields in order, so each index
     * here must match the layout's view order. The 0 argument means no observable fields are
     * tracked, which agrees with onFieldChange always returning false.
     */
    private LayoutDetailDetectionReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
                , (com.oblalor.android.view.FlowLayoutWithFixdCellHeight) bindings[40]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[18]
                , (android.widget.ImageView) bindings[38]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[30]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[32]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[24]
                , (com.example.videoplayer.view.StandardGZSuperVideoView) bindings[35]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[33]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.support.v7.widget.CardView) bindings[4]
                , (com.cylavik.detail.view.AutoHeightViewPager) bindings[39]
        );
        // Clears the tag each bound view carried in the layout, which mapBindings read to place it
        // in the array, so the view's tag is left free.
        this.ivIcon.setTag(null);
        this.ivCover.setTag(null);
        this.ivPhoto1.setTag(null);
        this.ivPhoto2.setTag(null);
        this.ivPhoto3.setTag(null);
        this.ivPhoto4.setTag(null);
        this.ivPhoto5.setTag(null);
        this.ivPhoto6.setTag(null);
        this.ivPhoto7.setTag(null);
        this.llItem1.setTag(null);
        this.llItem2.setTag(null);
        this.llItem3.setTag(null);
        this.llItem4.setTag(null);
        this.llItem6.setTag(null);
        // These five views exist only in this class, so they are cast and stored here rather than
        // passed to super.
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (android.widget.TextView) bindings[2];
        this.mSubtitleView.setTag(null);
        this.mFrameContainer = (android.widget.FrameLayout) bindings[21];
        this.mFrameContainer.setTag(null);
        this.mDescView = (android.widget.TextView) bindings[22];
        this.mDescView.setTag(null);
        this.rlHeader.setTag(null);
        this.rlFooter.setTag(null);
        this.tvLabel1.setTag(null);
        this.tvLabel2.setTag(null);
        this.tvLabel3.setTag(null);
        this.tvLabel4.setTag(null);
        this.tvLabel5.setTag(null);
        this.tvLabel6.setTag(null);
        this.tvLabel7.setTag(null);
        this.tvLabel8.setTag(null);
        this.tvLabel9.setTag(null);
        this.tvLabel10.setTag(null);
        this.tvLabel11.setTag(null);
        this.ivBadge.setTag(null);
        this.ivArrow.setTag(null);
        this.cardView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Source ids 1 to 9 are the case labels in _internalCallbackOnClick. The listeners are
        // created before invalidateAll, so the first full bind attaches listeners that are not
        // null.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        // Marks everything dirty so the first bind fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any pending single bits. That loses nothing,
            // because 0x40 is in every group mask (0x41, 0x42, 0x46, 0x50, 0x54, 0x60, 0x40).
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set counts, including 0x8 from setClickHandler, even though no group in
            // executeBindings reads that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a value by its BR id to the matching typed setter. The casts are unchecked, so a
     * value of the wrong type throws ClassCastException. It returns false for an id this layout
     * does not use, leaving the value unset.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.showDetectionFooter == variableId) {
            setShowDetectionFooter((Boolean) variable);
        } else if (BR.videoInfo == variableId) {
            setVideoInfo((VehicleConditionDetection.VideoInfo) variable);
        } else if (BR.showDetectionTips == variableId) {
            setShowDetectionTips((Boolean) variable);
        } else if (BR.clickHandler == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (BR.detection == variableId) {
            setDetection((VehicleConditionDetection) variable);
        } else if (BR.reportText == variableId) {
            setReportText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShowDetectionFooter(@Nullable Boolean showDetectionFooter) {
        // Bit 0x1 reruns only the footer group (mask 0x41), which sets the visibility of llItem1.
        this.showDetectionFooter = showDetectionFooter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDetectionFooter);
        super.requestRebind();
    }

    @Override
    public void setVideoInfo(@Nullable VehicleConditionDetection.VideoInfo videoInfo) {
        // Bit 0x2 reruns the video group (mask 0x46) and its sub-step (mask 0x42): the ivIcon and
        // ivCover visibilities, the cover and badge images, tvLabel4, and the placeholder and card
        // visibilities.
        this.videoInfo = videoInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.videoInfo);
        super.requestRebind();
    }

    @Override
    public void setShowDetectionTips(@Nullable Boolean showDetectionTips) {
        // Bit 0x4 falls inside both mask 0x46 and mask 0x54. A tips change therefore recomputes
        // the video card, the placeholder and the rlHeader visibility, but not the detection texts
        // gated by 0x50.
        this.showDetectionTips = showDetectionTips;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showDetectionTips);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // Bit 0x8 is in no mask in executeBindings. The handler is read only when a click arrives,
        // so a new handler takes effect with no view update.
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setDetection(@Nullable VehicleConditionDetection detection) {
        // Bit 0x10 reruns every detection-derived text, image and visibility (mask 0x50) and the
        // rlHeader visibility (mask 0x54).
        this.detection = detection;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detection);
        super.requestRebind();
    }

    @Override
    public void setReportText(@Nullable String reportText) {
        // Bit 0x20 reruns only the title group (mask 0x60).
        this.reportText = reportText;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.reportText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered. Changing a field inside
        // detection or videoInfo in place does not rebind; call the setter again to refresh.
        return false;
    }

    /**
     * Recomputes each view value whose input bits are dirty, then writes views group by group
     * under the same masks. Bits above 0x40 are never set by a setter or by invalidateAll, so
     * within one pass they only record branch choices made earlier in that pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means a setter called during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass consistent even if a setter replaces a field meanwhile.
        Boolean showDetectionFooter = this.showDetectionFooter;
        VehicleConditionDetection.VideoInfo videoInfo = this.videoInfo;
        Boolean showDetectionTips = this.showDetectionTips;
        VehicleConditionDetection detection = this.detection;
        String reportText = this.reportText;

        // Reruns on a footer change or a full rebind. A null showDetectionFooter unboxes to false,
        // which hides the footer.
        long footerDirtyFlags = dirtyFlags & 0x41L;
        int footerVisibility;
        if (footerDirtyFlags != 0L) {
            boolean showFooter = ViewDataBinding.safeUnbox(showDetectionFooter);
            if (footerDirtyFlags != 0L) {
                dirtyFlags |= showFooter ? 17179869184L : 8589934592L;
            }
            footerVisibility = showFooter ? View.VISIBLE : View.GONE;
        } else {
            // This default is never applied, because llItem1 is written only under the same mask
            // 0x41.
            footerVisibility = View.VISIBLE;
        }

        String avatarTitle;
        String avatarUrl;
        String coverUrl;
        int avatarVisibility;
        int iconVisibility;
        boolean videoInfoMissing;
        boolean tipsShown;
        // Mask 0x46 covers videoInfo, tips and full rebind; the inner mask 0x42 leaves out tips
        // because these values depend only on videoInfo.
        if ((dirtyFlags & 0x46L) != 0L) {
            long videoDirtyFlags = dirtyFlags & 0x42L;
            if (videoDirtyFlags != 0L) {
                int videoType;
                // A null videoInfo is treated as videoType 0 with no urls or title.
                if (videoInfo != null) {
                    videoType = videoInfo.videoType;
                    avatarTitle = videoInfo.avatarTitle;
                    avatarUrl = videoInfo.avatarUrl;
                    coverUrl = videoInfo.coverUrl;
                } else {
                    avatarUrl = null;
                    videoType = 0;
                    coverUrl = null;
                    avatarTitle = null;
                }
                // For example, videoType 1 shows ivIcon and hides ivCover. Any other value,
                // including 0 from a null videoInfo, hides ivIcon and shows ivCover.
                boolean isVideoTypeOne = videoType == 1;
                if (videoDirtyFlags != 0L) {
                    if (isVideoTypeOne) {
                        dirtyFlags = dirtyFlags | 0x4000000000L | 17592186044416L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 8796093022208L;
                    }
                }
                avatarVisibility = isVideoTypeOne ? View.GONE : View.VISIBLE;
                iconVisibility = isVideoTypeOne ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders for a tips-only change. They are not written, since the views they
                // feed update only under mask 0x42.
                avatarUrl = null;
                iconVisibility = View.VISIBLE;
                coverUrl = null;
                avatarTitle = null;
                avatarVisibility = View.VISIBLE;
            }
            // Computed on a tips change as well, because the video card and placeholder depend on
            // both videoInfo and tips.
            videoInfoMissing = videoInfo == null;
            // safeUnbox turns a null Boolean into false.
            tipsShown = ViewDataBinding.safeUnbox(showDetectionTips);
            if ((dirtyFlags & 0x46L) != 0L) {
                // Bit 0x4000000L records that videoInfo is null. It is the gate read below before
                // the placeholder is computed from tips.
                dirtyFlags |= videoInfoMissing ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x46L) != 0L) {
                dirtyFlags |= tipsShown ? 262144L : 131072L;
            }
        } else {
            videoInfoMissing = false;
            avatarUrl = null;
            iconVisibility = View.VISIBLE;
            coverUrl = null;
            avatarTitle = null;
            avatarVisibility = View.VISIBLE;
            tipsShown = false;
        }

        boolean evaluatorMissing;
        boolean certificationMissing;
        String evaluatorAvatar;
        String certificationImage;
        boolean hasThirdItem;
        String secondItemName;
        String firstItemName;
        String secondItemIcon;
        String vehicleConditionDesc;
        String consult;
        String subtitle;
        int evaluatorDescVisibility;
        List<VehicleConditionDetection.DescItem> descItems;
        String buttonText;
        int statusOneVisibility;
        String evaluatorIcon;
        String descTitle;
        String descSubtitle;
        int buttonVisibility;
        String evaluatorDesc;
        int statusZeroVisibility;
        String firstItemIcon;
        boolean hasReportDesc;
        int firstItemVisibility;
        int secondItemVisibility;
        int thirdItemVisibility;
        String evaluatorName;
        // Mask 0x54 covers tips, detection and full rebind. Tips is included only because
        // hasReportDesc, computed at the end of this block, feeds the rlHeader visibility.
        if ((dirtyFlags & 0x54L) != 0L) {
            long detectionDirtyFlags = dirtyFlags & 0x50L;
            if (detectionDirtyFlags != 0L) {
                VehicleConditionDetection.Certification certification;
                String checkStatus;
                VehicleConditionDetection.Evaluator evaluator;
                // A null detection yields null texts, a null evaluator, a null certification and a
                // null checkStatus.
                if (detection != null) {
                    vehicleConditionDesc = detection.vehicleConditionDesc;
                    checkStatus = detection.checkStatus;
                    consult = detection.consult;
                    evaluator = detection.evaluator;
                    subtitle = detection.subtitle;
                    certification = detection.certification;
                } else {
                    checkStatus = null;
                    evaluator = null;
                    certification = null;
                    vehicleConditionDesc = null;
                    consult = null;
                    subtitle = null;
                }
                // TextUtils.equals accepts null. For checkStatus "0", llItem3 is visible and
                // llItem4 and tvLabel7 are GONE. For "1", llItem4 and tvLabel7 are visible and
                // llItem3 is GONE. For null or any other value, both llItems are GONE and tvLabel7
                // is visible.
                boolean isStatusOne = TextUtils.equals("1", checkStatus);
                boolean isStatusZero = TextUtils.equals("0", checkStatus);
                evaluatorMissing = evaluator == null;
                certificationMissing = certification == null;
                if (detectionDirtyFlags != 0L) {
                    dirtyFlags |= isStatusOne ? 1125899906842624L : 562949953421312L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    if (isStatusZero) {
                        dirtyFlags = dirtyFlags | 0x400L | 70368744177664L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 35184372088832L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    // Bit 0x80 is set only when an evaluator exists, and it gates the empty check
                    // on evaluatorIcon further down.
                    dirtyFlags |= evaluatorMissing ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    // 2147483648L is bit 0x80000000, set only when a certification exists. It
                    // gates the empty check on certificationImage further down.
                    dirtyFlags |= certificationMissing ? 4294967296L : 2147483648L;
                }
                if (evaluator != null) {
                    evaluatorName = evaluator.name;
                    evaluatorDesc = evaluator.desc;
                    evaluatorIcon = evaluator.icon;
                    evaluatorAvatar = evaluator.avatar;
                } else {
                    evaluatorIcon = null;
                    evaluatorDesc = null;
                    evaluatorAvatar = null;
                    evaluatorName = null;
                }
                if (certification != null) {
                    certificationImage = certification.image;
                } else {
                    certificationImage = null;
                }
                statusOneVisibility = isStatusOne ? View.VISIBLE : View.GONE;
                evaluatorDescVisibility = isStatusZero ? View.GONE : View.VISIBLE;
                statusZeroVisibility = isStatusZero ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders for a tips-only change. Nothing here is written to a view, because
                // every consumer is gated by mask 0x50.
                statusOneVisibility = View.VISIBLE;
                evaluatorIcon = null;
                evaluatorDesc = null;
                statusZeroVisibility = View.VISIBLE;
                evaluatorAvatar = null;
                evaluatorMissing = false;
                certificationImage = null;
                vehicleConditionDesc = null;
                consult = null;
                subtitle = null;
                certificationMissing = false;
                evaluatorName = null;
                evaluatorDescVisibility = View.VISIBLE;
            }
            VehicleConditionDetection.ReportBannerDesc reportDesc;
            // Read on any 0x54 change, so that hasReportDesc is current even when only tips
            // changed.
            if (detection != null) {
                reportDesc = detection.desc;
            } else {
                reportDesc = null;
            }
            long descDirtyFlags = dirtyFlags & 0x50L;
            if (descDirtyFlags != 0L) {
                VehicleConditionDetection.DescButton button;
                if (reportDesc != null) {
                    descTitle = reportDesc.title;
                    button = reportDesc.button;
                    descItems = reportDesc.list;
                    descSubtitle = reportDesc.subtitle;
                } else {
                    button = null;
                    descItems = null;
                    descTitle = null;
                    descSubtitle = null;
                }
                boolean hasButton = button != null;
                if (descDirtyFlags != 0L) {
                    dirtyFlags |= hasButton ? 4096L : 2048L;
                }
                if (button != null) {
                    buttonText = button.text;
                } else {
                    buttonText = null;
                }
                int itemCount;
                VehicleConditionDetection.DescItem firstItem;
                VehicleConditionDetection.DescItem secondItem;
                // getFromList returns null for an index past the end, so a list with one item
                // gives a null secondItem without throwing.
                if (descItems != null) {
                    itemCount = descItems.size();
                    firstItem = ViewDataBinding.getFromList(descItems, 0);
                    secondItem = ViewDataBinding.getFromList(descItems, 1);
                } else {
                    itemCount = 0;
                    firstItem = null;
                    secondItem = null;
                }
                buttonVisibility = hasButton ? View.VISIBLE : View.GONE;
                // For example, with 2 items the first two slots are visible and the third is
                // INVISIBLE. INVISIBLE keeps its space, unlike GONE. A null or empty list makes
                // all three slots INVISIBLE.
                hasThirdItem = itemCount > 2;
                boolean hasSecondItem = itemCount > 1;
                boolean hasFirstItem = itemCount > 0;
                if ((dirtyFlags & 0x50L) != 0L) {
                    if (hasThirdItem) {
                        // With three or more items this sets 0x400000L and 68719476736L (bit
                        // 0x1000000000). Those are the two bits that later allow the third item's
                        // name and icon to be fetched.
                        dirtyFlags = dirtyFlags | 0x400000L | 0x40000000L | 68719476736L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x20000000L | 34359738368L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= hasSecondItem ? 4398046511104L : 2199023255552L;
                }
                if ((dirtyFlags & 0x50L) != 0L) {
                    dirtyFlags |= hasFirstItem ? 4503599627370496L : 2251799813685248L;
                }
                if (firstItem != null) {
                    firstItemName = firstItem.name;
                    firstItemIcon = firstItem.icon;
                } else {
                    firstItemIcon = null;
                    firstItemName = null;
                }
                if (secondItem != null) {
                    secondItemName = secondItem.name;
                    secondItemIcon = secondItem.icon;
                } else {
                    secondItemName = null;
                    secondItemIcon = null;
                }
                thirdItemVisibility = hasThirdItem ? View.VISIBLE : View.INVISIBLE;
                secondItemVisibility = hasSecondItem ? View.VISIBLE : View.INVISIBLE;
                firstItemVisibility = hasFirstItem ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Placeholders for a tips-only change. The item views they feed update only under
                // mask 0x50.
                secondItemName = null;
                firstItemName = null;
                hasThirdItem = false;
                secondItemIcon = null;
                descItems = null;
                buttonText = null;
                descTitle = null;
                descSubtitle = null;
                buttonVisibility = View.VISIBLE;
                secondItemVisibility = View.VISIBLE;
                firstItemIcon = null;
                firstItemVisibility = View.VISIBLE;
                thirdItemVisibility = View.VISIBLE;
            }
            // True whenever detection.desc exists. It is combined later with the tips flag to
            // decide whether rlHeader shows.
            hasReportDesc = reportDesc != null;
            if ((dirtyFlags & 0x54L) != 0L) {
                dirtyFlags |= hasReportDesc ? 281474976710656L : 140737488355328L;
            }
        } else {
            // Defaults for a pass where only footer, video, clickHandler or title bits are dirty.
            // None of them reaches a view, because each consumer checks 0x50 or 0x54.
            evaluatorIcon = null;
            descItems = null;
            evaluatorAvatar = null;
            firstItemVisibility = View.VISIBLE;
            evaluatorMissing = false;
            certificationImage = null;
            hasThirdItem = false;
            subtitle = null;
            secondItemVisibility = View.VISIBLE;
            hasReportDesc = false;
            certificationMissing = false;
            vehicleConditionDesc = null;
            descSubtitle = null;
            descTitle = null;
            statusZeroVisibility = View.VISIBLE;
            evaluatorName = null;
            evaluatorDescVisibility = View.VISIBLE;
            statusOneVisibility = View.VISIBLE;
            buttonVisibility = View.VISIBLE;
            firstItemName = null;
            secondItemName = null;
            evaluatorDesc = null;
            consult = null;
            firstItemIcon = null;
            secondItemIcon = null;
            thirdItemVisibility = View.VISIBLE;
            buttonText = null;
        }

        // Mask 0x60 covers reportText and full rebind.
        long reportTextDirtyFlags = dirtyFlags & 0x60L;
        boolean reportTextEmpty;
        if (reportTextDirtyFlags != 0L) {
            // TextUtils.isEmpty treats both null and "" as empty.
            reportTextEmpty = TextUtils.isEmpty(reportText);
            if (reportTextDirtyFlags != 0L) {
                dirtyFlags |= reportTextEmpty ? 16384L : 8192L;
            }
        } else {
            reportTextEmpty = false;
        }
        boolean evaluatorIconEmpty;
        // The empty check runs only when an evaluator exists. With no evaluator the result is
        // forced to true further down.
        if ((dirtyFlags & 0x80L) != 0L) {
            evaluatorIconEmpty = TextUtils.isEmpty(evaluatorIcon);
        } else {
            evaluatorIconEmpty = false;
        }
        boolean showVideoPlaceholder;
        // Starts from the inverse of tips only when videoInfo was found null. The later step also
        // clears it whenever videoInfo is present.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            showVideoPlaceholder = !tipsShown;
        } else {
            showVideoPlaceholder = false;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            // fall back to the default title when no report text is set
            if (reportTextEmpty) {
                reportText = mTitleView.getResources().getString(R.string.vehicle_detection_title);
            }
        } else {
            // Clearing is harmless because mTitleView is written only when mask 0x60 is dirty,
            // which this branch excludes.
            reportText = null;
        }

        long videoCardDirtyFlags = dirtyFlags & 0x46L;
        int videoCardVisibility;
        if (videoCardDirtyFlags != 0L) {
            // For example, tips true hides the card. Tips false with a null videoInfo also hides
            // it. Only tips false with a videoInfo present shows it.
            boolean hideVideoCard = tipsShown || videoInfoMissing;
            if (videoCardDirtyFlags != 0L) {
                dirtyFlags |= hideVideoCard ? 65536L : 32768L;
            }
            videoCardVisibility = hideVideoCard ? View.GONE : View.VISIBLE;
        } else {
            videoCardVisibility = View.VISIBLE;
        }

        String thirdItemName;
        String thirdItemIcon;
        // Runs only if this pass found three or more items, using the bits set in the item-count
        // step.
        if ((dirtyFlags & 0x1000400000L) != 0L) {
            VehicleConditionDetection.DescItem thirdItem;
            if (descItems != null) {
                // Index 2 is the third item. getFromList returns null for a shorter list.
                thirdItem = ViewDataBinding.getFromList(descItems, 2);
            } else {
                thirdItem = null;
            }
            thirdItemName = (dirtyFlags & 0x400000L) != 0L && thirdItem != null ? thirdItem.name : null;
            thirdItemIcon = (dirtyFlags & 0x1000000000L) != 0L && thirdItem != null ? thirdItem.icon : null;
        } else {
            thirdItemIcon = null;
            thirdItemName = null;
        }
        boolean certificationImageEmpty;
        // Runs only if a certification exists. A missing one is forced empty further down.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            certificationImageEmpty = TextUtils.isEmpty(certificationImage);
        } else {
            certificationImageEmpty = false;
        }

        long bannerDirtyFlags = dirtyFlags & 0x50L;
        int evaluatorIconVisibility;
        int certificationVisibility;
        if (bannerDirtyFlags != 0L) {
            // A missing evaluator counts as an empty icon, so ivPhoto3 and ivPhoto4 are hidden
            // rather than loaded with null.
            if (evaluatorMissing) {
                evaluatorIconEmpty = true;
            }
            // With fewer than three items the third name and icon are cleared, so tvLabel11 and
            // ivPhoto7 get null instead of stale values.
            if (!hasThirdItem) {
                thirdItemName = null;
            }
            if (certificationMissing) {
                certificationImageEmpty = true;
            }
            if (!hasThirdItem) {
                thirdItemIcon = null;
            }
            if (bannerDirtyFlags != 0L) {
                dirtyFlags |= evaluatorIconEmpty ? 16777216L : 8388608L;
            }
            if ((dirtyFlags & 0x50L) != 0L) {
                dirtyFlags |= certificationImageEmpty ? 268435456L : 134217728L;
            }
            // One value drives both ivPhoto3 and ivPhoto4, which load the same evaluatorIcon.
            evaluatorIconVisibility = evaluatorIconEmpty ? View.GONE : View.VISIBLE;
            certificationVisibility = certificationImageEmpty ? View.GONE : View.VISIBLE;
        } else {
            thirdItemIcon = null;
            thirdItemName = null;
            certificationVisibility = View.VISIBLE;
            evaluatorIconVisibility = View.VISIBLE;
        }

        long emptyVideoDirtyFlags = dirtyFlags & 0x46L;
        int emptyVideoVisibility;
        if (emptyVideoDirtyFlags != 0L) {
            // The placeholder shows only when videoInfo is null and tips is not true. For example,
            // a null videoInfo with tips false shows mFrameContainer and rlFooter. A present
            // videoInfo hides them whatever tips is.
            if (!videoInfoMissing) {
                showVideoPlaceholder = false;
            }
            if (emptyVideoDirtyFlags != 0L) {
                dirtyFlags |= showVideoPlaceholder ? 1099511627776L : 549755813888L;
            }
            emptyVideoVisibility = showVideoPlaceholder ? View.VISIBLE : View.GONE;
        } else {
            emptyVideoVisibility = View.VISIBLE;
        }

        long reportDescDirtyFlags = dirtyFlags & 0x54L;
        int reportDescVisibility;
        if (reportDescDirtyFlags != 0L) {
            // For example, rlHeader shows only when detection.desc exists and tips is true. A null
            // tips unboxes to false and hides it.
            boolean showReportDesc = hasReportDesc && ViewDataBinding.safeUnbox(showDetectionTips);
            if (reportDescDirtyFlags != 0L) {
                dirtyFlags |= showReportDesc ? 1048576L : 524288L;
            }
            reportDescVisibility = showReportDesc ? View.VISIBLE : View.GONE;
        } else {
            reportDescVisibility = View.VISIBLE;
        }

        // Under mask 0x42, ivCover loads avatarUrl and ivBadge loads coverUrl.
        if ((dirtyFlags & 0x42L) != 0L) {
            this.ivIcon.setVisibility(iconVisibility);
            this.ivCover.setVisibility(avatarVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivCover, avatarUrl, 0, null, null);
            TextViewBindingAdapter.setText(this.tvLabel4, avatarTitle);
            DraweeViewBindingAdapter.loadImage(this.ivBadge, coverUrl, 0, null, null);
        }
        // Listeners are attached only on a full rebind. The pairs are ivPhoto1 to 1, ivArrow to 2,
        // llItem1 to 3, ivPhoto3 to 4, ivPhoto4 to 5, tvLabel3 to 6, llItem6 to 7, tvLabel8 to 8
        // and llItem2 to 9.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.ivPhoto1.setOnClickListener(mCallback1);
            this.ivPhoto3.setOnClickListener(mCallback4);
            this.ivPhoto4.setOnClickListener(mCallback5);
            this.llItem1.setOnClickListener(mCallback3);
            this.llItem2.setOnClickListener(mCallback9);
            this.llItem6.setOnClickListener(mCallback7);
            this.tvLabel3.setOnClickListener(mCallback6);
            this.tvLabel8.setOnClickListener(mCallback8);
            this.ivArrow.setOnClickListener(mCallback2);
        }
        // Every detection-derived view is rewritten together whenever detection or a full rebind
        // is dirty, including views whose values did not change.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.ivPhoto1.setVisibility(certificationVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto1, certificationImage, 2, "reportBanner@detail", null);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto2, evaluatorAvatar, 0, "evaluate_head_icon@detail", null);
            this.ivPhoto3.setVisibility(evaluatorIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto3, evaluatorIcon, 0, "evaluate_level@detail", null);
            this.ivPhoto4.setVisibility(evaluatorIconVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto4, evaluatorIcon, 0, "evaluate_level@detail", null);
            this.ivPhoto5.setVisibility(firstItemVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto5, firstItemIcon, 0, null, null);
            this.ivPhoto6.setVisibility(secondItemVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto6, secondItemIcon, 0, null, null);
            this.ivPhoto7.setVisibility(thirdItemVisibility);
            DraweeViewBindingAdapter.loadImage(this.ivPhoto7, thirdItemIcon, 0, null, null);
            this.llItem3.setVisibility(statusZeroVisibility);
            this.llItem4.setVisibility(statusOneVisibility);
            TextViewBindingAdapter.setText(this.mSubtitleView, subtitle);
            TextViewBindingAdapter.setText(this.mDescView, vehicleConditionDesc);
            TextViewBindingAdapter.setText(this.tvLabel1, descSubtitle);
            TextViewBindingAdapter.setText(this.tvLabel2, descTitle);
            TextViewBindingAdapter.setText(this.tvLabel3, consult);
            // The evaluator name is shown in two labels, tvLabel5 and tvLabel6.
            TextViewBindingAdapter.setText(this.tvLabel5, evaluatorName);
            TextViewBindingAdapter.setText(this.tvLabel6, evaluatorName);
            TextViewBindingAdapter.setText(this.tvLabel7, evaluatorDesc);
            this.tvLabel7.setVisibility(evaluatorDescVisibility);
            TextViewBindingAdapter.setText(this.tvLabel8, buttonText);
            this.tvLabel8.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.tvLabel9, firstItemName);
            this.tvLabel9.setVisibility(firstItemVisibility);
            TextViewBindingAdapter.setText(this.tvLabel10, secondItemName);
            this.tvLabel10.setVisibility(secondItemVisibility);
            TextViewBindingAdapter.setText(this.tvLabel11, thirdItemName);
            this.tvLabel11.setVisibility(thirdItemVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // Only the footer bit or a full rebind changes llItem1's visibility. Its click
            // listener is attached separately, under bit 0x40.
            this.llItem1.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, reportText);
        }
        if ((dirtyFlags & 0x46L) != 0L) {
            // The same placeholder visibility drives both views. The card uses the opposite rule,
            // so the placeholder and the card never both show.
            this.mFrameContainer.setVisibility(emptyVideoVisibility);
            this.rlFooter.setVisibility(emptyVideoVisibility);
            this.cardView.setVisibility(videoCardVisibility);
        }
        if ((dirtyFlags & 0x54L) != 0L) {
            // rlHeader is the only view written under mask 0x54. It reacts to both detection and
            // tips.
            this.rlHeader.setVisibility(reportDescVisibility);
        }
    }

    /**
     * Every source id from 1 to 9 does the same thing: it reads clickHandler at click time and
     * passes it the clicked view, so the handler must tell sources apart by that view. A null
     * handler, or an id outside 1 to 9, ignores the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickHandler = this.clickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler != null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
}
