/*
 * Drives the anchor area of the live-room title: the avatar image, avatar panel visibility,
 * nickname, title and tip text, plus four clickable views. Each of the five setters stores a
 * value, ORs one bit into mDirtyFlags and requests a rebind; the bits are anchorInfo 0x1, speaking
 * 0x2, clickListener 0x4, title 0x8 and tipText 0x10, and invalidateAll sets 0x20. executeBindings
 * takes and clears those bits, sets scratch bits from 0x40 upward to record which branch each
 * value took, and updates only the views whose inputs changed. Clicks from all four views go to
 * the one listener, read at click time.
 */
package com.cylavik.liveroom.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.video.LiveAnchorInfo;
import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;
import com.cylavik.liveroom.generated.callback.OnClickListener;

/**
 * 直播间title-主播头像
 */
public class LayoutLiveTitleAnchorBindingImpl extends LayoutLiveTitleAnchorBinding implements OnClickListener.Listener {

    /**
     * With no includes and no id-only views, every slot of the mapped array is filled from a
     * view's binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Forwarders by source id: mCallback5 is 1 for avatarView, mCallback6 is 2 for talkView,
     * mCallback7 is 3 for avatarPanel and mCallback8 is 4 for actionView.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public LayoutLiveTitleAnchorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, one per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutLiveTitleAnchorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is not passed to the base class; it becomes mboundView4 below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        this.actionView.setTag(null);
        this.avatarView.setTag(null);
        this.talkView.setTag(null);
        this.talkPanel.setTag(null);
        this.avatarPanel.setTag(null);
        this.tipView.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.nicknameView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 3);
        mCallback5 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 4);
        mCallback6 = new OnClickListener(this, 2);
        // Schedules the first pass with only 0x20 set. Every mask in executeBindings includes
        // 0x20, so all views are bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits, because 0x20 alone already covers every input.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.anchorInfo == variableId) {
            setAnchorInfo((com.oblalor.android.network.model.video.LiveAnchorInfo) variable);
        } else if (BR.speaking == variableId) {
            setSpeaking((boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.tipText == variableId) {
            setTipText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnchorInfo(@Nullable com.oblalor.android.network.model.video.LiveAnchorInfo AnchorInfo) {
        this.mAnchorInfo = AnchorInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.anchorInfo);
        super.requestRebind();
    }

    @Override
    public void setSpeaking(boolean Speaking) {
        this.mSpeaking = Speaking;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.speaking);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setTipText(@Nullable java.lang.String TipText) {
        this.mTipText = TipText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.tipText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock. The values are then copied to locals, so each
        // is read once per pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveAnchorInfo anchorInfo = mAnchorInfo;
        boolean speaking = mSpeaking;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        java.lang.String tipText = mTipText;
        // These defaults matter only when their input is dirty; otherwise the view update under
        // the same mask is skipped.
        int tipVisibility = View.GONE;
        java.lang.String anchorInfoAvater = null;
        int avatarPanelVisibility = View.VISIBLE;
        // Mask 0x21 means an anchor change or a full rebind. A null anchor leaves the URL null and
        // the flag false, so the panel is GONE; talkButtonPresent true gives VISIBLE.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean talkButtonPresent = false;
            if (anchorInfo != null) {
                anchorInfoAvater = anchorInfo.avater;
                talkButtonPresent = anchorInfo.talkButtonPresent;
            }
            if (talkButtonPresent) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
            avatarPanelVisibility = talkButtonPresent ? View.VISIBLE : View.GONE;
        }
        // Mask 0x2b covers anchorInfo, speaking, title and the full-rebind bit, which are the
        // nickname's inputs. Bit 0x800 marks speaking and 0x400 not speaking.
        if ((dirtyFlags & 0x2bL) != 0) {
            if (speaking) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        boolean titleIsEmpty = false;
        // Per TextUtils.isEmpty, both null and zero length count as empty.
        if ((dirtyFlags & 0x28L) != 0) {
            titleIsEmpty = TextUtils.isEmpty(title);
            if (titleIsEmpty) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        }
        // The tip container is VISIBLE only for non-empty text; for example, tipText "" or null
        // gives GONE.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean hasTipText = !TextUtils.isEmpty(tipText);
            if (hasTipText) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
            if (hasTipText) {
                tipVisibility = View.VISIBLE;
            }
        } else {
            tipVisibility = View.VISIBLE;
        }
        boolean anchorInfoIsNull = false;
        // Anchor nullness is needed here only while speaking, since only then can the nickname
        // show the title.
        if ((dirtyFlags & 0x800L) != 0) {
            anchorInfoIsNull = anchorInfo == null;
            if ((dirtyFlags & 0x100L) != 0) {
                if (anchorInfoIsNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        // while speaking without anchor info the nickname view shows the title
        boolean nicknameShowsTitle = false;
        if ((dirtyFlags & 0x2bL) != 0) {
            // Speaking true with anchorInfo null gives true, and the nickname shows the title.
            // Speaking false always gives false and sets 0x100, the path that reads the anchor's
            // nickname.
            nicknameShowsTitle = speaking ? anchorInfoIsNull : false;
            if (nicknameShowsTitle) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // A null or "" title gives the live_video_title string, while "Match Day" stays as is. The
        // value is null when neither the title bit nor the full-rebind bit is set, and then
        // titleView is not updated.
        java.lang.String titleViewText = (dirtyFlags & 0x28L) != 0
                ? (titleIsEmpty ? titleView.getResources().getString(R.string.live_video_title) : title)
                : null;
        // On the nickname path (0x100), nullness is worked out here, because the earlier check ran
        // only while speaking. Bit 0x1000 then marks a present anchor.
        if ((dirtyFlags & 0x100L) != 0) {
            anchorInfoIsNull = anchorInfo == null;
            if (anchorInfoIsNull) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        java.lang.String anchorInfoNickName = null;
        boolean nickNameIsEmpty = false;
        // Reads the nickname only from a present anchor; for example, nickName "" gives
        // nickNameIsEmpty true.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (anchorInfo != null) {
                anchorInfoNickName = anchorInfo.nickName;
            }
            nickNameIsEmpty = TextUtils.isEmpty(anchorInfoNickName);
        }
        // A missing anchor counts as an empty nickname, which brings in the cylavik_anchor default
        // below. Example: anchorInfo null and not speaking gives the default anchor text.
        if ((dirtyFlags & 0x100L) != 0) {
            if (anchorInfoIsNull) {
                nickNameIsEmpty = true;
            }
            if (nickNameIsEmpty) {
                dirtyFlags |= 0x8000L;
            } else {
                dirtyFlags |= 0x4000L;
            }
        } else {
            nickNameIsEmpty = false;
        }
        // Re-reads the nickname when it was found non-empty (bit 0x4000).
        if ((dirtyFlags & 0x4000L) != 0 && anchorInfo != null) {
            anchorInfoNickName = anchorInfo.nickName;
        }
        // otherwise the anchor's nickname, or the default anchor text when there is none
        if ((dirtyFlags & 0x100L) != 0) {
            if (nickNameIsEmpty) {
                anchorInfoNickName = nicknameView.getResources().getString(R.string.cylavik_anchor);
            }
        } else {
            anchorInfoNickName = null;
        }
        // Final choice: speaking false with nickName "Ann" gives "Ann", and speaking true with
        // anchorInfo null gives the title. When none of the nickname inputs changed, the value is
        // null and nicknameView is left untouched.
        long nicknameDirtyFlags = dirtyFlags & 0x2bL;
        if (nicknameDirtyFlags != 0) {
            if (nicknameShowsTitle) {
                anchorInfoNickName = title;
            }
        } else {
            anchorInfoNickName = null;
        }
        // Listeners are attached once per full rebind, so changing mClickListener needs no
        // re-attachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionView.setOnClickListener(mCallback8);
            this.avatarView.setOnClickListener(mCallback5);
            this.talkView.setOnClickListener(mCallback6);
            this.avatarPanel.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Passes the avatar URL, which is null when the anchor is null, to the shared image
            // loader with the remaining arguments fixed.
            DraweeViewBindingAdapter.loadImage(this.avatarView, anchorInfoAvater, 0, (java.lang.String) null, (java.lang.String) null);
            this.avatarPanel.setVisibility(avatarPanelVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Text and container visibility change together, so the container is hidden whenever
            // the tip text is empty.
            TextViewBindingAdapter.setText(this.tipView, tipText);
            this.mboundView4.setVisibility(tipVisibility);
        }
        if (nicknameDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.nicknameView, anchorInfoNickName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleViewText);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
