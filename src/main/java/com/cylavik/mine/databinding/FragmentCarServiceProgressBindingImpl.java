/*
 * Binds the car-service progress layout. expanded shows or hides the whole root, a HeadModel
 * supplies the more text and a pager margin, and taps on the more layout go to whatever click
 * listener is current at tap time. The setters set bit 0x1 for expanded, 0x2 for clickListener and
 * 0x4 for headModel, 0x8 marks a full invalidation, and each setter requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views they touch.
 * With no includes and no observed fields, onFieldChange has nothing to handle.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.oblalor.android.network.model.owner.HeadModel;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentCarServiceProgressBindingImpl extends FragmentCarServiceProgressBinding implements com.cylavik.mine.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; untagged views are found through the three ids mapped below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_more, 4);
        sViewsWithIds.put(R.id.ll_car_service, 5);
        sViewsWithIds.put(R.id.indicator, 6);
    }
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentCarServiceProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 root, 1 the more layout, 2 the more text, 3 the view pager, and 4 to 6
        // filled from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarServiceProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, so onFieldChange is never handed an id it must handle.
        super(bindingComponent, root, 0
                , (com.oblalor.android.view.MyViewPager) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
        );
        this.viewPager.setTag(null);
        this.moreLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cylavik.mine.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that makes executeBindings attach the click callback, so the
            // callback is attached on the first pass and after any later invalidateAll.
            mDirtyFlags = 0x8L;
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
        // With no includes, pending work means only nonzero flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // expanded is set through the id BR.expanded, and setExpanded notifies BR.expanded too.
        if (BR.expanded == variableId) {
            setExpanded((boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.headModel == variableId) {
            setHeadModel((com.oblalor.android.network.model.owner.HeadModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // 0x2 is not tested in executeBindings: the listener is read only when a click
            // arrives, so a new one takes effect without changing any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setHeadModel(@Nullable HeadModel HeadModel) {
        this.mHeadModel = HeadModel;
        synchronized (this) {
            // 0x4 joins 0x8 in the 0xc mask that refreshes the margin and the text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.headModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean expanded = mExpanded;
        android.view.View.OnClickListener clickListener = mClickListener;
        int boolean_viewVISIBLEboolean_viewGONE = 0;
        com.oblalor.android.network.model.owner.HeadModel headModel = mHeadModel;
        int headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = 0;
        java.lang.String headModelTitle = null;
        int headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp = 0;

        // A changed expanded value or a full invalidation recomputes the root's visibility: true
        // gives VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x9L) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                if (expanded) {
                    // These branch bits live only on the local copy and are not read later.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read expanded ? View.VISIBLE : View.GONE
            boolean_viewVISIBLEboolean_viewGONE = (expanded) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null headModel selects R.dimen.ds42 and a null title; a non-null one selects
        // R.dimen.ds0 and its title field.
        if ((dirtyFlags & 0xcL) != 0) {


            // read (headModel == null)
            headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = ((headModel) == (null)) ? 1 : 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (headModelEMPTYHeadModelnullViewDimensiondstopMarginResource != 0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read headModel.title
            headModelTitle = ((headModel) == null) ? null : headModel.title;


            // read (headModel == null) ? @dimen/ds42 : @dimen/ds0
            headModelEMPTYHeadModelnullViewDimensiondstopMarginResource = ((headModel) == (null)) ? R.dimen.ds42 : R.dimen.ds0;
            // getDimension yields pixels as a float; the int cast drops the fraction.
            headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp = (int) this.viewPager.getResources().getDimension(headModelEMPTYHeadModelnullViewDimensiondstopMarginResource);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.oblalor.android.base.MarginBindingAdapter.setMargin(this.viewPager, (int) headModelnullViewDimension0dViewPagerAndroidlayoutstopMarginUI543dp);
            // A null title is passed to TextViewBindingAdapter.setText like any other value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, headModelTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The same callback instance stays on the more layout; only invalidation attaches it
            // again.
            this.moreLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Visibility is set on the root LinearLayout, so expanded false hides the whole
            // layout, the more row and the pager included.
            this.mboundView0.setVisibility(boolean_viewVISIBLEboolean_viewGONE);
        }
    }

    @Override
    public final void onItemClick(int id, android.view.View view) {
        android.view.View.OnClickListener clickListener = mClickListener;
        // With no listener set the click is dropped; otherwise the view argument is passed on
        // unchanged.
        boolean clickListenerNotNull = (clickListener) != (null);
        if (clickListenerNotNull) {


            clickListener.onClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so every notification reports no change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
