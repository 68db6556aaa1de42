/*
 * Abstract binding base for a list row with one label TextView and two bindable values, a
 * highlight flag and the label text; the subclass implements both setters so that they update the
 * label.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSpinnerListItemBinding extends ViewDataBinding {

	public final TextView label;

	@Bindable
	protected boolean highlighted;

	@Bindable
	protected String text;

	protected DialogSpinnerListItemBinding(Object _bindingComponent, View _root,
			int _localFieldCount, TextView label) {
		super(_bindingComponent, _root, _localFieldCount);
		this.label = label;
	}

	public abstract void setHighlighted(boolean highlighted);

	public abstract void setText(String text);

}
