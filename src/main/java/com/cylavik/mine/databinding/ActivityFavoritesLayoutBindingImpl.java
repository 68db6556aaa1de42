/*
 * Binds the favorites screen. It maps the inflated view tree into fields and tracks which inputs
 * changed in a bit mask. Setters and included-layout changes OR a bit into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the mask, updates only
 * the no-record panel, title click listener and appointment button as needed, and finally runs the
 * two included bindings. A single callback object sends appointment-button clicks to whatever
 * click listener is current.
 */
package com.cylavik.mine.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.FixListView;
import com.oblalor.android.view.FixSmartRefreshLayout;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;
import com.cylavik.mine.generated.callback.OnClickListener;

public class ActivityFavoritesLayoutBindingImpl extends ActivityFavoritesLayoutBinding implements
    com.cylavik.mine.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven slots: the root at 0, the bound views at 1 and 2, and the two included layouts at 5
    // and 6 placed under the root. The views found by id sit at 3, 4 and 7 through 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[]{"mine_title_layout", "error_layout"}, new int[]{5, 6}, new int[]{R.layout.mine_title_layout, com.oblalor.android.haoche_c.R.layout.error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_layout, 3);
    sViewsWithIds.put(R.id.layout_no_recod, 4);
    sViewsWithIds.put(R.id.refresh_view, 7);
    sViewsWithIds.put(R.id.listview, 8);
    sViewsWithIds.put(R.id.tv_count, 9);
    sViewsWithIds.put(R.id.shadow, 10);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * One listener for the appointment button, with id 1. It calls back into onClick below, which
   * reads mClickListener at click time, so replacing the listener needs no rebinding of the
   * button.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback13;

  // variables
  private long mDirtyFlags = -1L;

  public ActivityFavoritesLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityFavoritesLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the type its position holds. Local field count 2 covers the two included
    // bindings, which are ids 0 and 1 in onFieldChange.
    super(bindingComponent, root, 2, (ErrorLayoutBinding) bindings[6], (View) bindings[4],
        (FixListView) bindings[8], (RelativeLayout) bindings[1], (View) bindings[3],
        (FixSmartRefreshLayout) bindings[7], (View) bindings[10],
        (MineTitleLayoutBinding) bindings[5], (TextView) bindings[9], (TextView) bindings[2]);
    this.layoutNoRecord.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.appointButton.setTag(null);
    setRootTag(root);
    mCallback13 = new OnClickListener(this, 1);
    // Schedules the first full binding, so every view gets its initial value and appointButton
    // gets its click callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      // 0x20 is the full-invalidation bit. The other bits are 0x1 errorLayout, 0x2 titleLayout,
      // 0x4 hasRecords, 0x8 clickListener and 0x10 canAppoint, and every update mask in
      // executeBindings includes 0x20.
      mDirtyFlags = 32;
    }
    // The included bindings are invalidated too, so hasPendingBindings stays true until each of
    // them has rebound.
    titleLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are read under the lock; the included bindings are asked afterwards, outside it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setHasRecords(boolean hasRecords) {

    // The value is stored before its bit is set, so a binding pass that sees the bit also sees the
    // new value.
    this.mHasRecords = hasRecords;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.hasRecords);
    super.requestRebind();
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {

    this.mClickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setCanAppoint(boolean canAppoint) {

    this.mCanAppoint = canAppoint;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.canAppoint);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.hasRecords == variableId) {
      // A null value for a boolean id throws NullPointerException on unboxing. Unknown ids leave
      // all state untouched and return false.
      setHasRecords((boolean) variable);
    } else if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    } else if (BR.canAppoint == variableId) {
      setCanAppoint((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeErrorLayout((ErrorLayoutBinding) object, fieldId);
      case 1:
        return onChangeTitleLayout((MineTitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeErrorLayout(ErrorLayoutBinding ErrorLayout, int fieldId) {
    // Only a whole-object change (BR._all) marks the included binding dirty. Any other field id is
    // reported as not handled.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleLayout(MineTitleLayoutBinding TitleLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The mask is read and cleared in one locked step. A setter that runs after this sets its
      // bit again and requests another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean hasRecords = mHasRecords;
    View.OnClickListener clickListener = mClickListener;
    boolean canAppoint = mCanAppoint;

    int layoutNoReCodVisibility = 0;
    Drawable buttonBgDrawable = null;

    // Example: setHasRecords(true) alone sets 0x4. Since 0x4 & 0x24 is nonzero, layoutNoRecord
    // becomes VISIBLE, while 0x28 and 0x30 give zero, so the title listener and button background
    // are left as they are.
    if ((dirtyFlags & 0x24L) != 0) {
      if ((dirtyFlags & 0x24L) != 0) {
        if (hasRecords) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      layoutNoReCodVisibility = hasRecords ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x30L) != 0) {
      if ((dirtyFlags & 0x30L) != 0) {
        if (canAppoint) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      // Green background when canAppoint is true and grey otherwise, with the drawable resolved
      // through the button.
      buttonBgDrawable = getDrawableFromResource(appointButton, canAppoint ? R.drawable.appointment_btn_green_bg : R.drawable.appointment_btn_grey_bg);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.layoutNoRecord.setVisibility(layoutNoReCodVisibility);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.titleLayout.setClickListener(clickListener);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      ViewBindingAdapter.setBackground(appointButton, buttonBgDrawable);
    }
    // Only invalidateAll sets 0x20, so the shared callback is attached on full binds and not on
    // each setter call.
    if ((dirtyFlags & 0x20L) != 0) {

      this.appointButton.setOnClickListener(mCallback13);
    }
    // The included bindings run last, after this binding's own views have been updated.
    ViewDataBinding.executeBindingsOn(titleLayout);
    ViewDataBinding.executeBindingsOn(errorLayout);
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    View.OnClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    // When no listener is current the click does nothing. sourceId is not checked because this
    // binding creates only one callback, with id 1.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {


      clickListener.onClick(callbackArg_0);
    }
  }

}
