/*
 * Fills a ranking card from one channel item. setModel stores the item and sets a dirty bit, and
 * the next executeBindings passes the head to the header binding and the first three sub-items to
 * the three sub-item bindings, then runs those children's own bindings. The setters, the child
 * change callbacks and executeBindings share a single long of dirty bits, guarded by this object's
 * lock; executeBindings snapshots it and clears it. The four child bindings are registered as
 * observed fields, so invalidation, pending-binding checks and the lifecycle owner all reach them
 * too.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.torsavex.cylavik.bl.customer.uc.BR;
import com.torsavex.cylavik.bl.customer.uc.R;

public class MineHotRankItemBindingImpl extends MineHotRankItemBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Five binding slots: slot 0 is the root, and the root includes the header layout into slot 1
    // and the sub-item layout into slots 2, 3 and 4. The constructor casts those slots in that
    // same order.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"mine_hot_header_item", "mine_hot_rank_subitem", "mine_hot_rank_subitem", "mine_hot_rank_subitem"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.mine_hot_header_item,
            R.layout.mine_hot_rank_subitem,
            R.layout.mine_hot_rank_subitem,
            R.layout.mine_hot_rank_subitem});
    // No extra views are looked up by id; every bound view comes from a tag or an include.
    sViewsWithIds = null;
  }
  /**
   * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in sub-item 0, the header, sub-item 1 and sub-item 2;
   * 0x10 marks a new model; 0x20 means rebind everything. Higher bits are set only on the local
   * copy inside executeBindings. The field starts as all ones until the constructor's
   * invalidateAll replaces it with 0x20.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MineHotRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated root and returns the five slots that sIncludes describes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private MineHotRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four locally observed fields, one per child binding, matching the ids handled in
    // onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.LinearLayout) bindings[0]
        , (com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) bindings[2]
        , (com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) bindings[3]
        , (com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) bindings[4]
        , (com.torsavex.cylavik.bl.customer.uc.databinding.MineHotHeaderItemBinding) bindings[1]
        );
    // The root has already been mapped, so its layout tag is dropped.
    this.llContent.setTag(null);
    // Registers each child so its changes reach onFieldChange and its lifecycle follows this
    // binding.
    setContainedBinding(this.mineHotRankSubitem0);
    setContainedBinding(this.mineHotRankSubitem1);
    setContainedBinding(this.mineHotRankSubitem2);
    setContainedBinding(this.mineHotRankTitle);
    // Tags the root so the binding can later be looked up from the view.
    setRootTag(root);
    // Schedules the first full bind; nothing from the model reaches the views until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing them. 0x20 falls inside the 0x30 mask, so the next
        // executeBindings recomputes every view.
        mDirtyFlags = 0x20L;
    }
    // Children are invalidated as well, so each one redraws its own views in the same pass.
    mineHotRankTitle.invalidateAll();
    mineHotRankSubitem0.invalidateAll();
    mineHotRankSubitem1.invalidateAll();
    mineHotRankSubitem2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own dirty bits are checked first under the lock; after that, any child
        // with pending work also counts.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mineHotRankTitle.hasPendingBindings()) {
        return true;
    }
    if (mineHotRankSubitem0.hasPendingBindings()) {
        return true;
    }
    if (mineHotRankSubitem1.hasPendingBindings()) {
        return true;
    }
    if (mineHotRankSubitem2.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the model variable is accepted; any other id returns false and changes nothing.
    if (BR.model == variableId) {
      // The cast throws ClassCastException if the value is not a ChannelItem; null passes through.
      setModel((com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelItem Model) {
    // Assigning the same item again still marks it dirty and rebinds.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Notifies observers of this binding's model property, then asks for a frame in which
    // executeBindings runs.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each child gets the same owner, so its observers follow the same lifecycle.
    mineHotRankTitle.setLifecycleOwner(lifecycleOwner);
    mineHotRankSubitem0.setLifecycleOwner(lifecycleOwner);
    mineHotRankSubitem1.setLifecycleOwner(lifecycleOwner);
    mineHotRankSubitem2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows the order of registration in the constructor: 0 is sub-item 0, 1 the
    // header, 2 sub-item 1 and 3 sub-item 2. Unknown ids report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMineHotRankSubitem0((com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) object, fieldId);
      case 1 :
        return onChangeMineHotRankTitle((com.torsavex.cylavik.bl.customer.uc.databinding.MineHotHeaderItemBinding) object, fieldId);
      case 2 :
        return onChangeMineHotRankSubitem1((com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) object, fieldId);
      case 3 :
        return onChangeMineHotRankSubitem2((com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMineHotRankSubitem0(com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding MineHotRankSubitem0, int fieldId) {
    // Only a whole-object change (BR._all) from the child is recorded; property-specific
    // notifications return false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMineHotRankTitle(com.torsavex.cylavik.bl.customer.uc.databinding.MineHotHeaderItemBinding MineHotRankTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMineHotRankSubitem1(com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding MineHotRankSubitem1, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMineHotRankSubitem2(com.torsavex.cylavik.bl.customer.uc.databinding.MineHotRankSubitemBinding MineHotRankSubitem2, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setModel that arrives during this
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean modelIsEmpty = null;
    int modelIsEmptyViewINVISIBLEViewVISIBLE = 0;
    int modelSubItemsSize = 0;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItem1 = null;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItem2 = null;
    boolean modelSubItemsSize1InModelSubItemsSizeInt10 = false;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo modelHead = null;
    java.util.List<com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem> modelSubItems = null;
    boolean modelSubItemsSize2InModelSubItemsSizeInt20 = false;
    boolean modelSubItemsSize1InModelSubItemsSizeInt11 = false;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItemsInt1 = null;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItemsInt2 = null;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItemsInt0 = null;
    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelSubItem modelSubItem0 = null;

    com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.ChannelItem model = mModel;

    // Everything below depends on the model, so it is recomputed only when 0x10 or 0x20 is set.
    if ((dirtyFlags & 0x30L) != 0) {



                if (model != null) {
                    // read model.head
                    modelHead = model.head;
                    // read model.subItems
                    modelSubItems = model.subItems;
                }


                // read model == null
                modelIsEmpty = (model) == (null);
            // Branch bits record which side of each conditional was taken: 0x200 for a null model,
            // 0x100 for a non-null one.
            if((dirtyFlags & 0x30L) != 0) {
                if(modelIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // A null model or null subItems leaves the size at 0, so all three slots below
                // come out null.
                if (modelSubItems != null) {
                    // read model.subItems.size()
                    modelSubItemsSize = modelSubItems.size();
                }
                // read model == null ? View.INVISIBLE : View.VISIBLE
                modelIsEmptyViewINVISIBLEViewVISIBLE = ((modelIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                // read model.subItems.size() >= 1
                modelSubItemsSize1InModelSubItemsSizeInt10 = ((modelSubItemsSize) >= (1));
                // read model.subItems.size() >= 3
                modelSubItemsSize2InModelSubItemsSizeInt20 = ((modelSubItemsSize) >= (3));
                // read model.subItems.size() >= 2
                modelSubItemsSize1InModelSubItemsSizeInt11 = ((modelSubItemsSize) >= (2));
            // 0x800 and 0x400 record size >= 2 as true or false. 0x80/0x40 and 0x2000/0x1000 do
            // the same for size >= 1 and size >= 3.
            if((dirtyFlags & 0x30L) != 0) {
                if(modelSubItemsSize1InModelSubItemsSizeInt11) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modelSubItemsSize1InModelSubItemsSizeInt10) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(modelSubItemsSize2InModelSubItemsSizeInt20) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
    }
    // Each get runs only when its size test passed, so the index always lies within the list.
    // Example: size 2 sets 0x80, 0x800 and 0x1000, so get(0) and get(1) are read and get(2) is
    // skipped.
    if ((dirtyFlags & 0x800L) != 0) {

                if (modelSubItems != null) {
                    // read model.subItems[1]
                    modelSubItemsInt1 = modelSubItems.get(1);
                }
    }
    if ((dirtyFlags & 0x2000L) != 0) {

                if (modelSubItems != null) {
                    // read model.subItems[2]
                    modelSubItemsInt2 = modelSubItems.get(2);
                }
    }
    if ((dirtyFlags & 0x80L) != 0) {

                if (modelSubItems != null) {
                    // read model.subItems[0]
                    modelSubItemsInt0 = modelSubItems.get(0);
                }
    }
    // Positions past the end of the list become null, which the sub-item binding turns into a
    // hidden row.
    if ((dirtyFlags & 0x30L) != 0) {

                // read model.subItems.size() >= 1 ? model.subItems[0] : null
                modelSubItem0 = ((modelSubItemsSize1InModelSubItemsSizeInt10) ? (modelSubItemsInt0) : (null));
                // read model.subItems.size() >= 2 ? model.subItems[1] : null
                modelSubItem1 = ((modelSubItemsSize1InModelSubItemsSizeInt11) ? (modelSubItemsInt1) : (null));
                // read model.subItems.size() >= 3 ? model.subItems[2] : null
                modelSubItem2 = ((modelSubItemsSize2InModelSubItemsSizeInt20) ? (modelSubItemsInt2) : (null));
    }

                // Results go into the views and children only when the model changed or a full
                // rebind was requested. The header receives model.head, which is null if the model
                // is null.
                if ((dirtyFlags & 0x30L) != 0) {

                            this.llContent.setVisibility(modelIsEmptyViewINVISIBLEViewVISIBLE);
                        this.mineHotRankSubitem0.setModel(modelSubItem0);
                        this.mineHotRankSubitem1.setModel(modelSubItem1);
                        this.mineHotRankSubitem2.setModel(modelSubItem2);
                        this.mineHotRankTitle.setHeadInfo(modelHead);
                }
        // Runs each child's pending bindings now, so the whole card is updated in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mineHotRankTitle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mineHotRankSubitem0);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mineHotRankSubitem1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(mineHotRankSubitem2);
  }
}
