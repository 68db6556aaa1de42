/*
 * Shows one of two view groups depending on flawExpanded and writes flawDesc into a text view.
 * setFlawExpanded sets bit 0x1, setFlawDesc bit 0x4 and invalidateAll bit 0x8, and each requests a
 * rebind. executeBindings takes the bits and recomputes visibility when 0x1 or 0x8 is set, and the
 * text when 0x4 or 0x8 is set. setClickListener stores nothing and sets no bit, so it never
 * schedules a pass.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylavik.detail.BR;
import com.cylavik.detail.R;

public class LayoutReportFlawInfoBindingImpl extends LayoutReportFlawInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The pager, indicator and description container are found by id in slots 5, 6 and 7, and
        // are passed to the base class as flawPager, flawIndicator and container.
        sViewsWithIds.put(R.id.vp_car_flaw, 5);
        sViewsWithIds.put(R.id.tv_flaw_indicator, 6);
        sViewsWithIds.put(R.id.ll_flaw_desc_container, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    private long mDirtyFlags;
    public LayoutReportFlawInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 is the root, 1 a FrameLayout, 2 a LinearLayout, 3 the description text and 4
    // a LinearLayout; slots 5 to 7 hold the id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutReportFlawInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (TextView) bindings[6]
            , (ViewPager) bindings[5]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);

        // Bit 0x8 makes the first pass apply both visibility and text, with flawExpanded false and
        // flawDesc null.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // the click listener is not bound in this layout
    }

    @Override
    public void setFlawExpanded(boolean flawExpanded) {
        this.flawExpanded = flawExpanded;
        synchronized(this) {
            // Bit 0x1 only refreshes visibility; the text is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flawExpanded);
        super.requestRebind();
    }

    @Override
    public void setFlawDesc(@Nullable String flawDesc) {
        this.flawDesc = flawDesc;
        synchronized(this) {
            // Bit 0x4 only refreshes the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flawDesc);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setter called during the pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        int flawExpandedBooleanTrueViewGONEViewVISIBLE = 0;
        int flawExpandedBooleanFalseViewVISIBLEViewGONE = 0;
        boolean flawExpanded = this.flawExpanded;
        java.lang.String flawDesc1 = this.flawDesc;

        // Mask 0x9 means a flag change or a full invalidation.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                    if (flawExpanded) {
                            // These bits only record, in the local copy, which branch was chosen.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
            }


                // The two values are always opposite: expanded makes views 1 and 2 VISIBLE and
                // view 4 GONE, and collapsed does the reverse.
                if (flawExpanded) {
                        flawExpandedBooleanTrueViewGONEViewVISIBLE = View.GONE;
                }
                else {
                        flawExpandedBooleanTrueViewGONEViewVISIBLE = View.VISIBLE;
                }
                if (flawExpanded) {
                        flawExpandedBooleanFalseViewVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                        flawExpandedBooleanFalseViewVISIBLEViewGONE = View.GONE;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setVisibility(flawExpandedBooleanFalseViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(flawExpandedBooleanFalseViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(flawExpandedBooleanTrueViewGONEViewVISIBLE);
        }
        // Mask 0xc means a description change or a full invalidation; a null description sets the
        // text to null.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, flawDesc1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 8 passes both masks, 0x9 and 0xc.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            // Returns true for clickListener, although nothing is stored.
            setClickListener((View.OnClickListener) variable);
        }
        else if (BR.flawExpanded == variableId) {
            // The Boolean is unboxed, so a null value throws NullPointerException; a non-Boolean
            // fails the cast.
            setFlawExpanded((java.lang.Boolean) variable);
        }
        else if (BR.flawDesc == variableId) {
            setFlawDesc((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
