/*
 * Binds the city-search title layout: the constructor takes the views from the inflated tree, and
 * the first binding pass attaches one click callback to containerLayout that forwards each click
 * to whatever clickListener is current. dirtyFlags records pending work, with bit 0x1 for a new
 * listener and bit 0x2 for a full refresh; setters and invalidateAll set bits and request a
 * rebind, and executeBindings later takes and clears them.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;
import com.oblalor.android.view.ClearEditText;
import com.oblalor.android.view.SuperTitleBar;

public class SearchCityResultTitleLayoutBindingImpl extends SearchCityResultTitleLayoutBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final SparseIntArray viewIdMap = new SparseIntArray();

	static {
		// Only these three ids are looked up; slot 0 is the root SuperTitleBar and slot 1 is
		// containerLayout, whose tags the constructor clears.
		viewIdMap.put(R.id.native_title_bar_layout, 2);
		viewIdMap.put(R.id.iv_search_back, 3);
		viewIdMap.put(R.id.edit_text, 4);
	}

	private long dirtyFlags = -1L;

	@NonNull
	private final SuperTitleBar mboundView0;

	public SearchCityResultTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
	}

	private SearchCityResultTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ClearEditText) bindings[4], (ImageView) bindings[3], (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
		this.containerLayout.setTag(null);
		this.mboundView0 = (SuperTitleBar) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		this.clickCallback = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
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
	public void setClickListener(@Nullable View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			// Only bit 0x1 is set, so the rebind leaves containerLayout alone; after
			// setClickListener(l) the flags are 0x1, 0x1 & 0x2 is 0, and the next click still
			// reaches l because onClick reads the field at click time.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.clickListener);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and clearing together under the lock means a setter that runs after this
			// point sets a fresh bit and gets its own pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		android.view.View.OnClickListener clickListener = this.clickListener;
		if ((dirtyFlags & 0x2L) != 0) {
			this.containerLayout.setOnClickListener(this.clickCallback);
		}
	}

	// Listener Stub Implementations
	private final android.view.View.OnClickListener clickCallback;

	@Override
	public final void onClick(int sourceId, android.view.View callbackArg_0) {
		android.view.View.OnClickListener clickListener = this.clickListener;
		// A click while no listener is set is dropped; sourceId is not checked because only one
		// callback exists.
		boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
		boolean clickListener1 = clickListenerJavaLangObjectNull;
		if (clickListener1) {
			clickListener.onClick(callbackArg_0);
		}
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
