/*
 * Implements the IM appraisal binding. It stores appraised and clickListener with dirty bits, and
 * on each rebind shows or hides the appraisal container and sets mOptionsList's margin according
 * to appraised. The avatar image and level text get fixed click wrappers whose ids lead into
 * _internalCallbackOnItemClick, which forwards to the current clickListener. Setters only mark
 * bits and schedule a pass; executeBindings takes and clears the bits under the same lock. The
 * constructor's invalidateAll makes the first pass attach the wrappers and apply the not-appraised
 * state.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class DialogImAppraiseBindingImpl extends DialogImAppraiseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views with ids but no expressions fill slots 5 to 8 after the tagged views at 1 to
        // 4.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_level, 6);
        sViewsWithIds.put(R.id.recycler_view_options, 7);
        sViewsWithIds.put(R.id.et_comment, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogImAppraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, tagged views at 1 to 4, and id-only views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogImAppraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced by index, recycler_view_options (7) becomes the superclass's mStarsList,
        // bindings[2] becomes mOptionsList, tv_level (6) becomes mContentText and tv_title (5)
        // becomes mTitleText.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mAvatarImage.setTag(null);
        this.mAppraiseContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mOptionsList.setTag(null);
        this.mLevelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Id 1 goes on the avatar image and id 2 on the level text, matching the two cases in the
        // callback switch.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the initial all-ones value. Since 0x4 falls inside mask
                // 0x5, the first pass also computes visibility and margin from appraised.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false. A value of the wrong type fails at the cast with
        // ClassCastException.
        if (BR.appraised == variableId) {
            setAppraised((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppraised(@Nullable java.lang.Boolean Appraised) {
        this.appraised = Appraised;
        synchronized(this) {
            // Bit 0x1 marks appraised. The OR keeps other pending bits, and the lock matches the
            // one executeBindings uses.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appraised);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock means a setter that runs mid-pass queues its bits for the
            // next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.Boolean appraised = this.appraised;
        android.view.View.OnClickListener clickListener = this.clickListener;

        int appraisedViewVISIBLEViewGONE = 0;
        boolean appraisedBooleanTrue = false;
        int optionsListMargin = 0;

        if ((dirtyFlags & 0x5L) != 0) {


            // read appraised
            appraisedBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(appraised);
            if((dirtyFlags & 0x5L) != 0) {
                // Two condition bits are set per branch, only on the local copy; the mapping below
                // names them.
                if(appraisedBooleanTrue) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read appraised ? View.VISIBLE : View.GONE
                appraisedViewVISIBLEViewGONE = (appraisedBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read appraised ? @dimen/ds16 : @dimen/ds110
                optionsListMargin = ((int) ((appraisedBooleanTrue) ? (this.mOptionsList.getResources().getDimension(R.dimen.ds16)) : (this.mOptionsList.getResources().getDimension(R.dimen.ds110))));
        }
        // The click wrappers never change, so they are attached only on full invalidation and not
        // after each setter.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mAvatarImage.setOnClickListener(mCallback1);
            this.mLevelText.setOnClickListener(mCallback2);
        }
        // Example: with appraised TRUE the container is VISIBLE and the margin is the ds16
        // dimension in pixels. With FALSE or null the container is GONE and ds110 is used. The
        // (int) cast drops any fractional pixel.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mAppraiseContainer.setVisibility(appraisedViewVISIBLEViewGONE);
            com.oblalor.android.base.MarginBindingAdapter.setMargin(this.mOptionsList, optionsListMargin);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerNotNull = false;



        // Both ids forward the clicked view to the same listener, which has to tell the avatar
        // from the level text by that view. A null listener drops the click.
        switch(sourceId) {
            case 2: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                clickListenerNotNull = (clickListener) != (null);
                if (clickListenerNotNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appraised
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): initial bind of the click callbacks
        flags 3 and 5 (0x8L, 0x20L): appraised is false
        flags 4 and 6 (0x10L, 0x40L): appraised is true
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change marks this binding dirty.
        return false;
    }
}
