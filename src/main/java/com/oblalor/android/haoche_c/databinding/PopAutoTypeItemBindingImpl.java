/*
 * Keeps an auto type item's text, text colour and background in step with its variables.
 * setTypeName and setAutoTypeItem mark bits and request a rebind. executeBindings reads the item's
 * selected ObservableBoolean and re-registers on it, so later flips of that flag rebind without
 * any setter call. It then picks the green or black colour and the selected or normal drawable.
 * The road haul pop is only stored.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class PopAutoTypeItemBindingImpl extends PopAutoTypeItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes and no ID map: all three views are found through binding tags, with slot 0 the
    // root FrameLayout, slot 1 itemLayout and slot 2 typeNameText.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout itemLayout;

  public PopAutoTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PopAutoTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, which follows the current item's selected flag.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.itemLayout = (android.widget.LinearLayout) bindings[1];
    this.itemLayout.setTag(null);
    this.rootFrame.setTag(null);
    this.typeNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit and lies in both masks, 0x15 and 0x12.
        mDirtyFlags = 0x10L;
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
    // Ids other than these three return false; a value of the wrong type fails at the cast.
    if (BR.typeName == variableId) {
      setTypeName((java.lang.String) variable);
    }
    else if (BR.autoTypeItem == variableId) {
      setAutoTypeItem((com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel) variable);
    }
    else if (BR.roadHaulPop == variableId) {
      setRoadHaulPop((com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTypeName(@Nullable java.lang.String TypeName) {
    this.mTypeName = TypeName;
    synchronized(this) {
      // Bit 0x2 reaches only the text block (mask 0x12).
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.typeName);
    super.requestRebind();
  }
  @Override
  public void setAutoTypeItem(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel AutoTypeItem) {
    this.mAutoTypeItem = AutoTypeItem;
    synchronized(this) {
      // Bit 0x4 reaches only the colour and background block (mask 0x15), which re-reads selected
      // from the new item.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.autoTypeItem);
    super.requestRebind();
  }
  @Override
  public void setRoadHaulPop(@Nullable com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop RoadHaulPop) {
    // executeBindings never reads mRoadHaulPop, so the value is only stored, with no dirty bit or
    // notification.
    this.mRoadHaulPop = RoadHaulPop;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the ObservableBoolean registered in executeBindings, not the item itself.
        return onChangeAutoTypeItemSelected((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAutoTypeItemSelected(androidx.databinding.ObservableBoolean AutoTypeItemSelected, int fieldId) {
    // An ObservableBoolean set() notifies with BR._all, so each flip of selected marks bit 0x1
    // and, through mask 0x15, recolours the item.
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
    java.lang.String typeName = mTypeName;
    com.oblalor.android.haoche_c.ui.popupwindow.LicenseRoadHaulPop.AutoTypeItemObservableModel autoTypeItem = mAutoTypeItem;
    int typeNameTextColor = 0;
    android.graphics.drawable.Drawable itemLayoutBackground = null;
    androidx.databinding.ObservableBoolean autoTypeItemSelected = null;
    boolean autoTypeItemSelectedValue = false;

    // Runs when the item, its selected flag or everything has changed.
    if ((dirtyFlags & 0x15L) != 0) {



                if (autoTypeItem != null) {
                    // read autoTypeItem.selected
                    autoTypeItemSelected = autoTypeItem.selected;
                }
                // Re-registering on each pass moves observation to the selected field of the
                // current item. With a null item or field, observation stops and the item shows as
                // unselected.
                updateRegistration(0, autoTypeItemSelected);


                if (autoTypeItemSelected != null) {
                    // read autoTypeItem.selected.get()
                    autoTypeItemSelectedValue = autoTypeItemSelected.get();
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(autoTypeItemSelectedValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read autoTypeItem.selected.get() ? @color/common_green_light2 : @color/common_black
                typeNameTextColor = ((autoTypeItemSelectedValue) ? (getColorFromResource(typeNameText, R.color.common_green_light2)) : (getColorFromResource(typeNameText, R.color.common_black)));
                // read autoTypeItem.selected.get() ? @drawable/default_corner_button_selected : @drawable/default_corner_button_normal
                itemLayoutBackground = ((autoTypeItemSelectedValue) ? (getDrawableFromResource(itemLayout, R.drawable.default_corner_button_selected)) : (getDrawableFromResource(itemLayout, R.drawable.default_corner_button_normal)));
    }
    // For example, selected true gives common_green_light2 text on default_corner_button_selected,
    // while false or a missing flag gives common_black on default_corner_button_normal.
    if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.itemLayout, itemLayoutBackground);
            this.typeNameText.setTextColor(typeNameTextColor);
    }
    // Mask 0x12 covers typeName and full rebind; a null name is passed on to the adapter as it is.
    if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, typeName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
