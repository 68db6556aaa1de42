/*
 * Binds the video list item: it maps the layout's views to array slots, records which inputs
 * changed as bits in mDirtyFlags, and in executeBindings writes the cover image, likes count,
 * appointment tip and both action labels. The setters and the observable-field callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the bits under the instance
 * lock and updates only the views whose inputs changed. Label text comes from popFilterModel's
 * observable fields when their value is non-null, and from string resources otherwise. The
 * observers on those two fields are re-registered on each pass, so later changes to them reach
 * onFieldChange.
 */
package com.cylavik.home.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.haoche_c.ui.popupwindow.model.PopFilterObservableModel;
import com.oblalor.android.network.model.home.VideoAllBean;
import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ItemVideoLookListBindingImpl extends ItemVideoLookListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has only an id to its slot, 6 through 22; slots 0 to 5 (root, cover
        // image, likes, ask-watch, look-car and tip text) hold the bound views, whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_content, 6);
        sViewsWithIds.put(R.id.playViewLl, 7);
        sViewsWithIds.put(R.id.video_player_ll, 8);
        sViewsWithIds.put(R.id.play_video_view, 9);
        sViewsWithIds.put(R.id.ad_player_view, 10);
        sViewsWithIds.put(R.id.prompt_tip_layout, 11);
        sViewsWithIds.put(R.id.prompt_text, 12);
        sViewsWithIds.put(R.id.right_btn, 13);
        sViewsWithIds.put(R.id.fl_mask, 14);
        sViewsWithIds.put(R.id.iv_play_video, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.cl_action, 18);
        sViewsWithIds.put(R.id.tv_favor, 19);
        sViewsWithIds.put(R.id.tv_share_video, 20);
        sViewsWithIds.put(R.id.tv_gift_ticket, 21);
        sViewsWithIds.put(R.id.ll_tips, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slot 5 receives videoItem.mAppointTip; it is kept private because the base class exposes no
     * handle for it.
     */
    @NonNull
    private final TextView tipText;

    /**
     * mapBindings walks the root view and fills a 23-element array, one entry per slot from 0 to
     * 22, which the private constructor then casts into typed fields.
     */
    public ItemVideoLookListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemVideoLookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observer slots 0 and 1, which executeBindings registers for
        // lookCarLabel and askWatchCarLabel and onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.example.videoplayer.view.AdPlayerView) bindings[10]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (com.example.videoplayer.view.StandardGZSuperVideoView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[19]
            , (android.support.v7.widget.AppCompatImageView) bindings[21]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[20]
            , (android.support.v7.widget.AppCompatTextView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            );
        // The tags on bound views served only to locate them during mapping, so they are cleared
        // here.
        this.coverImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipText = (android.widget.TextView) bindings[5];
        this.tipText.setTag(null);
        this.likesText.setTag(null);
        this.askWatchText.setTag(null);
        this.lookCarText.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass fills every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is the full-refresh bit: every mask tested in executeBindings (0x14, 0x1b,
            // 0x19, 0x1a) contains it, so this one bit updates all views, and plain assignment is
            // enough.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a setter, a field change or invalidateAll, means
            // some view has not yet been updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void setVideoItem(@Nullable VideoAllBean.VideoListBean videoItem) {
        // The field is stored before bit 0x4 is set, so the pass that sees the bit reads the new
        // item; 0x4 appears only in the 0x14 mask, so only the cover, tip and likes views are
        // redone.
        this.videoItem = videoItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.videoItem);
        super.requestRebind();
    }
    @Override
    public void setPopFilterModel(@Nullable PopFilterObservableModel popFilterModel) {
        this.popFilterModel = popFilterModel;
        synchronized(this) {
            // Bit 0x8 is part of both the 0x19 and 0x1a masks, so a new model re-reads both label
            // fields and moves both observers to the new model's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.popFilterModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is lookCarLabel and 1 is
        // askWatchCarLabel; returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangePopFilterModelLookCarLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePopFilterModelAskWatchCarLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePopFilterModelLookCarLabel(android.databinding.ObservableField<java.lang.String> lookCarLabel, int fieldId) {
        // The field reports BR._all when its value is replaced; any other id leaves the binding
        // untouched and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 appears only in the 0x1b and 0x19 masks, so only lookCarText is
                // recomputed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopFilterModelAskWatchCarLabel(android.databinding.ObservableField<java.lang.String> askWatchCarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 appears only in the 0x1b and 0x1a masks, so only askWatchText is
                // recomputed.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock; a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String askWatchTextValue = null;
        boolean lookCarLabelNotNull = false;
        java.lang.String StringValueOfVideoItemLikes = null;
        int videoItemLikes = 0;
        java.lang.String askWatchCarLabelValue = null;
        java.lang.String videoItemMAppointTip = null;
        // Local copies keep this pass on one consistent pair of variables even if a setter runs
        // meanwhile.
        VideoAllBean.VideoListBean videoItem = this.videoItem;
        java.lang.String videoItemMCoverImage = null;
        PopFilterObservableModel popFilterModel = this.popFilterModel;
        java.lang.String lookCarLabelValue = null;
        ObservableField<java.lang.String> popFilterModelLookCarLabel = null;
        boolean askWatchCarLabelNotNull = false;
        ObservableField<java.lang.String> popFilterModelAskWatchCarLabel = null;
        java.lang.String lookCarTextValue = null;

        // 0x14 is the full-refresh bit plus the videoItem bit.
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null item, the URL and tip stay null and the count stays 0, so likesText
            // becomes "0".
            if (videoItem != null) {
                // read videoItem.mCoverImage
                videoItemMCoverImage = videoItem.mCoverImage;
                // read videoItem.likes
                videoItemLikes = videoItem.likes;
                // read videoItem.mAppointTip
                videoItemMAppointTip = videoItem.mAppointTip;
            }

            // read String.valueOf(videoItem.likes)
            StringValueOfVideoItemLikes = java.lang.String.valueOf(videoItemLikes);
        }
        // 0x1b covers both label bits, the model bit and the full-refresh bit; the inner masks
        // narrow this to each label separately.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (popFilterModel != null) {
                    // read popFilterModel.lookCarLabel
                    popFilterModelLookCarLabel = popFilterModel.lookCarLabel;
                }
                // Points observer slot 0 at the current field, or clears it when the model or
                // field is null, so a replaced model's field no longer triggers rebinds.
                updateRegistration(0, popFilterModelLookCarLabel);

                if (popFilterModelLookCarLabel != null) {
                    lookCarLabelValue = popFilterModelLookCarLabel.get();
                }
                // Only null counts as absent: for example, a null value gives the default
                // R.string.lbl_video_look_car, while an empty string is non-null and leaves the
                // view blank.
                lookCarLabelNotNull = (lookCarLabelValue != null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(lookCarLabelNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (popFilterModel != null) {
                    // read popFilterModel.askWatchCarLabel
                    popFilterModelAskWatchCarLabel = popFilterModel.askWatchCarLabel;
                }
                // Same re-registration for slot 1, so a replaced model's askWatchCarLabel stops
                // triggering rebinds.
                updateRegistration(1, popFilterModelAskWatchCarLabel);

                if (popFilterModelAskWatchCarLabel != null) {
                    askWatchCarLabelValue = popFilterModelAskWatchCarLabel.get();
                }
                askWatchCarLabelNotNull = (askWatchCarLabelValue != null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(askWatchCarLabelNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
                if(!askWatchCarLabelNotNull) {
                        // A null model, a null field or a null value all lead here to the default
                        // R.string.ask_watch_car text.
                        askWatchTextValue = this.askWatchText.getResources().getString(R.string.ask_watch_car);
                }
                else {
                        askWatchTextValue = askWatchCarLabelValue;
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if(lookCarLabelNotNull) {
                        lookCarTextValue = lookCarLabelValue;
                }
                else {
                        lookCarTextValue = this.lookCarText.getResources().getString(R.string.lbl_video_look_car);
                }
        }
        // All three views are fed from videoItem, so they share the 0x14 mask and are written
        // together.
        if ((dirtyFlags & 0x14L) != 0) {
            DraweeViewBindingAdapter.loadImage(this.coverImage, videoItemMCoverImage, 0, (java.lang.String) null, (java.lang.String) null);
            TextViewBindingAdapter.setText(this.tipText, videoItemMAppointTip);
            TextViewBindingAdapter.setText(this.likesText, StringValueOfVideoItemLikes);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.askWatchText, askWatchTextValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.lookCarText, lookCarTextValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): popFilterModel.lookCarLabel
        flag 1 (0x2L): popFilterModel.askWatchCarLabel
        flag 2 (0x4L): videoItem
        flag 3 (0x8L): popFilterModel
        flag 4 (0x10L): null
        flag 5 (0x20L): popFilterModel.askWatchCarLabel.b() == null
        flag 6 (0x40L): popFilterModel.askWatchCarLabel.b() != null
        flag 7 (0x80L): popFilterModel.lookCarLabel.b() == null
        flag 8 (0x100L): popFilterModel.lookCarLabel.b() != null
    flag mapping end*/
}
