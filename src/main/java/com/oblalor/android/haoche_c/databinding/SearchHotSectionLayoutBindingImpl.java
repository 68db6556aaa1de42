/*
 * Binds the hot-section layout, which has no variables: the constructor pulls the title, clear and
 * label views out of the inflated tree by id and then schedules one binding pass that sets
 * nothing. The single dirtyFlags bit only tracks whether that pass is still owed, so
 * hasPendingBindings reports true from construction until executeBindings clears it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public class SearchHotSectionLayoutBindingImpl extends SearchHotSectionLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// The root lands in slot 0, and these ids fill slots 1 to 3, which the constructor casts
		// to TextView, TextView and FlowLayoutWithFixdCellHeight; a view of another type fails
		// that cast.
		viewIdMap.put(R.id.section_title, 1);
		viewIdMap.put(R.id.section_clear, 2);
		viewIdMap.put(R.id.lable_container, 3);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	public SearchHotSectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 is the slot count: the root plus the three mapped ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
	}

	private SearchHotSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FlowLayoutWithFixdCellHeight) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
