package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuItemEntry;

/**
 * Binding for the toolkit_view_menu_item layout. The title and description come from the entry,
 * and the description hides itself when there is nothing to show.
 */
public abstract class ToolkitViewMenuItemBinding extends ViewDataBinding {

	@NonNull public final ImageView ivArrow;

	@NonNull public final ImageView ivIcon;

	@NonNull public final LinearLayout layoutInfo;

	@NonNull public final TextView tvDesc;

	@NonNull public final TextView tvTitle;

	@Bindable protected ToolkitMenuItemEntry mEntry;

	/**
	 * ivArrow, ivIcon and layoutInfo have no expressions in this layout. Callers set them
	 * directly.
	 */
	protected ToolkitViewMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, ImageView ivIcon, LinearLayout layoutInfo, TextView tvDesc, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivArrow = ivArrow;
		this.ivIcon = ivIcon;
		this.layoutInfo = layoutInfo;
		this.tvDesc = tvDesc;
		this.tvTitle = tvTitle;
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
	public static ToolkitViewMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Uses the default DataBindingComponent for any custom adapters.
		return ToolkitViewMenuItemBinding.inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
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
	public static ToolkitViewMenuItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _com) {
		// The layout's view types must match the casts in ToolkitViewMenuItemBindingImpl.
		return ViewDataBinding.<ToolkitViewMenuItemBinding>inflateInternal(inflater, R.layout.toolkit_view_menu_item, container, attachToParent, _com);
	}
}
