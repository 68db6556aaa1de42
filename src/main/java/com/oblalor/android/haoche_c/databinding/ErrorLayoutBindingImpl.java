/*
 * Concrete binding for the error layout. It maps four slots and attaches a single callback wrapper
 * to the retry view on the first rebind. Retry clicks go to whatever clickListener is set at the
 * moment of the click. Bit 0x1 marks a listener change and 0x2 a full rebind, and only 0x2 changes
 * a view.
 */
package com.oblalor.android.haoche_c.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.BR;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.generated.callback.OnClickListener;

public class ErrorLayoutBindingImpl extends ErrorLayoutBinding implements OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// The icon and the empty-message text have no expressions, so they are found by id into
		// slots 2 and 3; slots 0 and 1 are the root and the retry view.
		viewIdMap.put(R.id.iv_load_failed, 2);
		viewIdMap.put(R.id.tv_no_data_one, 3);
	}

	private final View.OnClickListener retryClickListener;

	public ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
	}
	private ErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[2]
			, (LinearLayout) bindings[0]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			);
		this.rootLayout.setTag(null);
		this.retryButton.setTag(null);
		setRootTag(root);
		// listeners
		retryClickListener = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 is the only bit that executeBindings acts on, so this is what first
				// attaches the retry listener.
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
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (BR.clickListener == variableId) {
			setClickListener((View.OnClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setClickListener(View.OnClickListener ClickListener) {
		this.clickListener = ClickListener;
		synchronized(this) {
			// executeBindings consumes bit 0x1 without updating any view; the callback reads the
			// field when a click happens.
			mDirtyFlags |= 0x1L;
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener clickListener = this.clickListener;
		// Runs only on a full rebind, so setClickListener on its own leaves the attached wrapper
		// in place.
		if ((dirtyFlags & 0x2L) != 0) {
			this.retryButton.setOnClickListener(this.retryClickListener);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		View.OnClickListener clickListener = this.clickListener;
		// clickListener != null
		boolean clickListenerJavaLangObjectNull = false;

		// There is only one callback source, so sourceId is not checked, and a null listener makes
		// the click do nothing.
		clickListenerJavaLangObjectNull = (clickListener) != (null);
		if (clickListenerJavaLangObjectNull) {
			clickListener.onClick(callbackArg_0);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
