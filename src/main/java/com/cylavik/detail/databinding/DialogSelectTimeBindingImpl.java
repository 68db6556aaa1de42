/*
 * Binds a time-selection dialog layout: a root frame, a content column holding one
 * dialog_top_close include, a title text view and, through the superclass, two RecyclerViews and a
 * submit text view. Each of the three setters stores its value, raises one dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits, hands the dialog and the date label
 * to the included binding, writes the time label (or an empty string) into the title view, and
 * then runs the included binding's own pass. Dirty bits live in mDirtyFlags and are only touched
 * inside synchronized(this); bit 0x8 forces every update at once.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class DialogSelectTimeBindingImpl extends DialogSelectTimeBinding {

    /**
     * Describes includes: the view in slot 1 holds one dialog_top_close include, whose binding
     * goes to slot 3; 7 is the total slot count, 0 through 6.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"dialog_top_close"},
                new int[]{3},
                new int[]{R.layout.dialog_top_close});
        // Views with an id but no expression: dayRv, timeRv and submit_tv land in slots 4, 5 and
        // 6, which the private constructor passes to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dayRv, 4);
        sViewsWithIds.put(R.id.timeRv, 5);
        sViewsWithIds.put(R.id.submit_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @Nullable
    private final DialogTopCloseBinding topCloseBinding;
    @NonNull
    private final android.widget.TextView titleView;

    public DialogSelectTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 7-slot array that the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    };
    private DialogSelectTimeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Each captured view has its tag cleared once it has been found.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.topCloseBinding = (DialogTopCloseBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.topCloseBinding);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, and replaces the all-ones initial flag value
        // with 0x8 so the first pass refreshes everything, the include too.
        invalidateAll();
    };

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings (0xa, 0x9, 0xc), so this one bit makes
            // each update run.
            mDirtyFlags = 0x8L;
        }
        topCloseBinding.invalidateAll();
        requestRebind();
    };

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        };
        // Work queued in the included binding counts as pending here too.
        if (topCloseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    };

    @Override
    public void setDialog(@Nullable com.cylavik.detail.dialog.MarketingCampaignDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 is dialog, 0x2 timeLabel, 0x4 dateLabel; setters only mark and schedule, and
            // executeBindings does the view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }
    @Override
    public void setTimeLabel(@Nullable String TimeLabel) {
        this.mTimeLabel = TimeLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.timeLabel);
        super.requestRebind();
    }
    @Override
    public void setDateLabel(@Nullable String DateLabel) {
        this.mDateLabel = DateLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateLabel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter running during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cylavik.detail.dialog.MarketingCampaignDialog dialog = mDialog;
        java.lang.String timeLabel = mTimeLabel;
        java.lang.String dateLabel = mDateLabel;
        boolean timeLabelIsEmpty = false;
        java.lang.String timeLabelOrEmpty = null;

        // 0xa is timeLabel (0x2) or full refresh (0x8). Example: after only setTimeLabel the bits
        // are 0x2; 0x2 & 0xa = 0x2, so this runs, while 0x2 & 0x9 and 0x2 & 0xc are 0, so the
        // included binding is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
                // read TextUtils.isEmpty(timeLabel)
                timeLabelIsEmpty = TextUtils.isEmpty(timeLabel);
                if(timeLabelIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        if ((dirtyFlags & 0xaL) != 0) {
                // read TextUtils.isEmpty(timeLabel) ? "" : timeLabel
                timeLabelOrEmpty = ((timeLabelIsEmpty) ? ("") : (timeLabel));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.topCloseBinding.setMarketingDialog(dialog);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The date label goes to the included binding's text, not to a view of this layout.
            this.topCloseBinding.setText(dateLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, timeLabelOrEmpty);
        }
        // Runs after the include's inputs are set, so its own pass sees the new dialog and text.
        executeBindingsOn(topCloseBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): timeLabel
        flag 2 (0x4L): dateLabel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(timeLabel) ? "" : timeLabel
        flag 5 (0x20L): TextUtils.isEmpty(timeLabel) ? "" : timeLabel
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the three known ids; any other id stores nothing and yields false.
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((com.cylavik.detail.dialog.MarketingCampaignDialog) variable);
        }
        else if (BR.timeLabel == variableId) {
            setTimeLabel((String) variable);
        }
        else if (BR.dateLabel == variableId) {
            setDateLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
