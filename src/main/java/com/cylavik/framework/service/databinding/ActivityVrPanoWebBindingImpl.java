/*
 * Connects the activity_vr_pano_web view tree to a title string, shown in the title text, and one
 * click listener set on the back, action and consult buttons. Setters store a value, set a dirty
 * bit and request a rebind; executeBindings takes and clears the bits under the lock and updates
 * only the views whose bits are set. The included error layout is a contained binding, and
 * invalidation, pending checks, the lifecycle owner and binding execution are forwarded to it.
 */
package com.cylavik.framework.service.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.R;

/**
 * Binds R.layout.activity_vr_pano_web: the title text shows title, and clickListener handles the
 * back, action and consult buttons. The included error layout is local field 0.
 */
public class ActivityVrPanoWebBindingImpl extends ActivityVrPanoWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots, matching the array mapBindings fills; the error layout is included under the
    // root (index 0) and its binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[] {"error_layout"},
        new int[] {4},
        new int[] {R.layout.error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 1);
    sViewsWithIds.put(R.id.action_button, 2);
    sViewsWithIds.put(R.id.consult_button, 3);
    sViewsWithIds.put(R.id.content_layout, 5);
    sViewsWithIds.put(R.id.icon_view, 6);
    sViewsWithIds.put(R.id.area_layout, 7);
    sViewsWithIds.put(R.id.title_bar, 8);
    sViewsWithIds.put(R.id.inner_layout, 9);
    sViewsWithIds.put(R.id.panorama_view, 10);
    sViewsWithIds.put(R.id.web_view, 11);
    sViewsWithIds.put(R.id.tab_layout, 12);
    sViewsWithIds.put(R.id.inner_text, 13);
    sViewsWithIds.put(R.id.loading_text, 14);
    sViewsWithIds.put(R.id.title_text, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorLayout
      flag 1 (0x2L): title
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
  flag mapping end*/

  public ActivityVrPanoWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityVrPanoWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the included error layout is local field 0, which onFieldChange
    // checks.
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (ErrorLayoutBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.torsavex.awesome.vr.VrPanoramaWidgetView) bindings[10]
        , (com.cylavik.h5.optimize.XComWebView) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared once mapBindings has run, and setRootTag then stores this binding
    // on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the 0x8 bit, which both masks in executeBindings include: 0xa = 0x2 | 0x8 and
      // 0xc = 0x4 | 0x8, so one full pass rebinds the title and all three listeners.
      mDirtyFlags = 0x8L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true only for the title and clickListener ids; a value of the wrong type throws
    // ClassCastException at the cast, and any other id returns false without changing state.
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized (this) {
      // Marks only the title bit, so the next executeBindings updates the title text and leaves
      // the listeners alone.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of any property (_all) in the included error layout is handled; it sets bit
    // 0x1 and returns true, which tells the base class a rebind is needed.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits and triggers another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    View.OnClickListener clickListener = mClickListener;

    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.backButton.setOnClickListener(clickListener);
      this.actionButton.setOnClickListener(clickListener);
      this.consultButton.setOnClickListener(clickListener);
    }
    executeBindingsOn(errorLayout);
  }
}
