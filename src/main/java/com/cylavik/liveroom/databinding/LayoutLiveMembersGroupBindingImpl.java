/*
 * Fills a row of up to three member avatars and a group title from seven bindable variables, and
 * sends clicks on the three avatars and the title to one shared listener. Each setter stores its
 * value, sets its own bit in mDirtyFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits, then redoes only the view updates whose mask
 * they hit. Bit 0x80 stands for a full refresh: invalidateAll sets it, it falls inside every mask,
 * and it is the only case that attaches the four click callbacks.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.liveroom.BR;

public class LayoutLiveMembersGroupBindingImpl extends LayoutLiveMembersGroupBinding implements com.cylavik.liveroom.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, and mapBindings is given it as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    /**
     * Null because all five views this binding touches are tagged, so none has to be found by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback3;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback1;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback4;
    @Nullable
    private final android.view.View.OnClickListener mOnClickCallback2;

    /**
     * mapBindings walks the root and gathers the five tagged views into an array indexed by
     * binding number, and the private constructor hands that array on.
     */
    public LayoutLiveMembersGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    private LayoutLiveMembersGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are watched. The views are then passed from the
        // bindings array in the order the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears each view's binding tag once it has been collected, before the root is marked as
        // belonging to this binding.
        this.avatarFirst.setTag(null);
        this.avatarSecond.setTag(null);
        this.avatarThird.setTag(null);
        this.membersLayout.setTag(null);
        this.groupTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback3 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 3);
        mOnClickCallback1 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 1);
        mOnClickCallback4 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 4);
        mOnClickCallback2 = new com.cylavik.liveroom.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value with 0x80 and schedules the first pass, so that
        // pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending per-variable bits are dropped. That
                // is harmless because 0x80 already falls inside every mask tested in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. This layout has no included bindings whose state
        // would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.secondVisible == variableId) {
            setSecondVisible((java.lang.Boolean) variable);
        }
        else if (BR.secondMember == variableId) {
            setSecondMember((com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem) variable);
        }
        else if (BR.groupTitle == variableId) {
            setGroupTitle((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.firstVisible == variableId) {
            setFirstVisible((java.lang.Boolean) variable);
        }
        else if (BR.firstMember == variableId) {
            setFirstMember((com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem) variable);
        }
        else if (BR.thirdMember == variableId) {
            setThirdMember((com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondVisible(@Nullable java.lang.Boolean SecondVisible) {
        // Every setter takes the same three steps: store the value, set its own bit under the lock
        // so a running executeBindings cannot lose it, then notify observers of the property and
        // schedule a rebind.
        this.mSecondVisible = SecondVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondVisible);
        super.requestRebind();
    }
    @Override
    public void setSecondMember(@Nullable com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem SecondMember) {
        this.mSecondMember = SecondMember;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondMember);
        super.requestRebind();
    }
    @Override
    public void setGroupTitle(@Nullable java.lang.String GroupTitle) {
        this.mGroupTitle = GroupTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.groupTitle);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // No mask in executeBindings contains bit 0x8, so the pass this schedules changes no view.
        // The callbacks read mClickListener only when a click happens, so the new listener takes
        // effect at once.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFirstVisible(@Nullable java.lang.Boolean FirstVisible) {
        this.mFirstVisible = FirstVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.firstVisible);
        super.requestRebind();
    }
    @Override
    public void setFirstMember(@Nullable com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem FirstMember) {
        this.mFirstMember = FirstMember;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.firstMember);
        super.requestRebind();
    }
    @Override
    public void setThirdMember(@Nullable com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem ThirdMember) {
        this.mThirdMember = ThirdMember;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.thirdMember);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so bits that a setter sets during this
        // pass survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one consistent set of values even if
        // a setter runs meanwhile.
        java.lang.Boolean secondVisible = mSecondVisible;
        com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem secondMember = mSecondMember;
        java.lang.String groupTitle = mGroupTitle;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean firstVisibleSafeUnbox = false;
        java.lang.Boolean firstVisible = mFirstVisible;
        int firstVisibleViewVisibility = 0;
        com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem firstMember = mFirstMember;
        com.cylavik.liveroom.model.LiveThumbRankingListModel.LiveThumbItem thirdMember = mThirdMember;
        java.lang.String firstMemberIcon = null;
        boolean androidTextUtilsIsEmptyGroupTitle = false;
        java.lang.String secondMemberIcon = null;
        int groupTitleViewVisibility = 0;
        java.lang.String thirdMemberIcon = null;
        boolean secondVisibleSafeUnbox = false;
        int secondVisibleViewVisibility = 0;

        // Mask 0x81 means secondVisible changed or a full refresh is due. Example: after
        // setSecondVisible(null), dirtyFlags is 0x1, safeUnbox gives false, and avatarThird
        // becomes GONE.
        if ((dirtyFlags & 0x81L) != 0) {



                    // read safeUnbox(secondVisible)
                    secondVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(secondVisible);
                if((dirtyFlags & 0x81L) != 0) {
                    if(secondVisibleSafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(secondVisible) ? View.VISIBLE : View.GONE
                    secondVisibleViewVisibility = ((secondVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // A null member leaves the icon null, and that null is still passed to the image
                // loader below.
                if (secondMember != null) {
                    // read secondMember.icon
                    secondMemberIcon = secondMember.icon;
                }
        }
        // Mask 0x84 means groupTitle changed or a full refresh is due. TextUtils.isEmpty treats a
        // null title and a zero-length title alike, so either one gives GONE.
        if ((dirtyFlags & 0x84L) != 0) {



                    // read android.text.TextUtils.isEmpty(groupTitle)
                    androidTextUtilsIsEmptyGroupTitle = android.text.TextUtils.isEmpty(groupTitle);
                if((dirtyFlags & 0x84L) != 0) {
                    if(androidTextUtilsIsEmptyGroupTitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(groupTitle) ? View.GONE : View.VISIBLE
                    groupTitleViewVisibility = ((androidTextUtilsIsEmptyGroupTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x90 means firstVisible changed or a full refresh is due. The visibility it yields
        // is applied to avatarSecond below.
        if ((dirtyFlags & 0x90L) != 0) {



                    // read safeUnbox(firstVisible)
                    firstVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(firstVisible);
                if((dirtyFlags & 0x90L) != 0) {
                    if(firstVisibleSafeUnbox) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(firstVisible) ? View.VISIBLE : View.GONE
                    firstVisibleViewVisibility = ((firstVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xa0 is firstMember (0x20) plus the full refresh bit; mask 0xc0 below does the same
        // for thirdMember (0x40).
        if ((dirtyFlags & 0xa0L) != 0) {

                if (firstMember != null) {
                    // read firstMember.icon
                    firstMemberIcon = firstMember.icon;
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

                if (thirdMember != null) {
                    // read thirdMember.icon
                    thirdMemberIcon = thirdMember.icon;
                }
        }
        // Listeners are attached only on a full refresh, because the callback objects never change
        // and forward to whatever listener is current. avatarFirst gets source 3, avatarSecond 2,
        // avatarThird 1 and the title 4; all ids are handled alike, so this mapping does not
        // change behavior.
        if ((dirtyFlags & 0x80L) != 0) {

            this.avatarFirst.setOnClickListener(mOnClickCallback3);
            this.avatarSecond.setOnClickListener(mOnClickCallback2);
            this.avatarThird.setOnClickListener(mOnClickCallback1);
            this.groupTitleText.setOnClickListener(mOnClickCallback4);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // All three avatars use the same adapter call and differ only in the target view and
            // the icon string.
            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.avatarFirst, firstMemberIcon, 0, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // avatarSecond's visibility follows firstVisible. avatarFirst has no visibility
            // binding, so this class never changes it.
            this.avatarSecond.setVisibility(firstVisibleViewVisibility);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.avatarSecond, secondMemberIcon, 0, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // avatarThird's visibility follows secondVisible.
            this.avatarThird.setVisibility(secondVisibleViewVisibility);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter.loadImageWithListener(this.avatarThird, thirdMemberIcon, 0, (String) null, (String) null);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // One title check drives both membersLayout's visibility and the title text, so an
            // empty title hides membersLayout as a whole.
            this.membersLayout.setVisibility(groupTitleViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitleText, groupTitle);
        }
    }
    // callback impls: every click source forwards to clickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each callback calls this with its own source id. The listener is read once into a local,
        // so a concurrent setClickListener cannot make it null between the check and the call.
        // With no listener the click is dropped, and ids outside 1 to 4 do nothing.
        switch(sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener != null);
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
        flag 0 (0x1L): secondVisible
        flag 1 (0x2L): secondMember
        flag 2 (0x4L): groupTitle
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): firstVisible
        flag 5 (0x20L): firstMember
        flag 6 (0x40L): thirdMember
        flag 7 (0x80L): null
        flag 8 (0x100L): safeUnbox(secondVisible) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): safeUnbox(secondVisible) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): android.text.TextUtils.isEmpty(groupTitle) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): android.text.TextUtils.isEmpty(groupTitle) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): safeUnbox(firstVisible) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(firstVisible) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
