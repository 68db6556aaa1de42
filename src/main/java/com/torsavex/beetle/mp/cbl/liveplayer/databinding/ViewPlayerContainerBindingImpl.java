/*
 * Binds the player container layout, whose only bound view is a root FrameLayout and which has no
 * variables or observed fields. The public constructor maps the root through ViewDataBinding, and
 * the private one keeps that root and schedules a first pass. After that, rebinding only moves
 * pendingFlags between 1 (pending) and 0 (done).
 */
package com.torsavex.beetle.mp.cbl.liveplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewPlayerContainerBindingImpl extends ViewPlayerContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }


    //region instance
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Starts at -1, so hasPendingBindings reports true even before invalidateAll runs; any
     * non-zero value means a pass is pending.
     */
    private long pendingFlags = -1;
    //endregion


    public ViewPlayerContainerBindingImpl(@Nullable final DataBindingComponent _bindingComponent,
            @NonNull final View _root) {
        // Asks for a single mapped view with no included layouts or id map; the private
        // constructor reads the root FrameLayout from index 0 of the result.
        this(_bindingComponent, _root,
                ViewDataBinding.mapBindings(_bindingComponent, _root, 1, includedLayouts,
                        viewIdMap));
    }

    private ViewPlayerContainerBindingImpl(final DataBindingComponent _bindingComponent,
            final View _root, final Object[] bindings) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the root's tag once the root has been picked out of the mapped bindings.
        this.rootLayout.setTag(null);
        //bind root view
        setRootTag(_root);

        // Sets the dirty flag and requests a rebind so the first pass gets scheduled.
        invalidateAll();
    }

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// There is nothing to bind, so a pass only clears the flag that hasPendingBindings
			// reads.
			this.pendingFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.pendingFlags = 1;
		}
		requestRebind();
	}
}
