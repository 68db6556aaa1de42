package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.beetle.mp.etl.toolkit.R;
import com.torsavex.beetle.mp.etl.toolkit.core.entry.ToolkitMenuGroupEntry;

/**
 * Binding for the toolkit_view_group_item layout. Only tvTitle is bound to the entry. The arrow,
 * the "more" text and the list are exposed for code to set up directly.
 */
public abstract class ToolkitViewGroupItemBinding extends ViewDataBinding {

	@NonNull public final ImageView ivArrow;

	@NonNull public final RecyclerView recyclerView;

	@NonNull public final TextView tvMore;

	@NonNull public final TextView tvTitle;

	@Bindable protected ToolkitMenuGroupEntry mEntry;

	/**
	 * The parameter order here is independent of the index order in the Impl. The Impl casts
	 * bindings[2], [4], [3] and [1] into these four slots.
	 */
	protected ToolkitViewGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, RecyclerView recyclerView, TextView tvMore, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivArrow = ivArrow;
		this.recyclerView = recyclerView;
		this.tvMore = tvMore;
		this.tvTitle = tvTitle;
	}

	public abstract void setEntry(@Nullable ToolkitMenuGroupEntry entry);

	/**
	 * Inflates this binding with the default DataBindingComponent.
	 *
	 * @param inflater  The LayoutInflater used to inflate the View.
	 * @param container 	  The parent to attach the inflated View to.
	 * @param attachToParent Whether the inflated View should be attached to the
	 *         		 parent View.
	 */
	@NonNull
	public static ToolkitViewGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Uses the default DataBindingComponent, so adapters registered globally apply here.
		return ToolkitViewGroupItemBinding.inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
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
	public static ToolkitViewGroupItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _com) {
		// The layout's views must match the casts in the Impl constructor, or inflation fails with
		// a ClassCastException.
		return ViewDataBinding.<ToolkitViewGroupItemBinding>inflateInternal(inflater, R.layout.toolkit_view_group_item, container, attachToParent, _com);
	}
}
