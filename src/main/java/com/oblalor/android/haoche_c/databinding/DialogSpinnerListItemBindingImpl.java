/*
 * Concrete binding for a list row, where the label's text follows the text variable and its colour
 * follows highlighted. Each setter records a dirty bit (0x1 highlighted, 0x2 text, 0x4 full
 * rebind) and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the parts whose mask they hit.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;

public class DialogSpinnerListItemBindingImpl extends DialogSpinnerListItemBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// No views are found by id; both slots hold the root and the label, whose tags the
		// constructor clears.
		viewIdMap = null;
	}

	private final LinearLayout rootLayout;

	public DialogSpinnerListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}
	private DialogSpinnerListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			);
		this.label.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x4 alone falls inside both masks, 0x5 and 0x6, so the first pass sets both
				// the text and the colour.
				mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.highlighted == variableId) {
			// Unboxes the value: null throws NullPointerException and a non-Boolean throws
			// ClassCastException.
			setHighlighted((boolean) variable);
		}
		else if (BR.text == variableId) {
			setText((String) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHighlighted(boolean Highlighted) {
		this.highlighted = Highlighted;
		synchronized(this) {
			// Bit 0x1 triggers only the colour update.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.highlighted);
		super.requestRebind();
	}
	@Override
	public void setText(String Text) {
		this.text = Text;
		synchronized(this) {
			// Bit 0x2 triggers only the text update.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.text);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean highlighted = this.highlighted;
		String text = this.text;
		int labelTextColor = 0;

		// The colour is resolved through the label's resources only for bit 0x1 or 0x4. Example:
		// setHighlighted(true) sets 0x1, so the label switches to dialog_call_text_color and its
		// text is left unchanged.
		if ((dirtyFlags & 0x5L) != 0) {
			if((dirtyFlags & 0x5L) != 0) {
				if(highlighted) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// read highlighted ? R.color.dialog_call_text_color : R.color.dialog_title_text_color
				labelTextColor = ((highlighted) ? (getColorFromResource(label, R.color.dialog_call_text_color)) : (getColorFromResource(label, R.color.dialog_title_text_color)));
		}
		// Mask 0x6 matches a text change or a full rebind.
		if ((dirtyFlags & 0x6L) != 0) {
			TextViewBindingAdapter.setText(this.label, text);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			this.label.setTextColor(labelTextColor);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
