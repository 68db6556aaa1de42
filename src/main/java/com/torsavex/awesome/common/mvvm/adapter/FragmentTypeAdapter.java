/*
 * Adapter that shows fragments as list rows alongside ordinary item types. bindItem creates or
 * reuses the fragment cached in each FragmentData. onViewAttachedToWindow then moves the
 * fragment's view into the row's FrameLayout, adding the fragment to the fragment manager first
 * when needed. If the view does not exist yet, a one-shot lifecycle callback waits for it. Because
 * the FragmentData caches the fragment, binding the same item again reuses that fragment.
 */
package com.torsavex.awesome.common.mvvm.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.awesome.common.mvvm.view.ExpandFragment;

import java.util.Collections;
import java.util.List;

public class FragmentTypeAdapter extends MultiTypeAdapter {

	private final Context context;
	private final FragmentManager fragmentManager;

	public FragmentTypeAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager) {

		this(context, fragmentManager, Collections.emptyList());
	}

	public FragmentTypeAdapter(@NonNull Context context, @NonNull FragmentManager fragmentManager, List items) {
		super(context, items);
		this.context = context;
		this.fragmentManager = fragmentManager;
		addItemViewType(new FragmentItemViewType(context));
	}

	private ExpandFragment getOrCreateFragment(FragmentData item) {
		if (item.fragment != null) {
			return item.fragment;
		}
		// Only the first bind of an item builds a fragment, from the stored class and arguments.
		return ExpandFragment.newInstanceWithArgs(context, item.fragmentClass, item.arguments);
	}

	private void scheduleViewAttach(final Fragment fragment, final FrameLayout container) {
		// The callback removes itself when this exact fragment's view is created, so each call
		// handles one attach. Passing false watches only this manager's own fragments, not child
		// managers.
		fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
											  @NonNull View v, @Nullable Bundle savedInstanceState) {

				if (f == fragment) {
					fm.unregisterFragmentLifecycleCallbacks(this);
					addViewToContainer(v, container);
				}
			}
		}, false);
	}

	/**
	 * Leaves the container with exactly this view as its child. It returns early if the view is
	 * already there, clears any other child, and detaches the view from an old parent, because
	 * addView throws when the view still has a parent.
	 */
	void addViewToContainer(@NonNull View view, FrameLayout container) {
		if (view.getParent() == container) {
			return;
		}
		if (container.getChildCount() > 0) {
			container.removeAllViews();
		}
		if (view.getParent() != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}

		container.addView(view);
	}

	/**
	 * Always returns false, so a view that failed to recycle is not reused.
	 *
	 * @param viewHolder The view being recycled
	 * @return false
	 */
	@Override
	public final boolean onFailedToRecycleView(@NonNull ViewHolder viewHolder) {
		boolean isFragment = viewHolder.getItem() instanceof FragmentData;
		return false;
	}

	@Override
	public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		Object item = holder.getItem();
		if (item instanceof FragmentData) {
			FragmentData data = (FragmentData) item;
			Fragment fragment = data.fragment;
			FrameLayout container = (FrameLayout) holder.getConvertView();
			View view = fragment.getView();
			// A fragment that has a view but is not added breaks the adapter's rule, so the code
			// throws.
			if (!fragment.isAdded() && view != null) {
				throw new IllegalStateException("Design assumption violated.");
			}
			// Added with no view yet: wait for it. Added with a parented view: move it unless it
			// is already here. Added with a loose view: add it. Not added: register the callback
			// before the synchronous commit, so onFragmentViewCreated, which fires during the
			// commit, is not missed.
			if (fragment.isAdded() && view == null) {
				scheduleViewAttach(fragment, container);
			} else if (fragment.isAdded() && view.getParent() != null) {
				if (view.getParent() != container) {
					addViewToContainer(view, container);
				}
			} else if (fragment.isAdded()) {
				addViewToContainer(view, container);
			} else {
				// Fragment needs to be attached properly to adapter's fragment mgr.
				scheduleViewAttach(fragment, container);
				fragmentManager.beginTransaction().add(fragment, data.tag).commitNowAllowingStateLoss();
				data.fragment.setUserVisibleHint(true);
			}
		}
	}

	@Override
	public final void onViewRecycled(@NonNull ViewHolder holder) {
		boolean isFragment = holder.getItem() instanceof FragmentData;
	}

	@Override
	protected void bindItem(final ViewHolder holder, Object item) {
		if (item instanceof FragmentData) {
			FragmentData data = (FragmentData) item;
			ExpandFragment fragment = getOrCreateFragment(data);
			data.fragment = fragment;
			holder.setItem(item);
			final FrameLayout container = (FrameLayout) holder.getConvertView();
			// A container not yet in a window is left to onViewAttachedToWindow. An attached
			// container must have no parent, or the code throws. Otherwise it waits for a layout
			// pass after a parent appears and then runs the attach logic.
			if (ViewCompat.isAttachedToWindow(container)) {
				if (container.getParent() != null) {
					throw new IllegalStateException("Design assumption violated.");
				}
				// Wait until the container has a parent, then attach the fragment's view.
				container.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
					@Override
					public void onLayoutChange(View v, int left, int top, int right, int bottom,
											   int oldLeft, int oldTop, int oldRight, int oldBottom) {

						// Only proceed once the container has been added to a parent
						if (container.getParent() == null) {
							return;
						}
						container.removeOnLayoutChangeListener(this);
						onViewAttachedToWindow(holder);
					}
				});
			}
		} else {
			super.bindItem(holder, item);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
