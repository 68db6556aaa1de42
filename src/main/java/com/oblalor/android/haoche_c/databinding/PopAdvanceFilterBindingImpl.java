/*
 * Builds the advanced filter popup binding from an inflated view tree and keeps its views in step
 * with four variables through a bit mask of pending changes. Setters and observable callbacks OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears the mask
 * under the lock and touches only the views whose bits are set. Reset, cancel, sure and commit
 * clicks each go through a numbered callback that forwards to the single click listener. The
 * included error layout is invalidated, checked and executed together with this binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class PopAdvanceFilterBindingImpl extends PopAdvanceFilterBinding implements com.oblalor.android.haoche_c.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twenty binding slots in all; slot 2, the RelativeLayout errorLayoutContainer, receives the
    // error_layout include at slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(2, 
        new String[] {"error_layout"},
        new int[] {9},
        new int[] {R.layout.error_layout});
    // Views that have an ID but no binding expression, mapped to their slot index; slots 0 to 7
    // are found through their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_layout, 8);
    sViewsWithIds.put(R.id.layout_title, 10);
    sViewsWithIds.put(R.id.tv_title_name, 11);
    sViewsWithIds.put(R.id.content_layout, 12);
    sViewsWithIds.put(R.id.button_panel, 13);
    sViewsWithIds.put(R.id.line_sure, 14);
    sViewsWithIds.put(R.id.cl_content, 15);
    sViewsWithIds.put(R.id.lv_advance_anchor, 16);
    sViewsWithIds.put(R.id.lv_advance_fiter, 17);
    sViewsWithIds.put(R.id.guideline, 18);
    sViewsWithIds.put(R.id.background_view, 19);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final android.widget.RelativeLayout errorLayoutContainer;
  // listeners
  private final android.view.View.OnClickListener sureClickCallback;
  private final android.view.View.OnClickListener commitClickCallback;
  private final android.view.View.OnClickListener cancelClickCallback;
  private final android.view.View.OnClickListener resetClickCallback;

  /**
   * mapBindings walks root and fills a 20-slot array with the views, and with the included binding
   * at slot 9, before the private constructor casts each slot.
   */
  public PopAdvanceFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private PopAdvanceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: slot 0 watches emptyFlag and slot 1 the included errorLayout.
    super(bindingComponent, root, 2
        , (android.view.View) bindings[19]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[18]
        , (android.widget.LinearLayout) bindings[3]
        , (com.cylavik.framework.core.views.SuperTitleBar) bindings[10]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.view.View) bindings[8]
        , (android.widget.ListView) bindings[16]
        , (android.widget.ListView) bindings[17]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[11]
        );
    // Clears the tags that located these views during mapping, leaving the view tag free for other
    // use.
    this.resetButton.setTag(null);
    this.anchorLayout.setTag(null);
    this.cancelButton.setTag(null);
    this.labelContainer.setTag(null);
    this.sureButton.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.errorLayoutContainer = (android.widget.RelativeLayout) bindings[2];
    this.errorLayoutContainer.setTag(null);
    this.tvCommit.setTag(null);
    // Stores this binding on the root view so it can later be retrieved from that view.
    setRootTag(root);
    // listeners
    sureClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 3);
    commitClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 4);
    cancelClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 2);
    resetClickCallback = new com.oblalor.android.haoche_c.generated.callback.OnClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings installs the click callbacks and
    // computes visibility and labels.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-rebind bit; every mask in executeBindings includes it, so all blocks
        // run.
        mDirtyFlags = 0x20L;
    }
    // The included binding is invalidated as well, so a full rebind here refreshes it too.
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work even when only the included error layout has changes, so a caller
    // waiting on this binding also waits for it.
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Routes a variable by its BR id to the typed setter and returns false for ids this layout does
   * not declare; a value of the wrong type fails at the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.emptyFlag == variableId) {
      setEmptyFlag((androidx.databinding.ObservableBoolean) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.filterValues == variableId) {
      setFilterValues((java.util.Map<java.lang.String, com.oblalor.android.network.model.options.NValue>) variable);
    }
    else if (BR.labelRemoveListener == variableId) {
      setLabelRemoveListener((com.oblalor.android.view.IOnLableRemove) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEmptyFlag(@Nullable androidx.databinding.ObservableBoolean EmptyFlag) {
    // Moves observation slot 0 to the new ObservableBoolean and drops the old one, so later set()
    // calls on it reach onChangeEmptyFlag; null just stops observing.
    updateRegistration(0, EmptyFlag);
    this.mEmptyFlag = EmptyFlag;
    synchronized(this) {
      // Bit 0x1 feeds both the visibility block (mask 0x21) and the label block (mask 0x39).
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.emptyFlag);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x4 is in no mask of executeBindings, because the click callbacks read mClickListener
      // only when a click happens; changing it updates no view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }
  @Override
  public void setFilterValues(@Nullable java.util.Map<java.lang.String, com.oblalor.android.network.model.options.NValue> FilterValues) {
    this.mFilterValues = FilterValues;
    synchronized(this) {
      // Bit 0x8 reaches only the label block: 0x8 & 0x39 is 0x8 but 0x8 & 0x21 is 0, so
      // anchorLayout visibility is left as it is.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.filterValues);
    super.requestRebind();
  }
  @Override
  public void setLabelRemoveListener(@Nullable com.oblalor.android.view.IOnLableRemove LabelRemoveListener) {
    this.mLabelRemoveListener = LabelRemoveListener;
    synchronized(this) {
      // Bit 0x10 likewise reaches only the label block through mask 0x39.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.labelRemoveListener);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on to the included binding, so any LiveData it observes follows the same
    // lifecycle.
    this.errorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or setContainedBinding: 0 for
    // emptyFlag, 1 for errorLayout. Returning true asks for a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeErrorLayout((com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyFlag(androidx.databinding.ObservableBoolean EmptyFlag, int fieldId) {
    // Only a whole-object change, BR._all, counts; an ObservableBoolean's set() reports that id,
    // so a flag flip marks bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayout(com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding ErrorLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0x2 is in no mask here; the included layout's own content is refreshed by
        // executeBindingsOn at the end of each pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter called during this pass sets
    // fresh bits and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The variables are read into locals once, so the whole pass works from one consistent set of
    // values.
    androidx.databinding.ObservableBoolean emptyFlag = mEmptyFlag;
    android.view.View.OnClickListener clickListener = mClickListener;
    java.util.Map<java.lang.String, com.oblalor.android.network.model.options.NValue> filterValues = mFilterValues;
    com.oblalor.android.view.IOnLableRemove labelRemoveListener = mLabelRemoveListener;
    boolean emptyFlagValue = false;
    int anchorLayoutAndroidVisibilityVISIBLEViewGONE = 0;

    // A null emptyFlag leaves emptyFlagValue false; for example, a flag holding true gives
    // VISIBLE, while false or null gives GONE.
    if ((dirtyFlags & 0x21L) != 0) {

        if ((dirtyFlags & 0x21L) != 0) {
            // read emptyFlag.get()
            if (emptyFlag != null) {
                emptyFlagValue = emptyFlag.get();
            }
            if((dirtyFlags & 0x21L) != 0) {
                if(emptyFlagValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read emptyFlag.get() ? View.VISIBLE : View.GONE
            anchorLayoutAndroidVisibilityVISIBLEViewGONE = ((emptyFlagValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Runs only on a full rebind, since the callback objects never change after construction.
    if ((dirtyFlags & 0x20L) != 0) {
            this.resetButton.setOnClickListener(resetClickCallback);
            this.cancelButton.setOnClickListener(cancelClickCallback);
            this.sureButton.setOnClickListener(sureClickCallback);
            this.tvCommit.setOnClickListener(commitClickCallback);
    }
    if ((dirtyFlags & 0x21L) != 0) {
            this.anchorLayout.setVisibility(anchorLayoutAndroidVisibilityVISIBLEViewGONE);
    }
    // Mask 0x39 covers emptyFlag, filterValues, labelRemoveListener and full rebind; a change to
    // any of them passes all current values, null included, to the adapter.
    if ((dirtyFlags & 0x39L) != 0) {
            com.oblalor.android.haoche_c.ui.buylist.filter.OrderLabelBindingAdapter.bindLabelsAndFlag(this.labelContainer, filterValues, emptyFlag, labelRemoveListener);
    }
    // Runs the included error layout's pending bindings in the same pass, after this layout's
    // views.
    executeBindingsOn(errorLayout);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        break;
      }
      case 3: {
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        break;
      }
      case 4: {
        android.view.View.OnClickListener clickListener = mClickListener;
        if (clickListener != null) {
            clickListener.onClick(view);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
