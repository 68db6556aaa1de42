package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

public abstract class ToolkitViewToolItemBinding extends ViewDataBinding {

	@NonNull public final ImageView ivDesc;

	@NonNull public final ImageView ivIcon;

	@Bindable protected ToolkitMenuItemEntry mEntry;

	/**
	 * The image views are stored as passed in, in the order ivDesc then ivIcon. Subclasses must
	 * keep this order.
	 */
	protected ToolkitViewToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDesc, ImageView ivIcon) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivDesc = ivDesc;
		this.ivIcon = ivIcon;
	}

	public abstract void setEntry(@Nullable ToolkitMenuItemEntry entry);

	/**
	 * Inflates this binding with the default DataBindingComponent.
	 *
	 * @param inflater  The LayoutInflater used to inflate the View.
	 * @param container 	  The parent to attach the inflated View to.
	 * @param attachToParent Whether the inflated View should be attached to the
	 *         		 parent View.
	 */
	@NonNull
	public static ToolkitViewToolItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Uses the default DataBindingComponent for any custom adapters.
		return ToolkitViewToolItemBinding.inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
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
	public static ToolkitViewToolItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _com) {
		// Inflates toolkit_view_tool_item. Its root and image views must match the subclass's
		// casts.
		return ViewDataBinding.<ToolkitViewToolItemBinding>inflateInternal(inflater, R.layout.toolkit_view_tool_item, container, attachToParent, _com);
	}
}
