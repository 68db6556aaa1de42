package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Binding for the toolkit_view_tab_item layout. It has no variables and only exposes the container
 * and the title for direct use.
 */
public abstract class ToolkitViewTabItemBinding extends ViewDataBinding {

	@NonNull public final FrameLayout contentContainer;

	@NonNull public final TextView tvTitle;

	/**
	 * contentContainer is the root view, so callers can add their tab content into it.
	 */
	protected ToolkitViewTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentContainer, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentContainer = contentContainer;
		this.tvTitle = tvTitle;
	}

	/**
	 * Inflates this binding with the default DataBindingComponent.
	 *
	 * @param inflater  The LayoutInflater used to inflate the View.
	 * @param container 	  The parent to attach the inflated View to.
	 * @param attachToParent Whether the inflated View should be attached to the
	 *         		 parent View.
	 */
	@NonNull
	public static ToolkitViewTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
		// Uses the default DataBindingComponent, which matters only if the layout gains
		// expressions.
		return ToolkitViewTabItemBinding.inflateWithComponent(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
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
	public static ToolkitViewTabItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object _com) {
		// This layout has multiple roots, so the Impl is built from a View array and roots[0]
		// becomes the binding root.
		return ViewDataBinding.<ToolkitViewTabItemBinding>inflateInternal(inflater, R.layout.toolkit_view_tab_item, container, attachToParent, _com);
	}
}
