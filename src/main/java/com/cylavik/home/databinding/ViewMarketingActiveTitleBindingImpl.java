/*
 * Drives the title layout's countdown view and day label from two bindable values, showCountDown
 * and day. Each setter stores its value, ORs a dirty bit into mDirtyFlags, and requests a rebind:
 * 0x2 for showCountDown, 0x4 for day, and 0x8 for everything. executeBindings later snapshots and
 * clears those bits under the lock, and updates only the views whose inputs changed. desc is
 * stored but sets no bit.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylavik.home.BR;
import com.cylavik.home.R;

public class ViewMarketingActiveTitleBindingImpl extends ViewMarketingActiveTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-mapped views take slots 3 to 10. Slots 0 to 2 hold the root, tvDay and viewDown,
        // which carry binding expressions and are found by mapBindings through their binding tags.
        // That gives 11 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgTopTitle, 3);
        sViewsWithIds.put(R.id.bgTopIcon, 4);
        sViewsWithIds.put(R.id.layoutTitle, 5);
        sViewsWithIds.put(R.id.ivTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvSubTitle, 8);
        sViewsWithIds.put(R.id.ivSubTitle, 9);
        sViewsWithIds.put(R.id.layoutCountDown, 10);
    }

    public ViewMarketingActiveTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewMarketingActiveTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.torsavex.cylavik.bls.common.ui.countdown.CountdownView) bindings[2]
            );
        // Clears the binding tags that mapBindings read from the root and the two expression
        // views, so those tags do not remain on the views.
        this.rootLayout.setTag(null);
        this.tvDay.setTag(null);
        this.viewDown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone forces a full pass, because every mask tested in executeBindings
                // (0xe, 0xa and 0xc) includes it.
                mDirtyFlags = 0x8L;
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
        // Dispatches on BR ids. A value of the wrong type fails at the cast, and an unknown id
        // returns false without storing anything.
        if (BR.desc == variableId) {
            setDesc((java.lang.String) variable);
        }
        else if (BR.showCountDown == variableId) {
            setShowCountDown((java.lang.Boolean) variable);
        }
        else if (BR.day == variableId) {
            setDay((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDay(@Nullable Integer Day) {
        this.mDay = Day;
        synchronized(this) {
            // Bit 0x4 feeds tvDay's text through mask 0xc. Together with the countdown bit, it
            // also feeds tvDay's visibility through mask 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.day);
        super.requestRebind();
    }
    @Override
    public void setDesc(@Nullable String Desc) {
        // Stores the value only. No dirty bit is set and no rebind is requested, so no view reacts
        // to this setter.
        this.mDesc = Desc;
    }
    @Override
    public void setShowCountDown(@Nullable Boolean ShowCountDown) {
        this.mShowCountDown = ShowCountDown;
        synchronized(this) {
            // Bit 0x2 feeds viewDown's visibility through mask 0xa and tvDay's visibility through
            // mask 0xe.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCountDown);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. A setter that runs during the pass
            // then marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showCountDown = mShowCountDown;
        boolean showCountDownBoolean = false;
        java.lang.String dayMsuffix = null;
        java.lang.Integer day = mDay;
        boolean showDay = false;
        int dayViewMVISIBLEViewGONE = 0;
        int viewDownViewMVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xeL) != 0) {



                // A null Boolean leaves showCountDownBoolean false, so the countdown is treated as
                // hidden.
                if (showCountDown != null) {
                    // read showCountDown
                    showCountDownBoolean = showCountDown;
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(showCountDownBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xeL) != 0) {
                if(showCountDownBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !showCountDown ? View.GONE : View.VISIBLE
                viewDownViewMVISIBLEViewGONE = ((!showCountDownBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The text is recomputed only for a day change or a full pass. For example, day 3 gives
        // "3" followed by the suffix literal, and a null day unboxes to 0, giving "0" plus the
        // suffix.
        if ((dirtyFlags & 0xcL) != 0) {


                // read (day) + ("天")
                dayMsuffix = androidx.databinding.ViewDataBinding.safeUnbox(day) + ("天");
        }
        // read day > 0
        showDay = androidx.databinding.ViewDataBinding.safeUnbox(day) > 0;

        // Worked cases: showCountDown true with day 5 makes tvDay VISIBLE. showCountDown true with
        // day 0 makes it GONE. showCountDown false makes it GONE for any day.
        if ((dirtyFlags & 0xeL) != 0) {

                // day is only shown while the countdown is shown
                showDay = showCountDownBoolean ? showDay : false;
            if((dirtyFlags & 0xeL) != 0) {
                if(showDay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read showDay ? View.VISIBLE : View.GONE
                dayViewMVISIBLEViewGONE = ((showDay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only under mask 0xc, so changing showCountDown alone leaves the existing text
            // untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, dayMsuffix);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility depends on both inputs, so a change to either one, or a full pass,
            // reapplies it.
            this.tvDay.setVisibility(dayViewMVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses mask 0xa because a change to day alone cannot alter the countdown's visibility.
            this.viewDown.setVisibility(viewDownViewMVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
