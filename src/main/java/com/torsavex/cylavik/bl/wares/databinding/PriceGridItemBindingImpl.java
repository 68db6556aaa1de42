/*
 * Binds one price grid cell to a PricePopItemObservableModel. The model's price name goes into the
 * text view, and its isSelected flag picks the cell's background drawable and text colour. State
 * moves through the mDirtyFlags bitmask: setItemModel, invalidateAll and changes to the observed
 * isSelected flag each set a bit and request a rebind. executeBindings later takes the bits under
 * the instance lock and writes only the views whose inputs changed. The isSelected
 * ObservableBoolean is registered again on every pass, so replacing the model also moves
 * observation to the new model's flag.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.BR;
import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.model.Tag;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;

public class PriceGridItemBindingImpl extends PriceGridItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  // bit 0: itemModel.mIsSelected, bit 1: itemModel, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public PriceGridItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views, with no includes and no id-only views. The root
    // FrameLayout sits at index 0, the inner LinearLayout at 1 and the TextView at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PriceGridItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved; slot 0 is used for the observed isSelected flag.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.rlGridItem.setTag(null);
    this.tvGridItem.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass writes every view even before a model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing is enough here. Bit 2 alone satisfies both masks 0x7 and 0x6
      // in executeBindings, so every view is rewritten.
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
    // Only itemModel is accepted; any other id returns false so the caller can try another
    // binding.
    if (BR.itemModel == variableId) {
      setItemModel((NewFinancePricePop.PricePopItemObservableModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemModel(@Nullable NewFinancePricePop.PricePopItemObservableModel ItemModel) {
    this.mItemModel = ItemModel;
    synchronized(this) {
      // Bit 1 falls inside both the 0x7 and 0x6 masks, so a new model refreshes background, colour
      // and text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.itemModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemModelIsSelected((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemModelIsSelected(ObservableBoolean ItemModelIsSelected, int fieldId) {
    // Only a whole-object notification marks bit 0. ObservableBoolean.set reports its change that
    // way, so a selection toggle ends here, and returning true lets the base class schedule a
    // rebind.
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
      // The flags are copied and cleared in one locked step. Changes that arrive during this pass
      // set fresh bits and trigger another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemModelPriceName = null;
    Tag itemModelPrice = null;
    NewFinancePricePop.PricePopItemObservableModel itemModel = mItemModel;
    ObservableBoolean itemModelIsSelected = null;
    boolean itemModelIsSelectedGet = false;
    Drawable itemModelBackground = null;
    int itemModelTextColor = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        // The price name is read only when the model was replaced or everything was invalidated
        // (mask 0x6). A bare selection toggle (bit 0) skips this and leaves the text unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
          if (itemModel != null) {
            // read itemModel.Price
            itemModelPrice = itemModel.mPrice;
          }

          if (itemModelPrice != null) {
            // read itemModel.Price.Name
            itemModelPriceName = itemModelPrice.mName;
          }
        }
        if (itemModel != null) {
          // read itemModel.isSelected
          itemModelIsSelected = itemModel.mIsSelected;
        }
        // Registers slot 0 with the current flag, or with null when there is no model. This moves
        // observation to the new ObservableBoolean and drops the old one, so a replaced model's
        // toggles no longer reach this cell.
        updateRegistration(0, itemModelIsSelected);

        if (itemModelIsSelected != null) {
          // read itemModel.isSelected.get()
          itemModelIsSelectedGet = itemModelIsSelected.get();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(itemModelIsSelectedGet) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }

      // Example: isSelected true gives price_corner_button_selected and colour rgb_009b3f. A false
      // flag, a null flag or a null model all give price_corner_button_normal and common_black.
      itemModelBackground = AppCompatResources.getDrawable(mboundView0.getContext(),
          itemModelIsSelectedGet ? R.drawable.price_corner_button_selected : R.drawable.price_corner_button_normal);
      itemModelTextColor = getColorFromResource(tvGridItem,
          itemModelIsSelectedGet ? R.color.rgb_009b3f : R.color.common_black);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, itemModelBackground);
      this.tvGridItem.setTextColor(itemModelTextColor);
    }
    // Text is written only under mask 0x6, matching the read above. With a null model or null
    // price the name stays null and the text is cleared.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.tvGridItem, itemModelPriceName);
    }
  }
}
