/*
 * Shows a BrowseCarModel's promote tag and major-event tag in five views: the FrameLayout
 * mboundView0, the promote icon mboundView1, the promote text mboundView2, the plain view
 * mboundView3 and the major-event icon mboundView4. setModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits, and
 * does work only when bit 0x1 (model set) or 0x2 (full invalidation) was pending. Inside
 * executeBindings further bits are ORed in to mark which branch holds, and those markers decide
 * which tag fields are read. mDirtyFlags is always read and written under the instance lock.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.history.BR;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.TextViewBindingAdapter;

public class BrowseBottomItemCarBannerBindingImpl extends BrowseBottomItemCarBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView1;

  @NonNull
  private final android.widget.TextView mboundView2;

  @NonNull
  private final android.view.View mboundView3;

  @NonNull
  private final com.facebook.drawee.view.SimpleDraweeView mboundView4;

  /**
   * Begins with every bit set, but the constructor's invalidateAll immediately replaces it with
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public BrowseBottomItemCarBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects 5 views; with no ids or includes, each one is found by its tag in the
      // layout.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BrowseBottomItemCarBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      );
      this.mboundView0 = (android.widget.FrameLayout) bindings[0];
      // Tags are cleared once the views are mapped, since they were only needed to find them.
      this.mboundView0.setTag(null);
      this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
      this.mboundView1.setTag(null);
      this.mboundView2 = (android.widget.TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (android.view.View) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
      this.mboundView4.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
              // Assignment, not OR: a pending 0x1 is replaced, and 0x2 alone leads to the same
              // full rebind.
              mDirtyFlags = 0x2L;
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
      // Only the model variable is recognised; any other id returns false, so the caller knows the
      // value was not applied.
      if (BR.model == variableId) {
          setModel((com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel) variable);
      }
      else {
          variableSet = false;
      }
          return variableSet;
  }

  public void setModel(@Nullable com.torsavex.cylavik.bls.api.BrowseService.BrowseCarModel Model) {
      this.model = Model;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.model);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The layout observes no fields, so a change notification never leads to a rebind.
      switch (localFieldId) {
          case 0 :
              return false;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          // Because the copy and the clear happen together under the lock, a setModel that arrives
          // while views are updating leaves its bit for the next pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
      BrowseService.BrowseCarModel model = this.model;
      boolean modelNotNull;
      BrowseService.MajorEventTag modelMajorEventTag;
      BrowseService.PromoteTag modelPromoteTag;
      boolean hasMajorEventTag;
      boolean hasPromoteTag;

      // bits 0x1/0x2 mark a model change or a full rebind; the higher bits select which values to read
      if ((dirtyFlags & 0x3L) != 0) {
          modelNotNull = model != null;
          if ((dirtyFlags & 0x3L) != 0) {
              if (modelNotNull) {
                  dirtyFlags |= 0x20000L;
                  dirtyFlags |= 0x80000L;
              } else {
                  dirtyFlags |= 0x10000L;
                  dirtyFlags |= 0x40000L;
              }
          }
          if (model != null) {
              modelMajorEventTag = model.majorEventTag;
              modelPromoteTag = model.promoteTag;
          } else {
              modelPromoteTag = null;
              modelMajorEventTag = null;
          }
          // A null model leaves both tags null, so both flags are false and every view below is
          // hidden.
          hasMajorEventTag = modelMajorEventTag != null;
          hasPromoteTag = modelPromoteTag != null;
          if ((dirtyFlags & 0x3L) != 0) {
              if (hasMajorEventTag) {
                  dirtyFlags |= 0x8L;
              } else {
                  dirtyFlags |= 0x4L;
              }
          }
          if ((dirtyFlags & 0x3L) != 0) {
              // 0x20 and 0x200 are set only when a promote tag exists, and they gate reading its
              // text and icon below.
              if (hasPromoteTag) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x200L;
              } else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x100L;
              }
          }
      } else {
          modelNotNull = false;
          hasMajorEventTag = false;
          hasPromoteTag = false;
          modelPromoteTag = null;
          modelMajorEventTag = null;
      }

      String modelPromoteTagIcon;
      boolean hasPromoteTagIcon;
      // Without a promote tag the icon is never read and stays null.
      if ((dirtyFlags & 0x200L) != 0) {
          if (modelPromoteTag != null) {
              modelPromoteTagIcon = modelPromoteTag.icon;
          } else {
              modelPromoteTagIcon = null;
          }
          hasPromoteTagIcon = !TextUtils.isEmpty(modelPromoteTagIcon);
      } else {
          hasPromoteTagIcon = false;
          modelPromoteTagIcon = null;
      }

      String modelPromoteTagText;
      boolean hasPromoteTagText;
      if ((dirtyFlags & 0x20L) != 0) {
          if (modelPromoteTag != null) {
              modelPromoteTagText = modelPromoteTag.text;
          } else {
              modelPromoteTagText = null;
          }
          hasPromoteTagText = !TextUtils.isEmpty(modelPromoteTagText);
      } else {
          hasPromoteTagText = false;
          modelPromoteTagText = null;
      }

      String modelMajorEventTagLeftIcon;
      boolean hasMajorEventTagLeftIcon;
      // 0x8 is set only when a major-event tag exists; otherwise its left icon is treated as
      // absent.
      if ((dirtyFlags & 0x8L) != 0) {
          if (modelMajorEventTag != null) {
              modelMajorEventTagLeftIcon = modelMajorEventTag.leftIcon;
          } else {
              modelMajorEventTagLeftIcon = null;
          }
          hasMajorEventTagLeftIcon = !TextUtils.isEmpty(modelMajorEventTagLeftIcon);
      } else {
          hasMajorEventTagLeftIcon = false;
          modelMajorEventTagLeftIcon = null;
      }

      boolean showPromoteTag;
      boolean showMajorEventTag;
      if ((dirtyFlags & 0x3L) != 0) {
          showPromoteTag = modelNotNull && hasPromoteTag;
          showMajorEventTag = modelNotNull && hasMajorEventTag;
          if ((dirtyFlags & 0x3L) != 0) {
              if (showPromoteTag) {
                  dirtyFlags |= 0x800L;
                  dirtyFlags |= 0x2000L;
              } else {
                  dirtyFlags |= 0x400L;
                  dirtyFlags |= 0x1000L;
              }
          }
          if ((dirtyFlags & 0x3L) != 0) {
              if (showMajorEventTag) {
                  dirtyFlags |= 0x800000L;
              } else {
                  dirtyFlags |= 0x400000L;
              }
          }
      } else {
          showMajorEventTag = false;
          showPromoteTag = false;
      }

      int majorEventTagVisibility;
      int promoteTagTextVisibility;
      int promoteTagIconVisibility;
      if ((dirtyFlags & 0x3L) != 0) {
          // These resets repeat the earlier gating; with hasMajorEventTag false, the left icon is
          // already absent.
          if (!hasMajorEventTag) {
              hasMajorEventTagLeftIcon = false;
          }
          if (!hasPromoteTag) {
              hasPromoteTagText = false;
          }
          if (!hasPromoteTag) {
              hasPromoteTagIcon = false;
          }
          if ((dirtyFlags & 0x3L) != 0) {
              dirtyFlags |= hasMajorEventTagLeftIcon ? 0x8000L : 0x4000L;
          }
          if ((dirtyFlags & 0x3L) != 0) {
              dirtyFlags |= hasPromoteTagText ? 0x80L : 0x40L;
          }
          if ((dirtyFlags & 0x3L) != 0) {
              dirtyFlags |= hasPromoteTagIcon ? 0x200000L : 0x100000L;
          }
          // Example: a majorEventTag whose leftIcon is "" gives GONE; a promote tag with text "x"
          // and icon "" shows the text and hides the icon.
          majorEventTagVisibility = hasMajorEventTagLeftIcon ? View.VISIBLE : View.GONE;
          promoteTagTextVisibility = hasPromoteTagText ? View.VISIBLE : View.GONE;
          promoteTagIconVisibility = hasPromoteTagIcon ? View.VISIBLE : View.GONE;
      } else {
          majorEventTagVisibility = 0;
          promoteTagTextVisibility = 0;
          promoteTagIconVisibility = 0;
      }

      // When showPromoteTag holds, these reads give the same values read earlier, since both come
      // from the same tag object.
      if ((dirtyFlags & 0x800L) != 0 && modelPromoteTag != null) {
          modelPromoteTagIcon = modelPromoteTag.icon;
      }
      if ((dirtyFlags & 0x2000L) != 0 && modelPromoteTag != null) {
          modelPromoteTagText = modelPromoteTag.text;
      }
      if ((dirtyFlags & 0x800000L) != 0 && modelMajorEventTag != null) {
          modelMajorEventTagLeftIcon = modelMajorEventTag.leftIcon;
      }

      String promoteTagIconUrl;
      String promoteTagText;
      String majorEventTagLeftIconUrl;
      if ((dirtyFlags & 0x3L) != 0) {
          // A hidden tag passes "" rather than null to the image loaders and the text setter.
          promoteTagIconUrl = showPromoteTag ? modelPromoteTagIcon : "";
          promoteTagText = showPromoteTag ? modelPromoteTagText : "";
          majorEventTagLeftIconUrl = showMajorEventTag ? modelMajorEventTagLeftIcon : "";
      } else {
          // These nulls never reach a view, because the views are only written when 0x3 is set.
          promoteTagIconUrl = null;
          promoteTagText = null;
          majorEventTagLeftIconUrl = null;
      }
      if ((dirtyFlags & 0x3L) != 0) {
          // mboundView0, mboundView3 and mboundView4 all follow the major-event left icon, so a
          // model without that icon hides them even when a promote tag is present. mboundView1 and
          // mboundView2 follow only their own promote-tag values.
          this.mboundView0.setVisibility(majorEventTagVisibility);
          this.mboundView1.setVisibility(promoteTagIconVisibility);
          DraweeViewBindingAdapter.loadImage(this.mboundView1, promoteTagIconUrl, 0, null, null);
          this.mboundView2.setVisibility(promoteTagTextVisibility);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, promoteTagText);
          this.mboundView3.setVisibility(majorEventTagVisibility);
          this.mboundView4.setVisibility(majorEventTagVisibility);
          // Uses the same loader as the promote icon, with different arguments for the left icon.
          DraweeViewBindingAdapter.loadImage(this.mboundView4, majorEventTagLeftIconUrl, 2, "small@list", null);
      }
  }
}
