/*
 * Binds the playback fragment layout. Its root is a SlideFrameLayout holding a video player view,
 * a loading image, a danmaku view and two included layouts, a control panel and a title bar. The
 * constructor maps six slots into the superclass and schedules a first bind. Dirty state lives in
 * one long: 0x1 marks a change in the control binding, 0x2 a change in the title binding, and 0x8
 * a full invalidation, as the flag mapping at the end records. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both included bindings, control first.
 */
package com.cylavik.liveroom.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.BR;
import com.cylavik.liveroom.R;

public class FragmentPlaybackLayoutBindingImpl extends FragmentPlaybackLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Both includes sit under the root (index 0) and land in slots 4 and 5. The arrays of names,
    // slot indices and layout ids must keep the same length and order.
    sIncludes.setIncludes(0, new String[] {"fragment_playback_control_layout", "layout_playback_title"},
        new int[] {4, 5},
        new int[] {R.layout.fragment_playback_control_layout, R.layout.layout_playback_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 1);
    sViewsWithIds.put(R.id.loading_image, 2);
    sViewsWithIds.put(R.id.danmaku_view, 3);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentPlaybackLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentPlaybackLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields, one per include. onFieldChange uses the same ids: 0 for controlLayout and
    // 1 for titleBar. The arguments follow the superclass parameter order rather than slot order,
    // so the root in slot 0 comes last, as slideFrame.
    super(bindingComponent, root, 2
        , (FragmentPlaybackControlLayoutBinding) bindings[4]
        , (master.flame.danmaku.ui.widget.DanmakuView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (LayoutPlaybackTitleBinding) bindings[5]
        , (com.example.videoplayer.view.LiveVideoPlayerView) bindings[1]
        , (com.cylavik.liveroom.view.SlideFrameLayout) bindings[0]);
    // The root is slideFrame itself, so its tag is cleared through that field rather than a
    // separate root field.
    this.slideFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is bit 3, the invalidation bit, which leaves bits 0 to 2 for the two includes and the
      // listener.
      mDirtyFlags = 0x8L;
    }
    controlLayout.invalidateAll();
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (controlLayout.hasPendingBindings()) {
      return true;
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.clickListener is accepted. Any other id returns false, so the caller can tell the
    // value was not applied.
    if (BR.clickListener == variableId) {
      setClickListener((View.OnClickListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both included bindings receive the same owner, so anything they observe follows the same
    // lifecycle as this binding.
    controlLayout.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeControlLayout((FragmentPlaybackControlLayoutBinding) object, fieldId);
      case 1:
        return onChangeTitleBar((LayoutPlaybackTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeControlLayout(FragmentPlaybackControlLayoutBinding ControlLayout, int fieldId) {
    // Only a whole-binding change counts. For example, the control binding reporting BR._all turns
    // flags 0x0 into 0x1, and hasPendingBindings then returns true.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleBar(LayoutPlaybackTitleBinding TitleBar, int fieldId) {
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
    synchronized (this) {
      // Flags are cleared under the lock before the included bindings run, so bits set by a change
      // during their run carry over to the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(controlLayout);
    executeBindingsOn(titleBar);
  }
  /* flag mapping
      flag 0 (0x1L): controlLayout
      flag 1 (0x2L): titleBar
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
  flag mapping end*/
}
