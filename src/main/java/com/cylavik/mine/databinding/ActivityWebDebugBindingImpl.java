/*
 * Connects the two-button layout to a shared click listener and drives the included title binding.
 * Construction maps the views into slots, builds a numbered callback for each button and requests
 * a full pass. During that pass executeBindings attaches the callbacks and runs the title binding.
 * Each click reaches onItemClick, which looks up the current clickListener at that moment, so
 * swapping the listener does not touch the views. mDirtyFlags, read and written while synchronized
 * on this, tracks what changed since the last pass.
 */
package com.cylavik.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cylavik.framework.core.views.ClearEditText;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

public class ActivityWebDebugBindingImpl extends ActivityWebDebugBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots; the include of mine_title_layout under the root (slot 0) stores its binding in
    // slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"mine_title_layout"},
        new int[] {3},
        new int[] {R.layout.mine_title_layout});
    sViewsWithIds = new SparseIntArray();
    // web_url carries no binding expression and is located by id into slot 4.
    sViewsWithIds.put(R.id.web_url, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // click callbacks
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback2;

  public ActivityWebDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the five-element slot array from the view tree before delegating to the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityWebDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A single local field slot belongs to titleLayout (local id 0); slots 1 to 4 become the
    // parent's view fields in parameter order.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (MineTitleLayoutBinding) bindings[3]
        , (ClearEditText) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags used during mapping are no longer needed and are cleared.
    this.mboundView0.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    // Attaches this binding to the root view for later lookup.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Without this first full pass the buttons would never receive their callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites all bits with 0x4 alone, since that bit makes executeBindings redo every
        // step.
        mDirtyFlags = 0x4L;
    }
    // Invalidates the included binding too, because its dirty state is kept separately.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true while local bits remain or the included binding has pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than clickListener is not applied and yields false.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 triggers no view work in executeBindings; the new listener is used on the next
      // click because the callbacks read the field directly.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the included title binding on the same lifecycle owner as this one.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((MineTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(MineTitleLayoutBinding TitleLayout, int fieldId) {
    // Only BR._all, meaning the whole title binding changed, marks bit 0x1 and reports a change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset atomically, so an update arriving mid-pass stays set for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // The button callbacks are set only under invalidate-all, which happens at construction.
    if ((dirtyFlags & 0x4L) != 0) {
        this.firstButton.setOnClickListener(mCallback1);
        this.secondButton.setOnClickListener(mCallback2);
    }
    // Executes the included title binding's pending bindings within this pass.
    executeBindingsOn(titleLayout);
  }

  @Override
  public final void onItemClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // A null listener means clicks on either button are ignored; both buttons share one
        // listener, which receives the clicked view.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        View.OnClickListener clickListener = this.clickListener;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
