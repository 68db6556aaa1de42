/*
 * Abstract binding base for a dialog layout with a close icon, a ClearEditText phone input,
 * cancel, hint, submit and title text views, and two bindable values, a phone number and a click
 * listener. A subclass passes the views it found in the inflated layout to the constructor and
 * keeps the bindable fields in step with the views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.framework.core.views.ClearEditText;

public abstract class DialogSellClueBinding extends ViewDataBinding {

	public final ImageView closeIcon;

	public final ClearEditText phoneInput;

	public final TextView cancelButton;

	public final TextView hintText;

	public final TextView submitButton;

	public final TextView titleText;

	/**
	 * The subclass shows this value in the hint text and makes that view invisible when the value
	 * is empty or null.
	 */
	@Bindable
	protected String phoneNumber;

	/**
	 * In the subclass, one listener serves both the close icon and the cancel button; null makes
	 * those clicks do nothing.
	 */
	@Bindable
	protected View.OnClickListener clickListener;

	/**
	 * Stores the views in the order given; the subclass passes them from fixed slots of its mapped
	 * bindings array.
	 */
	protected DialogSellClueBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ImageView closeIcon,
			ClearEditText phoneInput, TextView cancelButton, TextView hintText,
			TextView submitButton, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeIcon = closeIcon;
		this.phoneInput = phoneInput;
		this.cancelButton = cancelButton;
		this.hintText = hintText;
		this.submitButton = submitButton;
		this.titleText = titleText;
	}

}
