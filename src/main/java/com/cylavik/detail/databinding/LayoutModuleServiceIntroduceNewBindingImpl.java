/*
 * Binds the service-introduction layout. Eleven views are mapped once. Five setters store values
 * and raise bits in a dirty mask, and executeBindings later applies only the view updates whose
 * bits are set. The bits are 0x1 car details, 0x2 the showAll flag, 0x4 expanded, 0x8
 * recommendation, 0x10 click handler, 0x20 title and 0x40 full refresh, which every tested mask
 * includes. Each setter holds the object lock only while it updates the mask, then notifies
 * observers and requests a rebind. The left panel, right panel and price container get fixed
 * listeners that route through _internalCallbackOnClick to whichever handler is stored when the
 * click happens.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.network.model.CarDetailsModel;
import com.oblalor.android.network.model.ServiceChargeModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.cylavik.detail.BR;
import com.cylavik.detail.R;
import com.cylavik.detail.generated.callback.OnClickListener;

public class LayoutModuleServiceIntroduceNewBindingImpl extends LayoutModuleServiceIntroduceNewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The service item container has no binding expression, so it is found by id and placed at
        // index 10 of the bindings array, which the constructor passes to the base class as the
        // flow layout.
        sViewsWithIds.put(R.id.service_item_container, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public LayoutModuleServiceIntroduceNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 11 slots, indices 0 to 10, from the layout's tagged views
        // and the id map above; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutModuleServiceIntroduceNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange never reporting
        // a change. The casts follow the base constructor's parameter order, not index order, so
        // slot 7 comes first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (FlowLayoutWithFixdCellHeight) bindings[10]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mIconView.setTag(null);
        this.mFirstContainer.setTag(null);
        this.mLeftPanel.setTag(null);
        this.mRightPanel.setTag(null);
        // Index 0 is the root linear layout; nothing binds to it, so it only has its tag cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mPriceContainer.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubTitleView.setTag(null);
        this.mPriceView.setTag(null);
        this.mDescriptionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs a full refresh once, so the first executeBindings attaches the listeners and writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask, including the all-ones start value, with just 0x40. Every
                // mask tested in executeBindings includes 0x40, so one pass rewrites all views and
                // reattaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, even one that no mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCarDetails(@Nullable CarDetailsModel CarDetails) {
        this.mCarDetails = CarDetails;
        synchronized(this) {
            // Bit 0x1 feeds the 0x41 blocks, which re-read the service charge description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carDetails);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.isExpanded = Expanded;
        synchronized(this) {
            // Bit 0x4 feeds the 0x44 blocks that toggle the two panels.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.expanded);
        super.requestRebind();
    }
    @Override
    public void setHasRecommendation(boolean HasRecommendation) {
        this.mHasRecommendation = HasRecommendation;
        synchronized(this) {
            // Bit 0x8 feeds the 0x48 blocks that toggle the icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasRecommendation);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x10 is in no mask that executeBindings tests, so no view changes. The new
            // handler takes effect at the next click, because the callbacks read this field then.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.titleText = Title;
        synchronized(this) {
            // Bit 0x20 feeds the 0x60 block that writes the price and description text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock. A setter that runs during this pass
        // therefore sets its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so every write in this pass uses the same values even if a
        // setter changes them meanwhile.
        CarDetailsModel carDetails = mCarDetails;
        // showAll is read from the inherited flag field. Its block tests 0x42, and within this
        // class only invalidateAll sets one of those bits.
        boolean showAll = flag;
        boolean hasRecommendation = mHasRecommendation;
        boolean isExpanded = this.isExpanded;
        String title = titleText;
        // The string default reaches the views only when a value can't be read; the int defaults
        // are never written, because each write is guarded by the same mask as its computation.
        String carDetailsMServiceChargeTotalD = null;
        ServiceChargeModel carDetailsMServiceCharge = null;
        int showAllViewGONEViewVISIBLE = 0;
        int isExpandedViewVISIBLEViewGONE = 0;
        int isExpandedViewGONEViewVISIBLE = 0;
        int hasRecommendationViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x41L) != 0) {


                // Example: car details are present but mServiceCharge is null, so the text stays
                // null and both title and subtitle are set to null.
                if (carDetails != null) {
                    // read carDetails.mServiceCharge
                    carDetailsMServiceCharge = carDetails.mServiceCharge;
                }


                if (carDetailsMServiceCharge != null) {
                    // read carDetails.mServiceCharge.total_desc
                    carDetailsMServiceChargeTotalD = carDetailsMServiceCharge.total_desc;
                }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {
                if (showAll) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read showAll ? View.GONE : View.VISIBLE
                showAllViewGONEViewVISIBLE = ((showAll) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (isExpanded) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read isExpanded ? View.GONE : View.VISIBLE
                isExpandedViewGONEViewVISIBLE = ((isExpanded) ? (View.GONE) : (View.VISIBLE));
                // read isExpanded ? View.VISIBLE : View.GONE
                isExpandedViewVISIBLEViewGONE = ((isExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (hasRecommendation) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read hasRecommendation ? View.VISIBLE : View.GONE
                hasRecommendationViewVISIBLEViewGONE = ((hasRecommendation) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mFirstContainer.setVisibility(showAllViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Title and subtitle both receive the same total description.
            TextViewBindingAdapter.setText(this.mTitleView, carDetailsMServiceChargeTotalD);
            TextViewBindingAdapter.setText(this.mSubTitleView, carDetailsMServiceChargeTotalD);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mIconView.setVisibility(hasRecommendationViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full refresh. The callbacks are fixed objects that
            // read the handler when clicked, so a new handler needs no reattachment.
            this.mLeftPanel.setOnClickListener(mCallback1);
            this.mRightPanel.setOnClickListener(mCallback2);
            this.mPriceContainer.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The price and description views both show the title value; a null title passes null
            // to both.
            TextViewBindingAdapter.setText(this.mPriceView, title);
            TextViewBindingAdapter.setText(this.mDescriptionView, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Example: after setExpanded(false) the mask holds 0x4, so only the 0x44 blocks run.
            // The left panel becomes VISIBLE, the right becomes GONE, and the texts are left
            // untouched.
            this.mLeftPanel.setVisibility(isExpandedViewGONEViewVISIBLE);
            this.mRightPanel.setVisibility(isExpandedViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids 1, 2 and 3 come from the left panel, right panel and price container. All
        // three forward to the same handler with the clicked view, which is how the handler tells
        // them apart. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // A null handler makes the click a no-op. Because the handler was read into a
                // local first, a concurrent change to null between the test and the call cannot
                // cause a NullPointerException.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                View.OnClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the five variables and leaves the variable unset.
        boolean variableSet = true;
        if (BR.carDetails == variableId) {
            setCarDetails((CarDetailsModel) variable);
        }
        else if (BR.expanded == variableId) {
            // The Boolean casts unbox, so passing null for expanded or hasRecommendation throws a
            // NullPointerException.
            setExpanded((java.lang.Boolean) variable);
        }
        else if (BR.hasRecommendation == variableId) {
            setHasRecommendation((java.lang.Boolean) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
