/*
 * Holds two item bindings for video-record entries, a first and a second. Each is registered as
 * contained by this binding, so a child's rebind request is routed through this parent.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;

public abstract class LayoutLiveFinishVideoRecordBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final ItemVideoRecordLayoutBinding videoRecordFirst;

  @androidx.annotation.NonNull
  public final ItemVideoRecordLayoutBinding videoRecordSecond;

  protected LayoutLiveFinishVideoRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemVideoRecordLayoutBinding videoRecordFirst,
      ItemVideoRecordLayoutBinding videoRecordSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoRecordFirst = videoRecordFirst;
    setContainedBinding(this.videoRecordFirst);
    this.videoRecordSecond = videoRecordSecond;
    setContainedBinding(this.videoRecordSecond);
  }
}
