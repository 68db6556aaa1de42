/*
 * Declares the public view handles for the city-search title layout and one bindable click
 * listener, and leaves it to a subclass to fill the handles from the inflated hierarchy and route
 * clicks. The four view fields are set once in the constructor and never change, while
 * clickListener can be replaced at any time through setClickListener.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.view.ClearEditText;

public abstract class SearchCityResultTitleLayoutBinding extends ViewDataBinding {

	@NonNull
	public final ClearEditText editText;

	@NonNull
	public final ImageView searchBackIcon;

	@NonNull
	public final LinearLayout containerLayout;

	@NonNull
	public final LinearLayout titleLayout;

	@Bindable
	protected View.OnClickListener clickListener;

	protected SearchCityResultTitleLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ClearEditText editText, ImageView searchBackIcon, LinearLayout containerLayout, LinearLayout titleLayout) {
		super(bindingComponent, root, localFieldCount);
		this.editText = editText;
		this.searchBackIcon = searchBackIcon;
		this.containerLayout = containerLayout;
		this.titleLayout = titleLayout;
	}

	public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
