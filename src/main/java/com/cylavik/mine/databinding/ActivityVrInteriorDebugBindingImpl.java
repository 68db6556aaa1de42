/*
 * Binds the two-button layout to its click listener and keeps the included title binding in step.
 * The constructor maps the inflated views into numbered slots, creates one numbered click callback
 * per button and marks everything dirty. executeBindings then attaches those callbacks on a full
 * invalidation and runs the title binding's pending work. Clicks return through onItemClick, which
 * fetches the current clickListener each time, so replacing the listener needs no view update.
 * Bits in mDirtyFlags, guarded by synchronizing on this, record which inputs changed between
 * binding passes.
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

public class ActivityVrInteriorDebugBindingImpl extends ActivityVrInteriorDebugBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots; the root in slot 0 includes mine_title_layout, whose binding is placed
    // in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"mine_title_layout"},
        new int[] {3},
        new int[] {R.layout.mine_title_layout});
    // The URL field has an id but no binding expression, so mapBindings finds it by id and stores
    // it in slot 4.
    sViewsWithIds = new SparseIntArray();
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

  public ActivityVrInteriorDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a five-element array indexed by the slot numbers
    // declared above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityVrInteriorDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, used by titleLayout as local id 0 in onFieldChange; slots 1 to 4 are
    // cast to the parent's view fields in constructor order.
    super(bindingComponent, root, 1
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (MineTitleLayoutBinding) bindings[3]
        , (ClearEditText) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The binding tags were only needed while mapping views; clearing them leaves each view's tag
    // free.
    this.mboundView0.setTag(null);
    this.firstButton.setTag(null);
    this.secondButton.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Requests the first full binding pass, which is the one that attaches the button callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: the invalidate-all bit 0x4 alone is enough because
        // executeBindings treats it as covering every input.
        mDirtyFlags = 0x4L;
    }
    // The title binding keeps its own dirty state, so it has to be invalidated separately.
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if any local bit is set, or if the included title binding still has work of its
      // own.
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
    // Only the clickListener id is handled; any other id returns false so the caller knows it was
    // not applied.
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
      // Sets bit 0x2, yet executeBindings only acts on 0x4, because the callbacks read the field
      // directly at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included title binding observes with the same lifecycle.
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
    // Only a whole-object change of the title binding sets bit 0x1; any other field id is ignored
    // and returns false.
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
    // Snapshot and clear the flags under the lock so that changes made during this pass are picked
    // up by the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // Callbacks are attached only when the invalidate-all bit is set, which the constructor's
    // invalidateAll requests.
    if ((dirtyFlags & 0x4L) != 0) {
        this.firstButton.setOnClickListener(mCallback1);
        this.secondButton.setOnClickListener(mCallback2);
    }
    // Runs any pending bindings of the included title layout as part of this pass.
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

        // With no listener set the click is dropped; both buttons hand their view to the same
        // listener, which must tell them apart by that view.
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
