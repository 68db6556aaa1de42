/*
 * Renders an ad row from a BrowseAdModel: the root is hidden when the model is null, showText goes
 * to an HTML-capable text view, and buttonText goes to the action text, which is hidden when that
 * text is empty. setAdModel records bit 0x2 and requests a rebind. executeBindings reads the bits
 * under a lock and recomputes all four view properties whenever the model or invalidate-all bit is
 * set. Extra bits from 0x8 to 0x100 are computed on the local copy while binding, and only 0x20
 * (model not null) is consulted later.
 */
package com.cylavik.mine.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.service.BrowseService;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import com.cylavik.mine.BR;

public class BrowseRecordAdLayoutBindingImpl extends BrowseRecordAdLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no id-only views, so all three slots are filled from binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public BrowseRecordAdLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 the root, 1 the text shown through setHtmlText, 2 the action text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BrowseRecordAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.actionText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 forces the model-dependent block in executeBindings to run, since its mask 0x6
        // covers this bit.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // BR.model maps to adModel and BR.editMode to adVisible; unknown ids return false.
    if (BR.model == variableId) {
      setAdModel((BrowseService.BrowseAdModel) variable);
    }
    else if (BR.editMode == variableId) {
      setAdVisible((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdModel(@Nullable BrowseService.BrowseAdModel AdModel) {
    this.adModel = AdModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setAdVisible(@Nullable ObservableBoolean AdVisible) {
    this.adVisible = AdVisible;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAdVisible((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAdVisible(ObservableBoolean AdVisible, int fieldId) {
    // Only a whole-object change sets bit 0x1, and no view update in executeBindings tests that
    // bit.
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BrowseService.BrowseAdModel adModel = this.adModel;
    // Starts as hidden so that a null model also leaves the action text gone.
    boolean actionTextHidden = true;
    String adModelButtonText = null;
    // 0 is View.VISIBLE, the value kept when the button text is present.
    int actionTextVisibility = 0;
    String adModelShowText;
    boolean adModelNull;
    int rootVisibility;
    // 0x6 is model changed or invalidate-all; any other pass leaves every view as it was.
    if ((dirtyFlags & 0x6L) != 0) {
      if (adModel != null) {
        adModelShowText = adModel.showText;
        adModelButtonText = adModel.buttonText;
      }
      else {
        adModelShowText = null;
      }
      adModelNull = (adModel) == (null);
      if ((dirtyFlags & 0x6L) != 0) {
        if (adModelNull) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }
      // read adModel == null ? View.GONE : View.VISIBLE
      rootVisibility = adModelNull ? View.GONE : View.VISIBLE;
    }
    else {
      adModelShowText = null;
      adModelNull = false;
      rootVisibility = 0;
    }
    // read TextUtils.isEmpty(adModel.buttonText), only when adModel != null
    boolean adModelButtonTextEmpty = (dirtyFlags & 0x20L) != 0 ? TextUtils.isEmpty(adModelButtonText) : false;
    if ((dirtyFlags & 0x6L) != 0) {
      if (!adModelNull) {
        // Example: buttonText "" gives empty true, so hidden is true and visibility GONE;
        // buttonText "Go" gives VISIBLE.
        actionTextHidden = adModelButtonTextEmpty;
      }
      if ((dirtyFlags & 0x6L) != 0) {
        dirtyFlags |= actionTextHidden ? 0x10L : 0x8L;
      }
      if (actionTextHidden) {
        actionTextVisibility = View.GONE;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // For a null model every text is set to null and both root and action text become GONE.
      this.mboundView0.setVisibility(rootVisibility);
      TextViewBindingAdapter.setHtmlText(this.mboundView1, adModelShowText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, adModelButtonText);
      this.actionText.setVisibility(actionTextVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adVisible
      flag 1 (0x2L): adModel
      flag 2 (0x4L): invalidate all
      flag 3 (0x8L): actionText shown
      flag 4 (0x10L): actionText hidden
      flag 5 (0x20L): adModel != null
      flag 6 (0x40L): adModel == null
      flag 7 (0x80L): root visible
      flag 8 (0x100L): root gone
    flag mapping end*/
}
