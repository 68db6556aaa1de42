/*
 * Binds the watching-section layout. The constructor maps the title and container views by id,
 * clears the root's tag, attaches itself with setRootTag and schedules one binding pass, which
 * sets nothing because the layout has no variables. dirtyFlags only tells hasPendingBindings
 * whether that pass is still owed.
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

public class SearchWatchingSectionLayoutBindingImpl extends SearchWatchingSectionLayoutBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Slot 1 becomes sectionTitle and slot 2 layoutContainer; the constructor passes them to
		// the base with the container first and the title second.
		viewIdMap.put(R.id.section_title, 1);
		viewIdMap.put(R.id.layout_container, 2);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final LinearLayout rootLayout;

	public SearchWatchingSectionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root at 0 plus the two ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
	}

	private SearchWatchingSectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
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
			// Taking and clearing under the lock lets an invalidateAll that arrives during this
			// pass set the bit again and be seen.
			this.dirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no binding variables.
        return false;
    }
}
