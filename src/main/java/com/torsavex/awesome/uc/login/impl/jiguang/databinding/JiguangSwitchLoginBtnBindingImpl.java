/*
 * Concrete binding that attaches one click callback to loginBtn, created once in the constructor,
 * which forwards each click to whatever clickListener is current at that moment. Changes are
 * tracked in mDirtyFlags: setClickListener raises bit 0x1 and invalidateAll resets the flags to
 * 0x2. executeBindings snapshots and clears the flags under the lock. Only bit 0x2 attaches the
 * callback, so changing the listener later needs no view update because the callback reads
 * mClickListener on every click.
 */
package com.torsavex.awesome.uc.login.impl.jiguang.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.uc.login.impl.jiguang.BR;
import com.torsavex.awesome.uc.login.impl.jiguang.generated.callback.OnClickListener;

public class JiguangSwitchLoginBtnBindingImpl extends JiguangSwitchLoginBtnBinding implements OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final View.OnClickListener mCallback1;

  public JiguangSwitchLoginBtnBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps one view from the root, with no included layouts and no id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private JiguangSwitchLoginBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        ,(TextView) bindings[0]
        );
    this.loginBtn.setTag(null);
    setRootTag(root);
    // Source id 1 comes back in each callback; this class does not branch on it.
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: it leaves only bit 0x2, which makes the next executeBindings attach
        // the callback.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any raised bit means a rebind is pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns false for any variable id other than clickListener, telling the caller it was not
      // taken.
      if (BR.clickListener == variableId) {
        setClickListener((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x1 marks the listener change, then the property change is announced and a rebind is
      // requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared in one locked step, so a change arriving mid-bind raises a
      // fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    // A listener change alone (0x1) does nothing here, because the callback reads the field on
    // each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.loginBtn.setOnClickListener(mCallback1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick2(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // clickListener != null
    View.OnClickListener clickListener = mClickListener;
    boolean clickListenerJavaLangObjectNull = false;


    // A click before any listener is set is dropped.
    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {




      clickListener.onClick(callbackArg_0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
