package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.entry.ToolkitDeviceInfoModel;

/**
 * Binding for the toolkit_view_device_info_item_1 layout. It holds the two text views and the
 * bound model. The Impl subclass fills them from the model.
 */
public abstract class ToolkitViewDeviceInfoItem1Binding extends ViewDataBinding {

	@NonNull public final TextView tvName;

	@NonNull public final TextView tvValue;

	@Bindable protected ToolkitDeviceInfoModel.DeviceInfoItemModel mModel;

	/**
	 * Views arrive already resolved from the inflated layout. The constructor only stores them, so
	 * both must be non-null views of the declared types.
	 */
	protected ToolkitViewDeviceInfoItem1Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvValue) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tvName = tvName;
		this.tvValue = tvValue;
	}

	public abstract void setModel(@Nullable ToolkitDeviceInfoModel.DeviceInfoItemModel model);

	/**
	 * Inflates this binding with the default DataBindingComponent.
	 *
	 * @param inflater  The LayoutInflater used to inflate the View.
	 * @param container 	  The parent to attach the inflated View to.
	 * @param attachToParent Whether the inflated View should be attached to the
	 *         		 parent View.
	 */
	@NonNull
	public static ToolkitViewDeviceInfoItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Uses the process-wide default DataBindingComponent, so any binding adapters registered
		// there apply to this layout.
		return ToolkitViewDeviceInfoItem1Binding.inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @param inflater  The LayoutInflater used to inflate the View.
	 * @param container 	  The parent to attach the inflated View to.
	 * @param attachToParent Whether the inflated View should be attached to the
	 *         		 parent View.
	 * @param _com The DataBindingComponent or null.
	 */
	@Deprecated
	@NonNull
	public static ToolkitViewDeviceInfoItem1Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _com) {
		// The layout id fixes which view tree is inflated. If the XML changes, the field order in
		// the Impl constructor must change with it.
		return ViewDataBinding.<ToolkitViewDeviceInfoItem1Binding>inflateInternal(inflater, R.layout.toolkit_view_device_info_item_1, container, attachToParent, _com);
	}
}
