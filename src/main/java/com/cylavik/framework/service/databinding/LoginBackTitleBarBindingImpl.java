/*
 * Binds the back-button title bar layout. The constructor maps the layout's views (index 0 is the
 * SuperTitleBar root, index 1 the back button), creates one shared click callback, and marks
 * everything dirty. executeBindings then attaches that callback to the button. Each click is
 * forwarded to whatever listener setClickListener last stored, so the listener can change without
 * rebinding the button.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.oblalor.android.view.SuperTitleBar;
import com.cylavik.framework.service.BR;
import com.cylavik.framework.service.generated.callback.OnClickListener;

public class LoginBackTitleBarBindingImpl extends LoginBackTitleBarBinding implements com.cylavik.framework.service.generated.callback.OnClickListener.Listener {

	  @Nullable
	  private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
	  @Nullable
	  private static final SparseIntArray SPARSE_INCLUDES;
	  static {
	    INCLUDED_LAYOUTS = null;
	    SPARSE_INCLUDES = null;
	  }
	  // views
	  @NonNull
	  private final SuperTitleBar titleBar;

	  /**
	   * Bit 0x1 marks the click listener as changed and bit 0x2 means a full rebind; starting at
	   * -1 sets every bit.
	   */
	  private long mDirtyFlags = -1;

	public LoginBackTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
	    // The 2 is the number of view slots mapped out of the layout, filling bindings[0] and
	    // bindings[1].
	    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, SPARSE_INCLUDES));
	  }
	  private LoginBackTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
	    super(bindingComponent, root, 0
	        , (ImageButton) bindings[1]
	        );
		  this.backButton.setTag(null);
	    this.titleBar = (SuperTitleBar) bindings[0];
	    this.titleBar.setTag(null);
	    setRootTag(root);
	    // listeners
	    mCallback1 = new com.cylavik.framework.service.generated.callback.OnClickListener(this, 1);
	    invalidateAll();
	  }

	  @Override
	  protected void executeBindings() {
	    long dirtyFlags = 0;
	    // Flags are read and cleared under the lock, so a change made during binding is kept for
	    // the next pass.
	    synchronized(this) {
	      dirtyFlags = mDirtyFlags;
	      mDirtyFlags = 0;
	    }
	    // Only the full-rebind bit causes the listener to be set. A change to the click listener
	    // alone (0x1) needs nothing here, because mCallback1 reads the current field on each
	    // click.
	    if ((dirtyFlags & 0x2L) != 0) {
	      this.backButton.setOnClickListener(mCallback1);
	    }
	  }

	  @Override
	  public boolean hasPendingBindings() {
	    synchronized(this) {
	      if (mDirtyFlags != 0) {
	        return true;
	      }
	    }
	    return false;
	  }

	  @Override
	  public void invalidateAll() {
	    synchronized(this) {
	      mDirtyFlags = 0x2L;
	    }
	    requestRebind();
	  }

	    @Override
	    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
	        boolean variableSet = true;
	        switch (localFieldId) {
	            default:
	                variableSet = false;
	        }
	        return variableSet;
	    }

	  @Override
	  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
	    this.clickListener = ClickListener;
	    synchronized(this) {
	      mDirtyFlags |= 0x1L;
	    }
	    notifyPropertyChanged(BR.clickListener);
	    super.requestRebind();
	  }

	  @Override
	  public final void onCallbackClick(int sourceId, View callbackArg_0) {
	    // localize variables for thread safety
	    // clickListener
	    View.OnClickListener clickListener = this.clickListener;
	    // clickListener != null
	    boolean clickListenerJavaLangObjectNull = false;



	    // A click with no listener set does nothing. sourceId is not checked, since mCallback1
	    // with id 1 is the only callback.
	    clickListenerJavaLangObjectNull = (clickListener) != (null);
	    if (clickListenerJavaLangObjectNull) {



	        clickListener.onClick(callbackArg_0);
	    }
	  }
	  private com.cylavik.framework.service.generated.callback.OnClickListener mCallback1;
	

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows this binding does not accept
        // it.
        if (com.cylavik.framework.service.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
