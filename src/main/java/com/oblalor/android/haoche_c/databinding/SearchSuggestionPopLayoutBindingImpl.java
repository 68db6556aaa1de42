/*
 * Binds the suggestion pop-up layout, which carries no variables, so its only work is to find
 * popListView and bottomDivider by id at construction and run one empty binding pass.
 * invalidateAll sets the single dirty bit and requests a rebind, and executeBindings clears it,
 * after which hasPendingBindings returns false.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyListView;

public class SearchSuggestionPopLayoutBindingImpl extends SearchSuggestionPopLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slot 1 becomes popListView and slot 2 bottomDivider, matching the base constructor's
		// parameter order; slot 0 is the root LinearLayout.
		viewIdMap.put(R.id.pop_listView, 1);
		viewIdMap.put(R.id.sug_bottom_divider, 2);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	public SearchSuggestionPopLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	private SearchSuggestionPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (MyListView) bindings[1], (LinearLayout) bindings[2]);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the layout-supplied tag from the root before setRootTag attaches this binding to
		// it.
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
			// Clearing under the lock lets a later invalidateAll mark a fresh pass instead of
			// being lost; nothing else is bound.
			this.dirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
