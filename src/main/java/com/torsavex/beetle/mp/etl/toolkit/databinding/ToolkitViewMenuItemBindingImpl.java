/*
 * Binds a menu row so that its title and description views show the menu item entry's name and
 * description. The description is hidden when it is empty or when the entry is null. setEntry and
 * invalidateAll set bits in a lock-guarded dirty word and request a rebind. executeBindings
 * snapshots and clears that word, derives both strings and a visibility, then writes all three
 * together. The icon, arrow and info container are only exposed, not bound.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.beetle.mp.etl.toolkit.BR;
import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

public class ToolkitViewMenuItemBindingImpl extends ToolkitViewMenuItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The icon, arrow and info layout are found by id into slots 3 to 5; the description and
		// title in slots 2 and 1 are found by binding tag.
		sViewsWithIds.put(R.id.iv_icon, 3);
		sViewsWithIds.put(R.id.iv_arrow, 4);
		sViewsWithIds.put(R.id.layout_info, 5);
	}
	@NonNull
	private final FrameLayout rootLayout;

	public ToolkitViewMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ToolkitViewMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent constructor's order (arrow, icon, info, desc, title), hence
		// indexes 4, 3, 5, 2, 1.
		super(bindingComponent, root, 0
			, (ImageView) bindings[4]
			, (ImageView) bindings[3]
			, (LinearLayout) bindings[5]
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.tvDesc.setTag(null);
		this.tvTitle.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assignment is enough, because a pending 0x1 triggers the same work as 0x2 through
			// the 0x3 mask.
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
		// Any other variable id returns false and changes nothing.
		if (BR.entry == variableId) {
			setEntry((com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setEntry(@Nullable com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry Entry) {
		this.mEntry = Entry;
		synchronized(this) {
			// ORed so a pending invalidate-all bit stays set.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.entry);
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
			// The word is read and cleared under the lock, so changes made during the pass are
			// kept for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		String menuDesc = null;
		boolean entryNotNull = false;
		String menuName = null;
		ToolkitMenuItemEntry entry = mEntry;
		boolean menuDescEmpty = false;
		int descVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {



				// For a null entry both strings stay null and entryNotNull stays false.
				if (entry != null) {
					// read entry.menuDesc
					menuDesc = entry.getMenuDesc();
					// read entry.menuName
					menuName = entry.getMenuName();
				}


				// read entry != null
				entryNotNull = (entry) != (null);
			// Bit 0x20 marks the non-null branch, which gates the isEmpty check below. A null
			// entry sets 0x10 instead, and menuDescEmpty keeps its false default.
			if((dirtyFlags & 0x3L) != 0) {
				if(entryNotNull) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
		}
		if (((dirtyFlags & 0x20L) != 0)) {

				// read TextUtils.isEmpty(entry.menuDesc)
				menuDescEmpty = TextUtils.isEmpty(menuDesc);
		}
		// Example: an entry with description "" gives GONE, one with "Scan" gives VISIBLE, and a
		// null entry gives GONE whatever menuDescEmpty holds.
		if ((dirtyFlags & 0x3L) != 0) {

				// read entry != null ? TextUtils.isEmpty(entry.menuDesc) ? View.GONE : View.VISIBLE : View.GONE
				descVisibility = ((entryNotNull) ? (((menuDescEmpty) ? (View.GONE) : (View.VISIBLE))) : (View.GONE));
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The text is written even when the view is about to be hidden, so the description
			// always holds the current value, null included.
			TextViewBindingAdapter.setText(this.tvDesc, menuDesc);
			this.tvDesc.setVisibility(descVisibility);
			TextViewBindingAdapter.setText(this.tvTitle, menuName);
		}
	}
	// dirty flags: 0x1 entry, 0x2 invalidate all, 0x10/0x20 entry null/non-null
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
