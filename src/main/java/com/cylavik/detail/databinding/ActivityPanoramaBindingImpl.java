/*
 * Implements the panorama binding by locating views once and then pushing the three bindable
 * inputs into them in batched passes. Each setter stores its value, sets a bit in mDirtyFlags
 * under the instance lock and requests a rebind. executeBindings later snapshots and clears those
 * bits, touches only the views whose inputs changed, then rebinds the included error layout. Five
 * click callbacks each carry a source id and all route through _internalCallbackOnClick to the
 * single clickListener, which is read at click time, so a listener set later still takes effect.
 */
package com.cylavik.detail.databinding;

import com.cylavik.detail.BR;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cylavik.detail.R;

/**
 * Implements the callback Listener so each per-view OnClickListener can call back into this
 * binding with its numeric id.
 */
public class ActivityPanoramaBindingImpl extends ActivityPanoramaBinding implements com.cylavik.detail.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized 25 to match the count given to mapBindings; slot 0, the root, includes error_layout,
    // whose binding lands at index 8 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(
        0, new String[] {"error_layout"},
        new int[] {8},
        new int[] {com.oblalor.android.haoche_c.R.layout.error_layout});
    // Maps view ids to indexes in the bindings array for views reached only by id; these fill
    // indexes 9 to 24, after the root, the tagged views and the include.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.pano_view, 9);
    sViewsWithIds.put(R.id.simple_view, 10);
    sViewsWithIds.put(R.id.fl_area, 11);
    sViewsWithIds.put(R.id.super_title_bar, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.ll_btn, 14);
    sViewsWithIds.put(R.id.btn_service, 15);
    sViewsWithIds.put(R.id.fl_tab, 16);
    sViewsWithIds.put(R.id.fl_bottom, 17);
    sViewsWithIds.put(R.id.radioGroup, 18);
    sViewsWithIds.put(R.id.radio_out, 19);
    sViewsWithIds.put(R.id.move_tab, 20);
    sViewsWithIds.put(R.id.loading_layout, 21);
    sViewsWithIds.put(R.id.group_ll, 22);
    sViewsWithIds.put(R.id.iv_loading, 23);
    sViewsWithIds.put(R.id.tv_loading, 24);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  /**
   * Each callback wraps this binding with a fixed source id; ids 1 to 5 select the case taken in
   * _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public ActivityPanoramaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and returns a 25-entry array indexed as sIncludes and
    // sViewsWithIds lay out.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private ActivityPanoramaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves the single observed slot, which onFieldChange handles as
    // localFieldId 0 for the error layout.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageButton) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
        , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[8]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[21]
        , (android.view.View) bindings[20]
        , (com.google.vr.sdk.widgets.pano.VrPanoramaView) bindings[9]
        , (android.widget.RadioGroup) bindings[18]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[19]
        , (com.oblalor.android.view.photodraweeview.PhotoDraweeView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[13]
        );
    // Clears the tags on views that were located by tag, leaving them with no tag of their own.
    this.backButton.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
    this.serviceButton.setTag(null);
    this.imageView.setTag(null);
    this.groupLayout.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.radioButton.setTag(null);
    // Stores this binding on the root view so it can be fetched again from that view.
    setRootTag(root);
    // listeners
    mCallback1 = new com.cylavik.detail.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.cylavik.detail.generated.callback.OnClickListener(this, 4);
    mCallback2 = new com.cylavik.detail.generated.callback.OnClickListener(this, 2);
    mCallback5 = new com.cylavik.detail.generated.callback.OnClickListener(this, 5);
    mCallback3 = new com.cylavik.detail.generated.callback.OnClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Flags are read under the lock because setters can run on other threads.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included error layout also counts as pending for this binding.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs: 0x10 is the full-pass bit, and every mask tested in
        // executeBindings includes it, since 0x12 is 0x10 plus 0x2 and 0x18 is 0x10 plus 0x8.
        mDirtyFlags = 0x10L;
    }
    // Invalidates the included binding too, so its views are rebound in the same pass.
    errorLayout.invalidateAll();
    requestRebind();
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId is the number given to each callback; for example, a tap on backButton arrives here
    // as 1 through mCallback1. All five cases forward the tapped view unchanged, so the listener
    // tells the views apart by that argument.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The field is copied to a local first so a concurrent setClickListener cannot null it
        // between the check and the call; with no listener set, the tap is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


          clickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    // Bit 0x4 falls in no mask tested by executeBindings, so no view work follows; the new
    // listener takes effect because callbacks read the field when tapped.
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Notifies property observers first, then asks the base class to schedule a binding pass.
    notifyPropertyChanged(com.cylavik.detail.BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setImageUrl(@Nullable String imageUrl) {
    this.imageUrl = imageUrl;
    synchronized(this) {
      // Bit 0x2 is caught by the 0x12 mask, so only the image load reruns on the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.cylavik.detail.BR.imageUrl);
    super.requestRebind();
  }
  @Override
  public void setRadioVisible(boolean radioVisible) {
    this.radioVisible = radioVisible;
    synchronized(this) {
      // Bit 0x8 is caught by the 0x18 mask, which recomputes and applies the radio button
      // visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.cylavik.detail.BR.radioVisible);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId 0 is the only observed slot, the error layout binding; any other id reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
    switch (fieldId) {
      // Only a whole-object change, BR._all, sets bit 0x1 and returns true; any other field id
      // returns false, so no rebind is triggered.
      case com.cylavik.detail.BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a change that arrives during the pass sets fresh bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // imageUrl
    String imageUrl = this.imageUrl;
    // radioVisible
    boolean radioVisible = this.radioVisible;
    // radioVisible ? View.VISIBLE : View.GONE
    int radioButtonRadioVisibleViewVISIBLEViewGONE = 0;

    // Worked case: after setRadioVisible(false), the flags are 0x8 and 0x8 & 0x18 is nonzero, so
    // the value becomes View.GONE, and bit 0x20 records that branch.
    if ((dirtyFlags & 0x18L) != 0) {
      if((dirtyFlags & 0x18L) != 0) {
        if(radioVisible) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }



        // radioVisible ? View.VISIBLE : View.GONE
        radioButtonRadioVisibleViewVISIBLEViewGONE = ((radioVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Only a full pass installs the listeners; they need no reinstalling when clickListener
    // changes.
    if ((dirtyFlags & 0x10L) != 0) {

      this.backButton.setOnClickListener(mCallback1);
      this.firstTextView.setOnClickListener(mCallback3);
      this.secondTextView.setOnClickListener(mCallback4);
      this.serviceButton.setOnClickListener(mCallback2);
      this.groupLayout.setOnClickListener(mCallback5);
    }
    // Runs on a new image URL or a full pass; the 0 and the two nulls go to the loader exactly as
    // written.
    if ((dirtyFlags & 0x12L) != 0) {

      com.oblalor.android.component.imageloader.DraweeViewBindingAdapter.loadImage(this.imageView, imageUrl, 0, null, null);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.radioButton.setVisibility(radioButtonRadioVisibleViewVISIBLEViewGONE);
    }
    // The included error layout is rebound last, within the same pass.
    ViewDataBinding.executeBindingsOn(errorLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorLayout
      flag 1 (0x2L): imageUrl
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): radioVisible
      flag 4 (0x10L): null
      flag 5 (0x20L): radioVisible ? View.VISIBLE : View.GONE
      flag 6 (0x40L): radioVisible ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for an id this layout does not declare,
        // storing nothing.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (BR.radioVisible == variableId) {
            // The Boolean is unboxed on the call, so a null variable here throws
            // NullPointerException.
            setRadioVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
