/*
 * Gives callers the watching-section layout's title TextView and its LinearLayout container as
 * final fields set once by a subclass constructor; the layout declares no bindable variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SearchWatchingSectionLayoutBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout layoutContainer;

	@NonNull
	public final TextView sectionTitle;

	protected SearchWatchingSectionLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout layoutContainer, TextView sectionTitle) {
		super(bindingComponent, root, localFieldCount);
		this.layoutContainer = layoutContainer;
		this.sectionTitle = sectionTitle;
	}

}
