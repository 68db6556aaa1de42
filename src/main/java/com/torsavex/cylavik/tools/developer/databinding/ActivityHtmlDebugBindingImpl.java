/*
 * Binds the HTML debug screen. mapBindings fills five slots (root 0, button 1, title 2, edit field
 * 3, text view 4), and the constructor wires them and requests a first bind. Only the button gets
 * a click callback. On a full invalidation, executeBindings attaches a callback object with source
 * id 1. That callback reaches _internalCallbackOnClick, which forwards the click to the listener
 * set at that moment. Because the listener is read at click time, replacing it needs no rewiring.
 * One dirty-flag word under synchronized(this) links invalidateAll, setOnClickListener, title
 * changes and executeBindings.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bls.common.ui.ClearEditText;
import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.generated.callback.OnClickListener;

public class ActivityHtmlDebugBindingImpl extends ActivityHtmlDebugBinding implements OnClickListener.Listener {
  @Nullable
  private static final IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Five slots. The title include sits under the root (slot 0), and its binding is stored in
    // slot 2.
    includedLayouts = new IncludedLayouts(5);
    includedLayouts.setIncludes(0, 
        new String[] {"debug_page_title_layout"},
        new int[] {2},
        new int[] {R.layout.debug_page_title_layout});
    // The edit field and text view are found by id and go to slots 3 and 4. The button at slot 1
    // is not listed because it is resolved by its binding tag.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.edit_html, 3);
    viewIds.put(R.id.tv_content, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Created once in the constructor. Its id 1 is the sourceId that _internalCallbackOnClick
   * receives for this button.
   */
  @Nullable
  private final android.view.View.OnClickListener showTextClickListener;

  /**
   * Bits: 0x1 title replaced, 0x2 listener set, 0x4 full invalidation. The value is all ones until
   * invalidateAll sets it to 4.
   */
  private long dirtyFlags = -1L;

  public ActivityHtmlDebugBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
  }

  private ActivityHtmlDebugBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 gives the title binding observer slot 0.
    super(bindingComponent, root, 1
        , (ClearEditText) bindings[3]
        , (Button) bindings[1]
        , (DebugPageTitleLayoutBinding) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.showText.setTag(null);
    setContainedBinding(this.title);
    setRootTag(root);
    // listeners
    showTextClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 makes executeBindings attach the button's click callback.
      dirtyFlags = 4;
    }
    title.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
    synchronized(this) {
      // Bit 0x2 requests a rebind, but executeBindings tests only 0x4. The button keeps the same
      // callback object, and the new listener is picked up when a click arrives.
      dirtyFlags |= 0x2L;
    }
    // Tells property observers that onClickListener changed before the rebind is scheduled.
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
    // Copies and clears the flags under the lock, then works on the copy, so a setter running at
    // the same time sets bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: after the constructor the copy is 4, so the button gets its callback. A later
    // setOnClickListener alone yields 2 and skips this step.
    if ((dirtyFlags & 0x4L) != 0) {
      this.showText.setOnClickListener(showTextClickListener);
    }
    // The title binding is updated in the same pass, whatever bits were set.
    executeBindingsOn(title);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    android.view.View.OnClickListener onClickListener = this.onClickListener;
    // sourceId is not checked because the button is the only source. A null listener turns the
    // click into a no-op.
    if (onClickListener != null) {
      onClickListener.onClick(callbackArg_0);
    }
  }
}
