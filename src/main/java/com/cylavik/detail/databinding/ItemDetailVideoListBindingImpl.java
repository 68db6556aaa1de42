/*
 * Binds one video list row. Each setter stores the row's video detail or its playing, expanded or
 * selected flag, marks a dirty bit and requests a rebind; executeBindings later copies and clears
 * those bits and pushes text, text colour and visibility onto the bound views. The bits are
 * playing 1, expanded 2, selected 4 and videoDetail 8, plus 16 for a full refresh set by
 * invalidateAll, which the constructor calls so that the first pass writes every view. mDirtyFlags
 * is only read or changed inside synchronized (this), and setVariable routes generic variable ids
 * to the same four setters.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.network.model.DetailVideoCarModel;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;

/**
 * item 详情视频item
 */
public class ItemDetailVideoListBindingImpl extends ItemDetailVideoListBinding {

    /**
     * sIncludes and sViewsWithIds are both null, so mapBindings is given no included layouts and
     * no extra id-only views to collect.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * 视频文案
     */
    @NonNull
    private final TextView mboundView2;

    // 描述信息
    @NonNull
    private final TextView mboundView4;

    // view flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects six bound views into an array, which the private
     * constructor unpacks by slot.
     */
    public ItemDetailVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // initialize components
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the container, 1 becomes mboundView2, 2 titleView, 3 playIcon, 4 timeView and 5
     * mboundView4, so the field suffixes do not follow the slot numbers. A count of 0 observable
     * fields is passed because none of the variables is observed.
     */
    private ItemDetailVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]);

        // Each mapped view's tag is reset to null; the root instead gets this binding attached
        // through setRootTag below.
        this.videoContainer.setTag(null);
        this.titleView.setTag(null);
        this.playIcon.setTag(null);

        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);

        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.timeView.setTag(null);
        // bind view
        this.setRootTag(root);
        // Replaces the initial -1 with 16, so the first executeBindings writes every view.
        this.invalidateAll();
    }

    @Override
    public void setVideoDetail(@Nullable DetailVideoCarModel.VideoDetailList videoDetail) {
        // null is accepted; the next pass then sets all four texts to null.
        this.mVideoDetail = videoDetail;
        synchronized (this) {
            // Bit 8 is only in mask 24, the text step, so a new detail does not recompute colours
            // or visibility.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(BR.videoDetail);
        super.requestRebind();
    }

    @Override
    public void setPlaying(boolean playing) {
        this.mPlaying = playing;
        synchronized (this) {
            // Bit 1 is in masks 23 and 19, so a playing change recomputes the visibility of the
            // title, description, play icon and time views, but not their text or colours.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.mExpanded = expanded;
        synchronized (this) {
            // Bit 2 takes the same paths as playing (masks 23 and 19): all four visibilities are
            // recomputed.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            // Bit 4 is in masks 20 and 23. It recolours the three texts and recomputes play icon
            // and time visibility, but leaves title and description visibility alone.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the bits, and true again after any setter
            // runs.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 16 lies in every mask tested in executeBindings and
            // so covers all other bits.
            this.mDirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int field, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // =================================
        //        set new value
        // =================================
        long mDirtyCopyFlags;
        // Copy and clear happen under one lock. A setter that runs during this pass therefore sets
        // a fresh bit for the next pass instead of having it wiped.
        synchronized (this) {
            mDirtyCopyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // check playing
        boolean playing = this.mPlaying;
        // check expanded
        boolean expanded = this.mExpanded;
        // check selected
        boolean selected = this.mSelected;
        // check video detail
        DetailVideoCarModel.VideoDetailList videoDetailList = this.mVideoDetail;
        // Mask 23 means any of playing, expanded, selected or a full refresh. The extra high bits
        // ORed in from here on live only in the local copy; of them, later steps test only 32, 256
        // and 67108864.
        long playingFlags = mDirtyCopyFlags & 23L;
        // not expanded, later narrowed to not expanded and playing
        boolean titleVisWithExpanded;
        if (playingFlags != 0L) {
            if (playingFlags != 0L) {
                mDirtyCopyFlags |= playing ? 268435456L : 134217728L;
            }
            if ((mDirtyCopyFlags & 19L) != 0L) {
                if (expanded) {
                    mDirtyCopyFlags |= 64L;
                } else {
                    // Bit 32 means not expanded. It is set only when mask 19 is dirty, and the
                    // description-visibility step reads it.
                    mDirtyCopyFlags |= 32L;
                }
            }

            // check expanded
            titleVisWithExpanded = !expanded;
            if ((mDirtyCopyFlags & 23L) != 0L) {
                if (titleVisWithExpanded) {
                    mDirtyCopyFlags |= 16384L;
                } else {
                    mDirtyCopyFlags |= 8192L;
                }
            }
        } else {
            titleVisWithExpanded = false;
        }
        // selected color
        long selectedColor = mDirtyCopyFlags & 20L;
        int describeColor;
        int videoDesColor;
        int titleColor;
        // Colours depend only on selected. Selected gives white for titleView and mboundView2 and
        // color_ccffffff for mboundView4; unselected gives color_ccffffff, color_CBFFFFFF and
        // color_65ffffff. They must be read here, before the visibility step overwrites the local
        // selected.
        if (selectedColor != 0L) {
            if (selectedColor != 0L) {
                if (selected) {
                    mDirtyCopyFlags |= 1024L;
                    mDirtyCopyFlags |= 65536L;
                    mDirtyCopyFlags |= 4194304L;
                } else {
                    mDirtyCopyFlags |= 512L;
                    mDirtyCopyFlags |= 32768L;
                    mDirtyCopyFlags |= 2097152L;
                }
            }

            describeColor = ViewDataBinding.getColorFromResource(this.mboundView4, selected ? R.color.color_ccffffff : R.color.color_65ffffff);
            videoDesColor = ViewDataBinding.getColorFromResource(this.mboundView2, selected ? R.color.white : R.color.color_CBFFFFFF);
            titleColor = ViewDataBinding.getColorFromResource(this.titleView, selected ? R.color.white : R.color.color_ccffffff);
        } else {
            describeColor = 0;
            videoDesColor = 0;
            titleColor = 0;
        }
        // 描述信息和时间填写
        String describes;
        String videoDes;
        String time;
        // Text is read only when the detail or a full refresh is dirty. A null detail yields null
        // for all three strings, which clears the views.
        if ((mDirtyCopyFlags & 24L) != 0L && videoDetailList != null) {
            describes = videoDetailList.mDescribe;
            time = videoDetailList.getTime();
            videoDes = videoDetailList.mVideoDes;
        } else {
            videoDes = null;
            describes = null;
            time = null;
        }
        // not expanded and playing
        boolean playNot;
        // check title visibility
        int titleVis;
        // Under mask 23, playNot becomes playing && !expanded and titleVisWithExpanded is narrowed
        // to the same value. For example, playing true and expanded false give playNot true and
        // titleVis VISIBLE; with expanded true, titleVis is GONE.
        if ((mDirtyCopyFlags & 23L) != 0L) {
            if (titleVisWithExpanded) {
                playNot = playing;
            } else {
                playNot = false;
            }
            if (!playing) {
                titleVisWithExpanded = false;
            }
            if ((mDirtyCopyFlags & 19L) != 0L) {
                mDirtyCopyFlags |= playNot ? 16777216L : 8388608L;
            }
            if ((mDirtyCopyFlags & 23L) != 0L) {
                mDirtyCopyFlags |= playNot ? 67108864L : 33554432L;
            }
            if ((mDirtyCopyFlags & 23L) != 0L) {
                mDirtyCopyFlags |= titleVisWithExpanded ? 256L : 128L;
            }
            if ((mDirtyCopyFlags & 19L) != 0L) {
                // titleVis is only applied under mask 19, the same mask that writes it to
                // titleView and mboundView4.
                titleVis = playNot ? View.VISIBLE : View.GONE;
            } else {
                titleVis = 0;
            }
        } else {
            titleVisWithExpanded = false;
            playNot = false;
            titleVis = 0;
        }

        // check visible
        boolean shouldVisible;
        // Together with the next block, this makes mboundView2 VISIBLE when expanded or not
        // playing. When expanded, bit 64 is set instead of 32, so shouldVisible starts false and
        // is then forced true; when not expanded, bit 32 gives !playing.
        if ((mDirtyCopyFlags & 32L) != 0L) {
            shouldVisible = !playing;
        } else {
            shouldVisible = false;
        }

        long expandedFlags = mDirtyCopyFlags & 19L;
        int videoDesVis;
        if (expandedFlags != 0L) {
            if (expanded) {
                shouldVisible = true;
            }
            if (expandedFlags != 0L) {
                if (shouldVisible) {
                    mDirtyCopyFlags |= 262144L;
                } else {
                    mDirtyCopyFlags |= 131072L;
                }
            }

            videoDesVis = shouldVisible ? View.VISIBLE : View.GONE;
        } else {
            videoDesVis = 0;
        }

        // time view visibility
        boolean shouldTimeViewShow;
        // 67109120 is 256 plus 67108864, and both bits were set only when playNot is true. So
        // shouldTimeViewShow starts as !selected only for a playing, collapsed row.
        if ((mDirtyCopyFlags & 67109120L) != 0L) {
            if ((mDirtyCopyFlags & 20L) != 0L) {
                if (selected) {
                    mDirtyCopyFlags |= 1024L;
                    mDirtyCopyFlags |= 65536L;
                    mDirtyCopyFlags |= 4194304L;
                } else {
                    mDirtyCopyFlags |= 512L;
                    mDirtyCopyFlags |= 32768L;
                    mDirtyCopyFlags |= 2097152L;
                }
            }
            if ((mDirtyCopyFlags & 67108864L) != 0L) {
                shouldTimeViewShow = !selected;
            } else {
                shouldTimeViewShow = false;
            }
        } else {
            shouldTimeViewShow = false;
        }

        long visibleFlags = mDirtyCopyFlags & 23L;
        // play icon visibility
        int playIconVis;
        // time view visibility
        int timeViewVis;
        // The local selected is narrowed to selected && playNot, and shouldTimeViewShow to
        // !selected && playNot, so the play icon and time view never show together. A playing,
        // collapsed row shows playIcon when selected and timeView when not. Any other row has
        // playIcon GONE and timeView INVISIBLE, which keeps its space.
        if (visibleFlags != 0L) {
            if (!titleVisWithExpanded) {
                selected = false;
            }
            if (!playNot) {
                shouldTimeViewShow = false;
            }
            if (visibleFlags != 0L) {
                mDirtyCopyFlags |= selected ? 4096L : 2048L;
            }
            if ((mDirtyCopyFlags & 23L) != 0L) {
                mDirtyCopyFlags |= shouldTimeViewShow ? 1048576L : 524288L;
            }

            playIconVis = selected ? View.VISIBLE : View.GONE;
            timeViewVis = shouldTimeViewShow ? View.VISIBLE : View.INVISIBLE;
        } else {
            playIconVis = 0;
            timeViewVis = 0;
        }

        // titleView and mboundView2 both receive mVideoDes; mboundView4 gets mDescribe and
        // timeView gets the result of getTime().
        if ((mDirtyCopyFlags & 24L) != 0L) {
            // 文案
            TextViewBindingAdapter.setText(this.titleView, videoDes);
            // 视频文案
            TextViewBindingAdapter.setText(this.mboundView2, videoDes);
            // 描述信息
            TextViewBindingAdapter.setText(this.mboundView4, describes);
            // 时长
            TextViewBindingAdapter.setText(this.timeView, time);
        }
        if ((mDirtyCopyFlags & 20L) != 0L) {
            // 文案
            this.titleView.setTextColor(titleColor);
            // 视频文案
            this.mboundView2.setTextColor(videoDesColor);
            // 描述信息
            this.mboundView4.setTextColor(describeColor);
        }
        // mboundView4 shares titleVis with titleView, so both show only while the row is playing
        // and collapsed.
        if ((mDirtyCopyFlags & 19L) != 0L) {
            // 标题可见性
            this.titleView.setVisibility(titleVis);
            this.mboundView2.setVisibility(videoDesVis);
            this.mboundView4.setVisibility(titleVis);
        }
        if ((mDirtyCopyFlags & 23L) != 0L) {
            // 播暂停按键
            this.playIcon.setVisibility(playIconVis);
            // time view
            this.timeView.setVisibility(timeViewVis);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.videoDetail == variableId) {
            setVideoDetail((DetailVideoCarModel.VideoDetailList) variable);
        }
        else if (BR.playing == variableId) {
            // The Boolean casts unbox, so passing null for playing, expanded or selected throws
            // NullPointerException, and a value of another type throws ClassCastException.
            setPlaying((java.lang.Boolean) variable);
        }
        else if (BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
