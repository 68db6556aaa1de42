/*
 * Binds a service-list item whose only bound value is its TextView's text. setText stores the
 * string, marks bit 0x2 and requests a rebind. executeBindings then takes and clears the bits
 * under the lock and writes the text when bit 0x2 or the full-refresh bit 0x4 is present.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;

public class ItemNewServiceListLayoutBindingImpl extends ItemNewServiceListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags;

  // views
  private final LinearLayout container;

  public ItemNewServiceListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    // Two views are mapped: index 0 is the root LinearLayout kept as container, index 1 is the
    // TextView handed to the superclass.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
  }

  private ItemNewServiceListLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
    super(bindingComponent, view, 0, (android.widget.TextView) objects[1]);
    this.dirtyFlags = -1;
    // views
    this.textView.setTag(null);
    this.container = (android.widget.LinearLayout) objects[0];
    this.container.setTag(null);
    setRootTag(view);
    // Replaces the -1 above with 0x4 so the first pass writes the text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false; a non-String value for text makes the cast throw.
    boolean variableSet = true;
    if (BR.clickListener == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (BR.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the listener, setting no dirty bit and requesting no rebind, unlike setText.
   */
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.mClickListener = clickListener;
  }
  public void setText(@Nullable String text) {
    this.mText = text;
    synchronized(this) {
      dirtyFlags |= 0x2L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.mText;

    // 0x6 covers the text bit and the full-refresh bit; a null text is passed to the adapter as
    // is.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
