/*
 * Abstract binding that exposes a list view and an included title-bar binding for a screen layout.
 * It declares one bindable click listener whose setter subclasses implement.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, MineTitleLayoutBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.titleLayout = titleLayout;
    // Routes rebind requests from the included title binding to this parent binding.
    setContainedBinding(this.titleLayout);
  }

  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
