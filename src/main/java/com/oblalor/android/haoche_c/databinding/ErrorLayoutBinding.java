/*
 * Abstract binding base for an error or empty-state layout. It exposes an icon, a retry text view,
 * an empty-message text view and the root LinearLayout as public fields. It also holds one
 * bindable click listener, whose setter the subclass implements.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorLayoutBinding extends ViewDataBinding {

	public final ImageView errorIcon;

	public final LinearLayout rootLayout;

	public final TextView retryButton;

	public final TextView emptyText;

	@Bindable
	protected View.OnClickListener clickListener;

	protected ErrorLayoutBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView errorIcon, LinearLayout rootLayout,
			TextView retryButton, TextView emptyText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.errorIcon = errorIcon;
		this.rootLayout = rootLayout;
		this.retryButton = retryButton;
		this.emptyText = emptyText;
	}

	public abstract void setClickListener(View.OnClickListener clickListener);

}
