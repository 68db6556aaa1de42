/*
 * Concrete binding for a list dialog layout. It finds the root LinearLayout by position and the
 * ListView by id. The layout declares no variables or expressions, so a rebind only clears the
 * dirty flag and changes no view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public class DialogSpinnerListBindingImpl extends DialogSpinnerListBinding {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// The ListView has no expressions, so it is found by id and stored in slot 1; slot 0 is
		// the root.
		viewIdMap.put(R.id.listView, 1);
	}

	private final LinearLayout rootLayout;

	public DialogSpinnerListBindingImpl(DataBindingComponent bindingComponent, View root) {
		// There are two slots: 0 holds the root and 1 holds the list.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}
	private DialogSpinnerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ListView) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This is the only bit in use, and executeBindings clears it without updating any
				// view.
				mDirtyFlags = 0x1L;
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
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Consuming the flags is all this pass does, and it lets hasPendingBindings report
			// false afterwards.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
