/*
 * Binds a two-text row to a device info item model. It shows the model's name and value, or the
 * fallbacks "unknown" and "-" when a string is empty or the model is null. setModel and
 * invalidateAll set bits in a dirty word guarded by the object's lock, then request a rebind.
 * executeBindings later takes and clears that word and writes both texts when bit 0x1 or 0x2 is
 * set. The constructor ends with invalidateAll, so the fallbacks appear even if no model is ever
 * set.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torsavex.beetle.mp.etl.toolkit.BR;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel;

public class ToolkitViewDeviceInfoItem1BindingImpl extends ToolkitViewDeviceInfoItem1Binding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	private final LinearLayout rootLayout;

	public ToolkitViewDeviceInfoItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings is asked for three slots: the root layout at 0 and the name and value text
		// views at 1 and 2, matching the casts in the private constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ToolkitViewDeviceInfoItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			, (TextView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		// The mapped views have their tags cleared, and setRootTag then links the root back to
		// this binding.
		this.rootLayout.setTag(null);
		this.tvName.setTag(null);
		this.tvValue.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Plain assignment loses nothing, because a pending 0x1 and this 0x2 lead to the same
			// work through the 0x3 mask.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any nonzero bit counts as pending, including the all-ones starting value before the
			// constructor's invalidateAll.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only the model id is accepted; any other id changes nothing and returns false.
		if (BR.model == variableId) {
			setModel((com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel.DeviceInfoItemModel) variable);
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public void setModel(@Nullable com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel.DeviceInfoItemModel Model) {
		this.mModel = Model;
		synchronized(this) {
			// ORed rather than assigned, so a pending invalidate-all bit survives.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		// The views are not touched here; they change only on the next executeBindings pass.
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
			// The word is read and cleared under the lock, so a setModel that arrives during the
			// pass sets fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean nameEmpty = false;
		String modelName = null;
		boolean valueEmpty = false;
		String modelValue = null;
		ToolkitDeviceInfoModel.DeviceInfoItemModel model = mModel;
		String nameText = null;
		String valueText = null;

		if ((dirtyFlags & 0x3L) != 0) {



				// For a null model both strings stay null, which TextUtils.isEmpty treats as
				// empty.
				if (model != null) {
					// read model.name
					modelName = model.getName();
					// read model.value
					modelValue = model.getValue();
				}


				// read TextUtils.isEmpty(model.name)
				nameEmpty = TextUtils.isEmpty(modelName);
				// read TextUtils.isEmpty(model.value)
				valueEmpty = TextUtils.isEmpty(modelValue);
			// Example: name "" and value "42" set bits 0x8 and 0x10, and the row shows "unknown"
			// and "42".
			if((dirtyFlags & 0x3L) != 0) {
				if(nameEmpty) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(valueEmpty) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}


				// read TextUtils.isEmpty(model.name) ? "unknown" : model.name
				nameText = ((nameEmpty) ? ("unknown") : (modelName));
				// read TextUtils.isEmpty(model.value) ? "-" : model.value
				valueText = ((valueEmpty) ? ("-") : (modelValue));
		}
		// A pass with neither 0x1 nor 0x2 set leaves both views as they were.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.tvName, nameText);
			TextViewBindingAdapter.setText(this.tvValue, valueText);
		}
	}
	// dirty flags: 0x1 model, 0x2 invalidate all, 0x4/0x8 name empty, 0x10/0x20 value empty
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
