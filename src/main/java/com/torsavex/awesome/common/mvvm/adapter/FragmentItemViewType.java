/*
 * Item view type that claims every FragmentData item and supplies the row view that will host a
 * fragment's view. Binding, the layout id and the item-view check are passed to
 * ItemViewTypeHelper. The row view comes from the supplier when one was given, otherwise from a
 * new FrameLayout.
 */
package com.torsavex.awesome.common.mvvm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.torsavex.awesome.common.adapter.ItemViewType;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.adapter.ItemViewTypeHelper;
import com.torsavex.awesome.common.base.function.Supplier;

public class FragmentItemViewType implements ItemViewType {

	private final Context context;

	private Supplier<? extends ViewGroup> viewSupplier;

	public FragmentItemViewType(Context context) {
		this.context = context;
	}

	public FragmentItemViewType(Context context, Supplier<? extends ViewGroup> viewSupplier) {
		this.context = context;
		this.viewSupplier = viewSupplier;
	}

	@Override
	public void convert(ViewHolder holder, Object item, int index) {
		ItemViewTypeHelper.convert(this, holder, item, index);
	}

	@Override
	public boolean isForViewType(Object item, int viewType) {
		// The viewType argument is ignored, so matching depends only on the item's class.
		return item instanceof FragmentData;
	}

	@Override
	public boolean hasItemView() {
		return ItemViewTypeHelper.hasItemView(this);
	}

	@Override
	public int getLayoutId() {
		return ItemViewTypeHelper.getLayoutId(this);
	}

	@Override
	public View getItemView() {
		if (viewSupplier != null) {
			return viewSupplier.get();
		}
		// Create a container that will host the fragment
		FrameLayout container = new FrameLayout(context);
		// Each container gets a freshly generated id, so rows never share one.
		container.setId(ViewCompat.generateViewId());
		// Full width, with the height following the fragment's content.
		container.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		return container;
	}
}
