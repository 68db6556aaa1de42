/*
 * Binds the location debug screen. mapBindings fills nine slots: the title include is slot 3 and
 * the two action texts are slots 1 and 2. The constructor creates one callback object for each
 * action text, with source ids 1 and 2. executeBindings attaches them on a full invalidation and
 * then updates the title binding. Clicks on either text reach _internalCallbackOnClick and go to
 * the current onClickListener, so the listener can change without rewiring. One dirty-flag word
 * under synchronized(this) links invalidateAll, setOnClickListener, title changes and
 * executeBindings.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.generated.callback.OnClickListener;

public class ActivityLocationDebugBindingImpl extends ActivityLocationDebugBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Nine slots. The title layout is included under the root (slot 0), and its binding goes to
    // slot 3.
    includedLayouts = new IncludedLayouts(9);
    includedLayouts.setIncludes(0, 
        new String[] {"debug_page_title_layout"},
        new int[] {3},
        new int[] {R.layout.debug_page_title_layout});
    // Views found only by id fill slots 4 to 8. The two action texts at slots 1 and 2 are matched
    // through their binding tags instead.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.checkbox, 4);
    viewIds.put(R.id.location_city_tv, 5);
    viewIds.put(R.id.lon_tv, 6);
    viewIds.put(R.id.lat_tv, 7);
    viewIds.put(R.id.recycler_view, 8);
  }

  @NonNull
  private final LinearLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener sureTvListener;

  @Nullable
  private final android.view.View.OnClickListener clearTvListener;

  /**
   * Bits: 0x1 title replaced, 0x2 listener set, 0x4 full invalidation.
   */
  private long dirtyFlags = -1L;

  public ActivityLocationDebugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIds));
  }

  private ActivityLocationDebugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the title, matching case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[4]
        , (TextView) bindings[2]
        , (EditText) bindings[7]
        , (TextView) bindings[5]
        , (EditText) bindings[6]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[1]
        , (DebugPageTitleLayoutBinding) bindings[3]
        );
    // Clears the tags on the views that mapBindings matched through binding tags.
    this.clearTv.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sureTv.setTag(null);
    setContainedBinding(this.title);
    setRootTag(root);
    // listeners
    sureTvListener = new OnClickListener(this, 1);
    clearTvListener = new OnClickListener(this, 2);
    // Schedules the first bind that attaches both callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    // Invalidating the child as well makes the next pass redo the title's own bindings.
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports work pending if any bit is set here or if the title binding has work of its own.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (title.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.onClickListener == variableId) {
      setOnClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized(this) {
      // 0x2 is not tested in executeBindings. The attached callbacks already read the listener
      // field when clicked.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((DebugPageTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChanged(DebugPageTitleLayoutBinding Title, int fieldId) {
    // Only a whole-object change of the title sets 0x1 and returns true.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    title.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the flags under the lock, so changes made during the pass mark
    // the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Example: the first pass after construction sees 4 and attaches both callbacks. A pass after
    // setOnClickListener alone sees 2 and only updates the title.
    if ((dirtyFlags & 0x4L) != 0) {
        this.clearTv.setOnClickListener(clearTvListener);
        this.sureTv.setOnClickListener(sureTvListener);
    }
    executeBindingsOn(title);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both ids run the same code, so the listener can tell which text was tapped only from the
    // View it receives. Unknown ids match no case and do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // A null listener turns the click into a no-op.
        if (onClickListener != null) {
            onClickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
