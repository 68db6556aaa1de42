/*
 * Wraps a tab layout with two roots, a content frame and a title text view, and binds no
 * variables. Its methods only keep the one-bit dirty word consistent: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No view is ever written.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

public class ToolkitViewTabItemBindingImpl extends ToolkitViewTabItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The title is found by id into slot 1; the content frame in slot 0 is found by binding
		// tag.
		sViewsWithIds.put(R.id.tvTitle, 1);
	}

	public ToolkitViewTabItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
		// mapBindings fills two slots by searching across the whole array of roots.
		this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
	}
	private ToolkitViewTabItemBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// The first root becomes this binding's root; the content frame comes from slot 0 and the
		// title from slot 1.
		super(bindingComponent, roots[0], 0
			, (FrameLayout) bindings[0]
			, (TextView) bindings[1]
			);
		this.contentContainer.setTag(null);
		// This overload tags every root in the array with this binding, not just the first.
		setRootTag(roots);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x1 is the only flag here, so invalidation sets it to force one empty pass.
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
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// This returns true for any id without storing anything.
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Clearing the word is all the pass does, so hasPendingBindings returns false
			// afterwards.
			mDirtyFlags = 0;
		}
	}
	// dirty flags: 0x1 invalidate all
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
