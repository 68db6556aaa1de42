/*
 * Binds a card section made of a module title, a divider and a list, driven by a page card model,
 * a flag and an observable switch. Each input sets one bit in mDirtyFlags and requests a rebind:
 * 0x4 model, 0x8 flag, 0x2 switch, 0x1 title binding, 0x10 full invalidation. executeBindings
 * clears the mask and derives the root visibility, divider visibility and the list's top and
 * bottom margins from whichever inputs changed. It applies only those values. The switch is
 * observed, so a change to its value takes the same path as calling its setter.
 */
package com.cylavik.mine.databinding;

import android.content.res.Resources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.network.model.owner.PageCardModel;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.mine.BR;
import com.cylavik.mine.R;

public class FragmentCommonUseBindingImpl extends FragmentCommonUseBinding  {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: the root at 0, the list at 1, the divider at 2 and the title layout included at
    // 3. No views are found by id, so sViewsWithIds is null.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"layout_owner_module_title"}, new int[]{3}, new int[]{R.layout.layout_owner_module_title});
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final View divider;

  // variables
  private long mDirtyFlags = -1L;

  public FragmentCommonUseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentCommonUseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2: id 0 is the title binding and id 1 the observable switch, matching
    // onFieldChange.
    super(bindingComponent, root, 2, (LayoutOwnerModuleTitleBinding) bindings[3],
        (RecyclerView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.divider = (View) bindings[2];
    this.divider.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.pageCardModel == variableId) {
      setPageCardModel((PageCardModel) variable);
    } else if (BR.flagEnabled == variableId) {
      // flagEnabled is boxed, so null is accepted here and later read as false by safeUnbox.
      setFlagEnabled((Boolean) variable);
    } else if (BR.switchField == variableId) {
      setSwitchField((ObservableField<Boolean>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageCardModel(@Nullable PageCardModel pageCardModel) {

    this.mPageCardModel = pageCardModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.pageCardModel);
    super.requestRebind();
  }

  @Override
  public void setFlagEnabled(@Nullable Boolean flagEnabled) {

    this.mFlagEnabled = flagEnabled;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.flagEnabled);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setSwitchField(@Nullable ObservableField<Boolean> switchField) {
    // Moves observation to the new field, or drops it for null, before storing it. From then on
    // only changes to the current switch reach onChangeSwitchField.
    updateRegistration(1, switchField);
    this.mSwitchField = switchField;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.switchField);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleLayout((LayoutOwnerModuleTitleBinding) object, fieldId);
      case 1:
        return onChangeSwitchField((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(LayoutOwnerModuleTitleBinding TitleLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSwitchField(ObservableField<Boolean> SwitchField, int fieldId) {
    // A change to the observed value arrives as BR._all and marks the switch dirty, the same as a
    // new setter call.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PageCardModel pageCardModel = mPageCardModel;
    Boolean flagEnabled = mFlagEnabled;
    ObservableField<Boolean> switchField = mSwitchField;

    // 0x1c covers model, flag and full invalidation. The head check is redone for any of these
    // because the top margin depends on it.
    long headDirty = dirtyFlags & 0x1cL;
    // pageCardModel.head == null
    boolean headIsNull;
    int rootVisibility;
    if (headDirty != 0) {
      headIsNull = (pageCardModel != null ? pageCardModel.head : null) == null;
      if (headDirty != 0) {
        if (headIsNull) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      // Root visibility depends only on the model, so it is recomputed on 0x14. It is GONE when
      // the option list is empty and VISIBLE otherwise.
      long optionListDirty = dirtyFlags & 0x14L;
      if (optionListDirty != 0) {
        boolean utilsIsListEmptyPageCardModelOptionList = Utils.isListEmpty(pageCardModel != null ? pageCardModel.optionList : null);
        if (optionListDirty != 0) {
          if (utilsIsListEmptyPageCardModelOptionList) {
            dirtyFlags |= 0x400L;
          } else {
            dirtyFlags |= 0x200L;
          }
        }
        rootVisibility = utilsIsListEmptyPageCardModelOptionList ? View.GONE : View.VISIBLE;
      } else {
        rootVisibility = 0;
      }
    } else {
      rootVisibility = 0;
      headIsNull = false;
    }

    long switchDirty = dirtyFlags & 0x1aL;
    boolean switchFieldGet;
    int dividerVisibility;
    if (switchDirty != 0) {
      // safeUnbox turns a missing field or a null value into false, so the divider shows and the
      // switch-off margins apply.
      switchFieldGet = safeUnbox(switchField != null ? switchField.get() : null);
      if (switchDirty != 0) {
        if (switchFieldGet) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (switchFieldGet) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      // The divider is hidden while the switch is on and shown when it is off. It is recomputed
      // only on switch or full changes (0x12).
      if ((dirtyFlags & 0x12L) != 0) {
        dividerVisibility = switchFieldGet ? View.GONE : View.VISIBLE;
      } else {
        dividerVisibility = 0;
      }
    } else {
      switchFieldGet = false;
      dividerVisibility = 0;
    }

    // margins depend on flagEnabled when there is no head or the switch is off
    int noHeadTopMargin;
    int bottomMargin;
    // Bit 0x10000 (head null) and bit 0x80 (switch off) are the two cases whose margins depend on
    // the flag.
    if ((dirtyFlags & 0x10080L) != 0) {
      boolean flagEnabledValue = safeUnbox(flagEnabled);
      if ((dirtyFlags & 0x10000L) != 0) {
        dirtyFlags |= flagEnabledValue ? 0x40L : 0x20L;
      }
      if ((dirtyFlags & 0x80L) != 0) {
        dirtyFlags |= flagEnabledValue ? 0x1000L : 0x800L;
      }
      // Top margin when there is no head: ds40 when the flag is on, ds44 when it is off or null.
      noHeadTopMargin = (dirtyFlags & 0x10000L) != 0
          ? (int) (flagEnabledValue ? recyclerView.getResources().getDimension(R.dimen.ds40)
          : recyclerView.getResources().getDimension(R.dimen.ds44)) : 0;
      if ((dirtyFlags & 0x80L) != 0) {
        Resources resources;
        int dimenId;
        // Bottom margin when the switch is off: ds40 when the flag is on, ds52 otherwise.
        if (flagEnabledValue) {
          resources = recyclerView.getResources();
          dimenId = R.dimen.ds40;
        } else {
          resources = recyclerView.getResources();
          dimenId = R.dimen.ds52;
        }
        bottomMargin = (int) resources.getDimension(dimenId);
      } else {
        bottomMargin = 0;
      }
    } else {
      bottomMargin = 0;
      noHeadTopMargin = 0;
    }

    // When the switch is on, the bottom margin is replaced with ds0; when it is off, the value
    // chosen above stands.
    long bottomMarginDirty = 0x1aL & dirtyFlags;
    if (bottomMarginDirty != 0) {
      if (switchFieldGet) {
        bottomMargin = (int) recyclerView.getResources().getDimension(R.dimen.ds0);
      }
    } else {
      bottomMargin = 0;
    }
    long topMarginDirty = 0x1cL & dirtyFlags;
    // With a head present the top margin is ds0; without one it is the flag-dependent value.
    int topMargin = topMarginDirty != 0 ? headIsNull ? noHeadTopMargin : (int) recyclerView.getResources().getDimension(R.dimen.ds0) : 0;

    // Root visibility is pushed only when the model or full bit is set, so the default 0 is never
    // applied by itself.
    if ((0x14L & dirtyFlags) != 0) {

      this.mboundView0.setVisibility(rootVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      this.divider.setVisibility(dividerVisibility);
    }
    // Example: with a null head and the switch off, setFlagEnabled(true) sets only 0x8. The root
    // check (0x14) and the divider check (0x12) fail, so those views stay as they are. The head
    // and switch paths set 0x10000 and 0x80, which gives a top margin of ds40 and a bottom margin
    // of ds40.
    if (topMarginDirty != 0) {

      MarginBindingAdapter.setMarginTop(recyclerView, topMargin);
    }
    if (bottomMarginDirty != 0) {

      MarginBindingAdapter.setMarginBottom(recyclerView, bottomMargin);
    }
    ViewDataBinding.executeBindingsOn(titleLayout);
  }

}
