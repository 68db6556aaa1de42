/*
 * Declares the binding contract for a layout holding two buttons, a URL input and an included
 * title layout, with a single bindable click listener. The concrete subclass fills the final view
 * references and routes clicks from both buttons to that listener.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.ClearEditText;

public abstract class ActivityVrInteriorDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  @NonNull
  public final ClearEditText urlEditText;

  /**
   * One listener serves both buttons; the subclass reads it when a click arrives, not when views
   * are bound.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityVrInteriorDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, MineTitleLayoutBinding titleLayout,
      ClearEditText urlEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleLayout = titleLayout;
    // Marks titleLayout as contained in this binding, so the child's rebind requests go through
    // this parent instead of being scheduled on their own.
    setContainedBinding(this.titleLayout);
    this.urlEditText = urlEditText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
