/*
 * Fills one rank list row from a position string and a car rank entry. The position goes into one
 * text view, with a color chosen by its value, and the entry's description and rank value go into
 * two others. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings then updates only the views tied to the bits that are set. Bits above 0x4 are
 * scratch flags that last for one pass only.
 */
package com.torsavex.cylavik.bl.wares.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.cylavik.bl.wares.search.BR;
import com.torsavex.cylavik.bl.wares.search.R;
import com.torsavex.cylavik.bls.api.SearchService;

public class RankListItemBindingImpl extends RankListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array: item_ll to 4 and line to 5. Slots 0 to
    // 3 hold the root and the three text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_ll, 4);
    sViewsWithIds.put(R.id.line, 5);
  }
  @NonNull
  private final LinearLayout rootLl;
  @NonNull
  private final TextView posTv;
  @NonNull
  private final TextView descTv;
  @NonNull
  private final TextView rankValueTv;

  public RankListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover indices 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RankListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (View) bindings[5]
        );
    this.rootLl = (LinearLayout) bindings[0];
    this.rootLl.setTag(null);
    this.posTv = (TextView) bindings[1];
    this.posTv.setTag(null);
    this.descTv = (TextView) bindings[2];
    this.descTv.setTag(null);
    this.rankValueTv = (TextView) bindings[3];
    this.rankValueTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view, even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them. 0x4 alone makes every block in
        // executeBindings run, because both test masks, 0x5 and 0x6, include it.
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
    // Any id other than pos or carRankModel returns false and changes nothing. A value of the
    // wrong type throws on the cast.
    if (BR.pos == variableId) {
      setPos((String) variable);
    }
    else if (BR.carRankModel == variableId) {
      setCarRankModel((SearchService.SearchRankModel.CarRankModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPos(@Nullable String Pos) {
    this.pos = Pos;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.pos);
    super.requestRebind();
  }
  public void setCarRankModel(@Nullable SearchService.SearchRankModel.CarRankModel CarRankModel) {
    this.carRankModel = CarRankModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.carRankModel);
    super.requestRebind();
  }

  /**
   * Always false, because no observable fields are tracked; this matches the local field count of
   * 0 passed to the super constructor.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the pending flags in one locked step. A setter called during this pass
    // then sets a fresh bit for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String pos = this.pos;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxCarRankModelDesc = null;
    java.lang.String androidXDatabindingViewDataBindingSafeUnboxCarRankModelRankValue = null;
    boolean androidXDatabindingViewDataBindingCompareStringPos3 = false;
    boolean androidXDatabindingViewDataBindingCompareStringPos1 = false;
    boolean androidXDatabindingViewDataBindingCompareStringPos2 = false;
    int posAndroidXDatabindingViewDataBindingCompareStringPos1Int32DynamicUtilGetColorFromResourceRootGetContextColor_FF4D18Color_black_light2 = 0;
    com.torsavex.cylavik.bls.api.SearchService.SearchRankModel.CarRankModel carRankModel = this.carRankModel;

    // Runs when pos changed or a full rebind is pending. A null pos leaves every comparison false.
    if ((dirtyFlags & 0x5L) != 0) {



        if (pos != null) {
            // read pos.equals("3")
            androidXDatabindingViewDataBindingCompareStringPos3 = pos.equals("3");
        }
        if((dirtyFlags & 0x5L) != 0) {
            // Records the result as scratch bit 0x10 (pos is "3") or 0x8 (it is not), so the "1"
            // test below runs only when "3" did not match.
            if(androidXDatabindingViewDataBindingCompareStringPos3) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if(carRankModel != null) {
            // read carRankModel.desc
            androidXDatabindingViewDataBindingSafeUnboxCarRankModelDesc = carRankModel.desc;
            // read carRankModel.rankValue
            androidXDatabindingViewDataBindingSafeUnboxCarRankModelRankValue = carRankModel.rankValue;
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        if (pos != null) {
            // read pos.equals("1")
            androidXDatabindingViewDataBindingCompareStringPos1 = pos.equals("1");
        }
    }
    // Folds the two tests into the "1" variable. Bit 0x100 or 0x80 then decides whether the "2"
    // test is still needed.
    if ((dirtyFlags & 0x5L) != 0) {

            // read (pos.equals("3")) || (pos.equals("1"))
            androidXDatabindingViewDataBindingCompareStringPos1 = androidXDatabindingViewDataBindingCompareStringPos3 || androidXDatabindingViewDataBindingCompareStringPos1;
        if((dirtyFlags & 0x5L) != 0) {
            if(androidXDatabindingViewDataBindingCompareStringPos1) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x80L) != 0) {

        if (pos != null) {
            // read pos.equals("2")
            androidXDatabindingViewDataBindingCompareStringPos2 = pos.equals("2");
        }
    }
    // After this block, the "2" variable is true when pos is "1", "2" or "3". Example: pos "2"
    // fails "3" (sets 0x8), fails "1" (sets 0x80) and passes "2", so color_FF4D18 is used. Pos "4"
    // or null fails all three and gets common_black_light2.
    if ((dirtyFlags & 0x5L) != 0) {

            if (androidXDatabindingViewDataBindingCompareStringPos1) {
                androidXDatabindingViewDataBindingCompareStringPos2 = true;
            }
        if ((dirtyFlags & 0x5L) != 0) {
            if(androidXDatabindingViewDataBindingCompareStringPos2) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // positions "1" to "3" are highlighted
        posAndroidXDatabindingViewDataBindingCompareStringPos1Int32DynamicUtilGetColorFromResourceRootGetContextColor_FF4D18Color_black_light2 = ((androidXDatabindingViewDataBindingCompareStringPos2) ? (getColorFromResource(posTv, R.color.color_FF4D18)) : (getColorFromResource(posTv, R.color.common_black_light2)));
    }

    // Text and color are written together. A change to only the car entry (flags 0x2) leaves the
    // position view untouched.
    if ((dirtyFlags & 0x5L) != 0) {

        TextViewBindingAdapter.setText(this.posTv, pos);
        this.posTv.setTextColor(posAndroidXDatabindingViewDataBindingCompareStringPos1Int32DynamicUtilGetColorFromResourceRootGetContextColor_FF4D18Color_black_light2);
    }
    // A null car entry leaves both strings null, and that null is still passed to both views.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.descTv, androidXDatabindingViewDataBindingSafeUnboxCarRankModelDesc);
        TextViewBindingAdapter.setText(this.rankValueTv, androidXDatabindingViewDataBindingSafeUnboxCarRankModelRankValue);
    }
  }
  // bit 0: pos, bit 1: carRankModel, bit 2: full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
