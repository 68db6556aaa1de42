/*
 * Holds the two views of the search-suggestion pop-up layout, the list view and the bottom divider
 * container, as final fields assigned once by a subclass constructor; the layout has no bindable
 * variables.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.view.MyListView;

public abstract class SearchSuggestionPopLayoutBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout bottomDivider;

	@NonNull
	public final MyListView popListView;

	protected SearchSuggestionPopLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, MyListView popListView, LinearLayout bottomDivider) {
		super(bindingComponent, root, localFieldCount);
		this.popListView = popListView;
		this.bottomDivider = bottomDivider;
	}

}
