/*
 * Binds a group header row so that its title shows the menu group entry's group name. The arrow,
 * "more" label and list views are only exposed to callers, never written here. setEntry and
 * invalidateAll set bits in a lock-guarded dirty word and request a rebind. executeBindings later
 * snapshots and clears that word and writes the title when bit 0x1 or 0x2 is set.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.BR;
import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;

public class ToolkitViewGroupItemBindingImpl extends ToolkitViewGroupItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// The arrow, more label and list are found by id into slots 2 to 4; the title in slot 1 is
		// found by binding tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_arrow, 2);
		sViewsWithIds.put(R.id.tv_more, 3);
		sViewsWithIds.put(R.id.recycler_view, 4);
	}
	@NonNull
	private final FrameLayout rootLayout;

	public ToolkitViewGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: root frame 0, title 1, arrow 2, more 3, list 4.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private ToolkitViewGroupItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent constructor's parameter order (arrow, list, more, title), so
		// they read indexes 2, 4, 3, 1.
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			, (RecyclerView) bindings[4]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		// Only the root and title are cleared here, since they are the views found by binding tag.
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning 0x2 drops nothing, because executeBindings tests 0x1 and 0x2 together.
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		// Any id other than entry returns false and leaves the binding unchanged.
		if (BR.entry == variableId) {
			setEntry((com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setEntry(@Nullable com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry Entry) {
		this.mEntry = Entry;
		synchronized(this) {
			// ORed so a pending invalidate-all bit is kept.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.entry);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so field changes never cause a rebind.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The snapshot and clear happen under the lock, so a concurrent setEntry re-marks its
			// bit for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String groupName = null;
		ToolkitMenuGroupEntry entry = mEntry;

		if ((dirtyFlags & 0x3L) != 0) {



				// With a null entry, groupName stays null and that null is written to the title
				// rather than keeping the old name.
				if (entry != null) {
					// read entry.groupName
					groupName = entry.getGroupName();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.tvTitle, groupName);
		}
	}
	// dirty flags: 0x1 entry, 0x2 invalidate all
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
