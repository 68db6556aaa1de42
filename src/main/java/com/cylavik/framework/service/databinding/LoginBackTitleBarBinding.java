/*
 * Abstract data-binding class for a title bar with a back button. It holds the ImageButton passed
 * in by the subclass constructor and a bindable click listener, which the implementing class
 * stores and wires to the button.
 */
package com.cylavik.framework.service.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;

public abstract class LoginBackTitleBarBinding extends ViewDataBinding {
	  @Bindable
	  protected View.OnClickListener clickListener;
	  @NonNull
	  public final ImageButton backButton;

	  protected LoginBackTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
	    , ImageButton backButton
	  ) {
	    super(_bindingComponent, _root, _localFieldCount);
	    this.backButton = backButton;
	  }

	  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

	}
