/*
 * Declares the binding contract for a layout with two buttons, a URL input and an included title
 * layout, exposing final view references and one bindable click listener. The subclass sets that
 * listener through setClickListener.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.ClearEditText;

public abstract class ActivityWebDebugBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final MineTitleLayoutBinding titleLayout;

  @NonNull
  public final ClearEditText urlEditText;

  /**
   * Shared by both buttons and read by the subclass when a click arrives.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityWebDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, MineTitleLayoutBinding titleLayout,
      ClearEditText urlEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleLayout = titleLayout;
    // Registers titleLayout as a child of this binding, so the child's rebind requests are routed
    // through this parent.
    setContainedBinding(this.titleLayout);
    this.urlEditText = urlEditText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
