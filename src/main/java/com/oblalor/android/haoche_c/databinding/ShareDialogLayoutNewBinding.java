/*
 * Defines the share dialog's view handles, three share icons and a middle baseline view, plus one
 * bindable click listener that a subclass routes icon clicks to. The static bind methods attach a
 * binding to an already inflated share_dialog_layout_new view, and the one-argument form uses the
 * library's default component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.oblalor.android.haoche_c.R;

public abstract class ShareDialogLayoutNewBinding extends ViewDataBinding {

	@NonNull
	public final ImageView firstShareIcon;

	@NonNull
	public final ImageView secondShareIcon;

	@NonNull
	public final ImageView thirdShareIcon;

	@Bindable
	protected View.OnClickListener clickListener;

	@NonNull
	public final View middleBaseline;

	protected ShareDialogLayoutNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View middleBaseline, ImageView firstShareIcon, ImageView secondShareIcon, ImageView thirdShareIcon) {
		super(bindingComponent, root, localFieldCount);
		this.middleBaseline = middleBaseline;
		this.firstShareIcon = firstShareIcon;
		this.secondShareIcon = secondShareIcon;
		this.thirdShareIcon = thirdShareIcon;
	}

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

	public static ShareDialogLayoutNewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ShareDialogLayoutNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// The lookup result is cast to this type, so the view must come from
		// share_dialog_layout_new; the component may be null.
		return (ShareDialogLayoutNewBinding) bind(bindingComponent, view, R.layout.share_dialog_layout_new);
	}

}
