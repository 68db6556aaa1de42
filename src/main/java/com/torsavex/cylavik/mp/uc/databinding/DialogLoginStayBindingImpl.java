/*
 * Binds the login-stay dialog: a text string goes into the middle TextView, and both buttons
 * forward clicks to one shared listener. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and applies only the
 * parts they mark. The bits are 0x1 for the listener, 0x2 for the text and 0x4 for a full refresh
 * from invalidateAll, which the constructor calls so that the first pass binds everything.
 */
package com.torsavex.cylavik.mp.uc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.mp.uc.BR;
import com.cylavik.framework.core.views.TextViewBindingAdapter;

public class DialogLoginStayBindingImpl extends DialogLoginStayBinding implements com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout mRootLayout;

  private final TextView mTextView;

  private final View.OnClickListener mRightClickCallback;

  private final View.OnClickListener mLeftClickCallback;

  private long mDirtyFlags = -1L;

  public DialogLoginStayBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills four slots, which the private constructor reads back: 0 is the root
    // LinearLayout, 1 the text view, and 2 and 3 the left and right buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogLoginStayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mTextView = (TextView) bindings[1];
    this.mTextView.setTag(null);
    setRootTag(root);
    // listeners
    mRightClickCallback = new com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener(this, 2);
    mLeftClickCallback = new com.torsavex.cylavik.mp.uc.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone already makes executeBindings redo both the
        // text and the button listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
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
      // No test in executeBindings reads 0x1. The callbacks read mClickListener at click time, so
      // a new listener takes effect without a rebind.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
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
      // Copies and clears the flags under the lock, so a setter that runs during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener ClickListener = mClickListener;
    java.lang.String Text = mText;
    // 0x6 covers a text change (0x2) or a full refresh (0x4). For example, after setText alone the
    // flags are 0x2, and only the text view is updated.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.mTextView, Text);
    }
    // The shared callbacks are attached only on a full refresh, because they never change after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.leftButton.setOnClickListener(mLeftClickCallback);
      this.rightButton.setOnClickListener(mRightClickCallback);
    }
  }

  // callbacks
  @Override
  public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      // Both buttons reach the same listener, each passing its own view as the argument, so the
      // listener tells them apart by that view. When the listener is null, the click is ignored.
      case 1: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

          clickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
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
}
