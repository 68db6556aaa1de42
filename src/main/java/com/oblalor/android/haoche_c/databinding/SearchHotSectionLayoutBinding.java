/*
 * Exposes the three views of a search section layout (a title, a clear label and a flow container
 * for label cells) as final fields that a subclass constructor sets once; the layout declares no
 * bindable variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class SearchHotSectionLayoutBinding extends ViewDataBinding {

	@NonNull
	public final FlowLayoutWithFixdCellHeight labelContainer;

	@NonNull
	public final TextView sectionClear;

	@NonNull
	public final TextView sectionTitle;

	protected SearchHotSectionLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FlowLayoutWithFixdCellHeight labelContainer, TextView sectionClear, TextView sectionTitle) {
		super(bindingComponent, root, localFieldCount);
		this.labelContainer = labelContainer;
		this.sectionClear = sectionClear;
		this.sectionTitle = sectionTitle;
	}

}
