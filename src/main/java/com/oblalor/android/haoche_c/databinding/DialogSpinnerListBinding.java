/*
 * Abstract binding base for a layout that holds a single ListView and has no bindable variables;
 * the subclass passes in the ListView it finds in the inflated layout.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSpinnerListBinding extends ViewDataBinding {

	public final ListView listView;

	protected DialogSpinnerListBinding(Object _bindingComponent, View _root,
			int _localFieldCount, ListView listView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.listView = listView;
	}

}
