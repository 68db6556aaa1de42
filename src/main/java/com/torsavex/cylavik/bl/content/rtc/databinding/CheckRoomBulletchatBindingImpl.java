/*
 * Maps the bullet chat layout's views and has no variables to bind, so executeBindings only clears
 * the single dirty bit. The root FrameLayout is found by tag in slot 0, and dmRightLeft by id in
 * slot 1.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CheckRoomBulletchatBindingImpl extends CheckRoomBulletchatBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new android.util.SparseIntArray();
		// dmRightLeft is located by its id and stored in slot 1.
		sViewsWithIds.put(com.torsavex.cylavik.bl.content.rtc.R.id.dmRightLeft, 1);
	}

	private long mDirtyFlags = -1L;

	public CheckRoomBulletchatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 2 is the slot count: the root container plus the texture view.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private CheckRoomBulletchatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (com.torsavex.cylavik.bls.common.ui.danmu.widget.DMTextureView) bindings[1]
			, (android.widget.FrameLayout) bindings[0]
			);
		this.flBulletChat.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// One bit is enough because there are no variables to track separately.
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
			return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// There is nothing to push to the views; clearing the flags makes hasPendingBindings
		// return false.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
