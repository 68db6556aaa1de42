/*
 * Builds the html5 layout binding from an inflated view tree. mapBindings fills a thirteen-slot
 * array in which slot 0 is the root and slots 1 to 12 are the ids in sViewsWithIds. The private
 * constructor then casts each slot to the superclass field type. With no variables or observed
 * fields, the remaining overrides only keep track of one dirty bit.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class Html5LayoutBindingImpl extends Html5LayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow the alphabetical order of the ids and match the superclass parameters, except
    // llRoot, which is not listed and takes slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.failed_refresh_btn, 1);
    sViewsWithIds.put(R.id.ll_title_back, 2);
    sViewsWithIds.put(R.id.load_fail_container, 3);
    sViewsWithIds.put(R.id.main_fragment, 4);
    sViewsWithIds.put(R.id.right_container, 5);
    sViewsWithIds.put(R.id.sub_container, 6);
    sViewsWithIds.put(R.id.title_back_img, 7);
    sViewsWithIds.put(R.id.title_bar_layout, 8);
    sViewsWithIds.put(R.id.title_phone, 9);
    sViewsWithIds.put(R.id.title_share_img, 10);
    sViewsWithIds.put(R.id.title_text, 11);
    sViewsWithIds.put(R.id.webview, 12);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public Html5LayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private Html5LayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes bindings[0] second because llRoot is the second parameter; the other slots go in
    // order 1 to 12 around it.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.webkit.WebView) bindings[12]);
    // No separate root field exists here; the root is reached through llRoot, and its tag is
    // cleared after mapping.
    this.llRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit is enough because nothing in this class sets any other bit; executeBindings clears
      // it on the next pass.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // the layout binds no expressions: the variables are read by the code that sets them
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
