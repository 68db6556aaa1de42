/*
 * Binds one row of an anchor list. It copies fields of a LiveAnchorInfoBean into the name, avatar,
 * follow button, score and status views, puts a title string into the count view, and passes
 * binding work on to an included header binding. Each setter stores its variable, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits in one step and updates only the views whose inputs changed. The header is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding, so both stay in step.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.R;

public class ItemLiveAnchorListBindingImpl extends ItemLiveAnchorListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 11 view slots that mapBindings fills. Slot 0 (the root) includes the
        // item_anchor_list_header layout, and that layout's binding lands in slot 7.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"item_anchor_list_header"},
                new int[] {7},
                new int[] {R.layout.item_anchor_list_header});
        // Views found by id rather than by binding tag go into slots 8, 9 and 10. Slots 0 to 6
        // come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_anchor_info, 8);
        sViewsWithIds.put(R.id.iv_rank, 9);
        sViewsWithIds.put(R.id.des_rl, 10);
    }

    // views
    @NonNull
    private final TextView mScoreText;

    public ItemLiveAnchorListBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // Walks the inflated tree once to build the 11-element bindings array. It then hands the
        // array to the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemLiveAnchorListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included header, and its
        // changes arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.cylavik.liveroom.databinding.ItemAnchorListHeaderBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views, once their slots are
        // resolved.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        this.fansText.setTag(null);
        this.mScoreText = (android.widget.TextView) bindings[5];
        this.mScoreText.setTag(null);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        // Marks root as belonging to this binding. invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only the initial-bind
                // bit 0x8. That bit falls within both the 0xc and 0xa masks in executeBindings, so
                // every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty state, so it must be invalidated separately.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so a caller waiting for this row to settle also
        // waits for the header.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell the variable was not accepted. A
        // value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (com.cylavik.liveroom.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.cylavik.liveroom.BR.anchorInfo == variableId) {
            setAnchorInfo((com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 selects the title branch (mask 0xa) in executeBindings. The view itself only
            // changes when the rebind runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.title);
        super.requestRebind();
    }
    @Override
    public void setAnchorInfo(@Nullable com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean AnchorInfo) {
        this.mAnchorInfo = AnchorInfo;
        synchronized(this) {
            // Bit 0x4 drives every view derived from anchorInfo through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.cylavik.liveroom.BR.anchorInfo);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included header follows the same lifecycle owner as this row.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included header registered in the constructor. No other field ids
        // are registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.cylavik.liveroom.databinding.ItemAnchorListHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.cylavik.liveroom.databinding.ItemAnchorListHeaderBinding Header, int fieldId) {
        // Only a change of all the header's properties (BR._all) counts. It sets bit 0x1, which
        // makes hasPendingBindings true, while executeBindings rebinds the header through
        // executeBindingsOn whatever the bits say.
        if (fieldId == com.cylavik.liveroom.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies of the variables fix the inputs this pass writes, even if a setter runs
        // mid-pass.
        java.lang.String title = mTitle;
        com.oblalor.android.network.model.liveroom.LiveAnchorInfoBean anchorInfo = mAnchorInfo;
        java.lang.String anchorInfoMScore = null;
        int anchorInfoMIsFollow = 0;
        java.lang.String anchorInfoMHeadImg = null;
        boolean playStateDesEmpty = false;
        android.graphics.drawable.Drawable followBackground = null;
        java.lang.String anchorInfoMPlayStateDes = null;
        boolean notFollowed = false;
        java.lang.String anchorInfoMAnchorName = null;
        java.lang.String followText = null;
        int playStateVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {

            // With a null anchorInfo every field keeps its default. mIsFollow stays 0, which
            // counts as not followed, and the texts stay null.
            if (anchorInfo != null) {
                    // read anchorInfo.mScore
                    anchorInfoMScore = anchorInfo.mScore;
                    // read anchorInfo.mIsFollow
                    anchorInfoMIsFollow = anchorInfo.mIsFollow;
                    // read anchorInfo.mHeadImg
                    anchorInfoMHeadImg = anchorInfo.mHeadImg;
                    // read anchorInfo.mPlayStateDes
                    anchorInfoMPlayStateDes = anchorInfo.mPlayStateDes;
                    // read anchorInfo.mAnchorName
                    anchorInfoMAnchorName = anchorInfo.mAnchorName;
            }
                    // anchorInfoMIsFollow == 0
                    notFollowed = (anchorInfoMIsFollow) == (0);
            // Branch bits from 0x10 upward are set on the local copy only and do not reach
            // mDirtyFlags.
            if((dirtyFlags & 0xcL) != 0) {
                if(notFollowed) {
                        dirtyFlags |= 0x20L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x100L;
                }
            }
                // read TextUtils.isEmpty(anchorInfo.mPlayStateDes)
                playStateDesEmpty = android.text.TextUtils.isEmpty(anchorInfoMPlayStateDes);
            if((dirtyFlags & 0xcL) != 0) {
                if(playStateDesEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Example: mIsFollow 0 gives the enabled green background and the first label,
                // while mIsFollow 1, or any other non-zero value, gives the disabled background
                // and the second label. The drawable is resolved from the resources of fansText.
                if (notFollowed) {
                    // read @drawable/bg_button_default_green
                    followBackground = getDrawableFromResource(fansText, R.drawable.bg_button_default_green);
                }
                else {
                    // read @drawable/bg_button_default_green_disable
                    followBackground = getDrawableFromResource(fansText, R.drawable.bg_button_default_green_disable);
                }
                if (notFollowed) {
                    // read "关注"
                    followText = "关注";
                }
                else {
                    // read "已关注"
                    followText = "已关注";
                }
            // GONE rather than INVISIBLE, so an empty status gives up its space in the row.
            if(playStateDesEmpty) {
                playStateVisibility = android.view.View.GONE;
            }
            else {
                playStateVisibility = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, anchorInfoMAnchorName);
            // The trailing 0 and two nulls go to the image adapter as they are. A null head image
            // URL also reaches it unchanged.
            com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.avatarImage, anchorInfoMHeadImg, 0, (java.lang.String) null, (java.lang.String) null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fansText, followBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansText, followText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mScoreText, anchorInfoMScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, anchorInfoMPlayStateDes);
            this.statusText.setVisibility(playStateVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, title);
            // countText gets the title twice: first through the standard TextView adapter, then
            // through the framework bindText adapter, in that order.
            com.cylavik.framework.core.views.TextViewBindingAdapter.bindText(this.countText, title);
        }
        // Runs even when no local bit was set, so the header's own pending changes are applied
        // together with this row.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    // bit 0: header, bit 1: title, bit 2: anchorInfo, bit 3: initial bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
