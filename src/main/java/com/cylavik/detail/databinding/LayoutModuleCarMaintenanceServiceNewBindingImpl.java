/*
 * Turns a CarMaintainService and a click listener into view state for the maintenance service
 * module. Each setter stores its value, sets its dirty bit under the object lock and requests a
 * rebind; executeBindings later copies and clears the bits in one locked step and updates only the
 * views those bits reach. Bit 0x4 is the full-refresh bit: it is the only state invalidateAll
 * leaves, and it is the only case that attaches the click callback to serviceItemLayout. Clicks
 * travel through mCallback2 back to _internalCallbackOnClick, which forwards them to whatever
 * listener is current at that moment.
 */
package com.cylavik.detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblalor.android.network.model.detail.CarMaintainService;
import com.cylavik.detail.BR;

public class LayoutModuleCarMaintenanceServiceNewBindingImpl extends LayoutModuleCarMaintenanceServiceNewBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // view_space and layout_service_container are found by id and land in slots 6 and 7 of the
    // eight-slot array that mapBindings fills; slots 0 to 5 hold the views that carry bindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.cylavik.detail.R.id.view_space, 6);
    sViewsWithIds.put(com.cylavik.detail.R.id.layout_service_container, 7);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  public LayoutModuleCarMaintenanceServiceNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the views by slot index, and the private constructor below casts each
    // slot to its field, so the slot numbers here and the casts there must agree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutModuleCarMaintenanceServiceNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means this layout observes no fields, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[6]
        );
    // Clears the tags that mapBindings read to locate each bound view.
    this.serviceItemLayout.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.moreTextView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
    // Must run after the views and callback are set up: it sets the full-refresh bit and requests
    // the first rebind, which is the one that attaches mCallback2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so earlier bits are replaced by the single full-refresh bit
        // 0x4, which both the 0x5 and the 0x4 tests in executeBindings match.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the all-ones starting value, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setCarMaintainService(@Nullable CarMaintainService CarMaintainService) {
    this.mCarMaintainService = CarMaintainService;
    synchronized(this) {
      // Bit 0x1 satisfies the 0x5 test in executeBindings, so all six text and visibility updates
      // rerun.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.carMaintainService);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
    synchronized(this) {
      // Bit 0x2 is not tested in executeBindings; the new listener takes effect because the click
      // callback reads mClickListener at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every call falls through and returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during binding leaves its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasLastestTitle = false;
    java.lang.String lastInfoTitle = null;
    java.lang.String moreText = null;
    java.lang.String title = null;
    CarMaintainService carMaintainService = mCarMaintainService;
    CarMaintainService.LastInfoModel carMaintainServiceMLastInfoModel = null;
    java.lang.String lastInfoContent = null;
    boolean carMaintainServiceLastInfoModelNull = false;
    boolean carMaintainServiceNull = false;
    boolean carMaintainServiceNullBoolean1 = false;
    int carMaintainServiceLastInfoModelNullViewGONEViewVISIBLE = 0;
    int carMaintainServiceHasLastestTitleViewVISIBLEViewGONE = 0;

    // 0x5 means the service changed or a full refresh is due. Example with a null service: title,
    // moreText and the last info model stay null, carMaintainServiceNull is false and its negation
    // true, so bits 0x200 and 0x40 are set and neither 0x400 nor 0x20 is.
    if ((dirtyFlags & 0x5L) != 0) {
      if (carMaintainService != null) {
        // read carMaintainService.mLastInfoModel
        carMaintainServiceMLastInfoModel = carMaintainService.mLastInfoModel;
        // read carMaintainService.mTitle
        title = carMaintainService.mTitle;
        // read carMaintainService.mMoreText
        moreText = carMaintainService.mMoreText;
      }


      // read (carMaintainService) != null
      carMaintainServiceNull = (carMaintainService) != null;
      // read (carMaintainService) == null
      carMaintainServiceNullBoolean1 = !(carMaintainServiceNull);
      if((dirtyFlags & 0x5L) != 0) {
        if(carMaintainServiceNull) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }
      if((dirtyFlags & 0x5L) != 0) {
        if(carMaintainServiceNullBoolean1) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }


      if (carMaintainServiceMLastInfoModel != null) {
        // read carMaintainService.mLastInfoModel.mTitle
        lastInfoTitle = carMaintainServiceMLastInfoModel.mTitle;
        // read carMaintainService.mLastInfoModel.mContent
        lastInfoContent = carMaintainServiceMLastInfoModel.mContent;
      }
    }
    // 0x400 is set only for a non-null service, so hasLastestTitle() is never called on a missing
    // one.
    if ((dirtyFlags & 0x400L) != 0) {
      if (carMaintainService != null) {
        hasLastestTitle = carMaintainService.hasLastestTitle();
      }
    }
    // 0x20 is set only for a non-null service; this is where a null mLastInfoModel on a present
    // service is detected.
    if ((dirtyFlags & 0x20L) != 0) {
        // read (carMaintainService.mLastInfoModel) == null
        carMaintainServiceLastInfoModelNull = (carMaintainServiceMLastInfoModel) == null;
    }

    if((dirtyFlags & 0x5L) != 0) {
            // a missing service hides the last info block and the latest title
            if (carMaintainServiceNullBoolean1) {
                carMaintainServiceLastInfoModelNull = true;
            }
            if (!carMaintainServiceNull) {
                hasLastestTitle = false;
            }
            if((dirtyFlags & 0x5L) != 0) {
              // Worked case: service present, mLastInfoModel null and hasLastestTitle() true give
              // carMaintainServiceLastInfoModelNull true, so the slot 0 view goes GONE while
              // mboundView2 is made VISIBLE.
              if(carMaintainServiceLastInfoModelNull) {
                  dirtyFlags |= 0x10L;
              }
              else {
                  dirtyFlags |= 0x8L;
              }
            }
            if((dirtyFlags & 0x5L) != 0) {
              if(hasLastestTitle) {
                  dirtyFlags |= 0x100L;
              }
              else {
                  dirtyFlags |= 0x80L;
              }
            }

            // read ((carMaintainService.mLastInfoModel) == null) ? (View.GONE) : (View.VISIBLE)
            carMaintainServiceLastInfoModelNullViewGONEViewVISIBLE = ((carMaintainServiceLastInfoModelNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (carMaintainService.hasLastestTitle()) ? (View.VISIBLE) : (View.GONE)
            carMaintainServiceHasLastestTitleViewVISIBLEViewGONE = ((hasLastestTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Only a full refresh attaches the callback; because the callback reads mClickListener itself,
    // later listener changes need no reattachment.
    if ((dirtyFlags & 0x4L) != 0) {
      this.serviceItemLayout.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Slot 0's visibility follows mLastInfoModel, so a service without last info hides that view
      // and everything inside it, not just the info text.
      this.mboundView0.setVisibility(carMaintainServiceLastInfoModelNullViewGONEViewVISIBLE);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, lastInfoTitle);
      this.mboundView2.setVisibility(carMaintainServiceHasLastestTitleViewVISIBLEViewGONE);
      // The last info content goes through the project's setHtmlText adapter instead of plain
      // setText, unlike the other three texts.
      com.oblalor.android.view.binding.TextViewBindingAdapter.setHtmlText(this.mboundView3, lastInfoContent);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.moreTextView, moreText);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    android.view.View.OnClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // A null listener turns the click into a no-op.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
        clickListener.onClick(callbackArg_0);
    }
  }
  // dirty flag
  @SuppressWarnings("unused")
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): carMaintainService
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id routes to its typed setter so the dirty bit and change notification
        // happen; an unknown id returns false to tell the caller this layout does not take that
        // variable.
        if (BR.carMaintainService == variableId) {
            setCarMaintainService((CarMaintainService) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
