/*
 * Binds the live-player test screen, which has no included layouts. So the local field count is 0
 * and onFieldChange returns false for every input. mapBindings fills twelve slots. Eight clickable
 * views (seven buttons and the player-type text) each get their own callback object with source
 * ids 1 to 8, attached only when the full-invalidation bit is set. Each callback lands in
 * _internalCallbackOnClick, which passes any of ids 1 to 8 to the current onClickListener. The
 * listener therefore receives only the clicked View, not the id. Dirty bits under
 * synchronized(this) link invalidateAll, setOnClickListener and executeBindings.
 */
package com.torsavex.cylavik.tools.developer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torsavex.cylavik.tools.developer.BR;
import com.torsavex.cylavik.tools.developer.R;
import com.torsavex.cylavik.tools.developer.generated.callback.OnClickListener;

public class ActivityLivePlayerTestBindingImpl extends ActivityLivePlayerTestBinding implements OnClickListener.Listener {
  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Lists only the views that have an id but no binding expression: container 9, URL field 10,
    // statistics text 11. Slots 1 to 8 come from binding tags.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.player_container, 9);
    viewIds.put(R.id.etUrl, 10);
    viewIds.put(R.id.tvStatistics, 11);
  }

  @NonNull
  private final FrameLayout rootLayout;

  @Nullable
  private final android.view.View.OnClickListener btnRenderModeListener;

  @Nullable
  private final android.view.View.OnClickListener btnRotationListener;

  @Nullable
  private final android.view.View.OnClickListener btnStopPlayListener;

  @Nullable
  private final android.view.View.OnClickListener btnMuteListener;

  @Nullable
  private final android.view.View.OnClickListener btnPausePlayListener;

  @Nullable
  private final android.view.View.OnClickListener btnResumePlayListener;

  @Nullable
  private final android.view.View.OnClickListener tvPlayerTypeListener;

  @Nullable
  private final android.view.View.OnClickListener btnStartPlayListener;

  /**
   * Bits: 0x1 listener set, 0x2 full invalidation. This numbering differs from the screens that
   * include a title, where full invalidation is 0x4.
   */
  private long dirtyFlags = -1L;

  public ActivityLivePlayerTestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIds));
  }

  private ActivityLivePlayerTestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order follows the view tree, not the parameter order. For example, btnMute comes from
    // slot 6 while btnStartPlay comes from slot 2.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (Button) bindings[3]
        , (Button) bindings[7]
        , (Button) bindings[4]
        , (Button) bindings[8]
        , (Button) bindings[2]
        , (Button) bindings[5]
        , (EditText) bindings[10]
        , (FrameLayout) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[11]
        );
    // Clears the tags of the views that mapBindings matched to slots through their binding tags.
    this.btnMute.setTag(null);
    this.btnPausePlay.setTag(null);
    this.btnRenderMode.setTag(null);
    this.btnResumePlay.setTag(null);
    this.btnRotation.setTag(null);
    this.btnStartPlay.setTag(null);
    this.btnStopPlay.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvPlayerType.setTag(null);
    setRootTag(root);
    // listeners
    btnRenderModeListener = new OnClickListener(this, 7);
    btnRotationListener = new OnClickListener(this, 8);
    btnStopPlayListener = new OnClickListener(this, 5);
    btnMuteListener = new OnClickListener(this, 6);
    btnPausePlayListener = new OnClickListener(this, 3);
    btnResumePlayListener = new OnClickListener(this, 4);
    tvPlayerTypeListener = new OnClickListener(this, 1);
    btnStartPlayListener = new OnClickListener(this, 2);
    // Runs after all eight callbacks exist, so the first pass attaches non-null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is the full-invalidation bit. There are no child bindings, so nothing else is
      // invalidated.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // With no included bindings, only this object's flags decide.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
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
      // Sets 0x1, which executeBindings does not test. The attached callbacks stay as they are,
      // and the new listener is read at click time.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onClickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, since the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags under the lock, so concurrent setters mark the next
      // pass instead of this one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: the constructor's pass sees 2 and wires all eight views. A pass caused only by
    // setOnClickListener sees 1 and leaves the views untouched.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnMute.setOnClickListener(this.btnMuteListener);
      this.btnPausePlay.setOnClickListener(this.btnPausePlayListener);
      this.btnRenderMode.setOnClickListener(this.btnRenderModeListener);
      this.btnResumePlay.setOnClickListener(this.btnResumePlayListener);
      this.btnRotation.setOnClickListener(this.btnRotationListener);
      this.btnStartPlay.setOnClickListener(this.btnStartPlayListener);
      this.btnStopPlay.setOnClickListener(this.btnStopPlayListener);
      this.tvPlayerType.setOnClickListener(this.tvPlayerTypeListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Every known id is handled the same way, and any other id is ignored.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8: {
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        // A click that comes before any listener is set, or after null is set, does nothing.
        if (onClickListener != null) {
          onClickListener.onClick(callbackArg_0);
        }
        break;
      }
      default:
        break;
    }
  }
}
