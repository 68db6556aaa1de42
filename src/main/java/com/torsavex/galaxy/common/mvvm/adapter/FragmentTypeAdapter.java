/*
 * Hosts fragments as RecyclerView rows: each FragmentData item gets an empty FrameLayout row, and
 * binding creates the item's fragment or reuses it. attachHolder then puts the fragment's view
 * into that row. It either moves an existing view or adds the fragment to the FragmentManager,
 * then waits for onFragmentViewCreated through a callback that removes itself after one use. The
 * fragment instance is stored on the FragmentData, so a rebind of the same item reuses it rather
 * than creating another.
 */
package com.torsavex.galaxy.common.mvvm.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.ViewHolder;
import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

import java.util.Collections;
import java.util.List;

/**
 * 用于RecyclerView中承载Fragment
 */
public class FragmentTypeAdapter extends MultiTypeAdapter {

    private final FragmentManager fragmentManager;
    private final Context context;

    public FragmentTypeAdapter(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, Collections.emptyList());
    }

    public FragmentTypeAdapter(Context context,
                               FragmentManager fragmentManager,
                               List items) {
        super(context, items);
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Registered here so FragmentData items resolve to the fragment container type; other
        // items fall through to the base adapter's types.
        registerItemViewType(new FragmentItemViewType(context));
    }

    @Override
    protected void bindItem(final ViewHolder holder, Object item) {
        if (item instanceof FragmentData) {
            FragmentData fragmentData = (FragmentData) item;
            // createFragment returns the instance already stored on the item if there is one, so
            // rebinding a recycled row keeps the same fragment.
            fragmentData.fragment = createFragment(fragmentData);
            holder.setItem(item);
            final FrameLayout layout = (FrameLayout) holder.getConvertView();
            // When the row is bound while attached to a window, it must have no parent, else
            // IllegalStateException is thrown; attaching then waits for a later layout pass.
            if (ViewCompat.isAttachedToWindow(layout)) {
                if (layout.getParent() != null) {
                    throw new IllegalStateException("Design assumption violated.");
                }
                // attach the fragment as soon as the layout gets a parent
                layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (layout.getParent() != null) {
                            // Removed before attaching so this runs once per bind instead of on
                            // every later layout.
                            layout.removeOnLayoutChangeListener(this);
                            attachHolder(holder);
                        }
                    }
                });
            }
        } else {
            super.bindItem(holder, item);
        }
    }

    @Override
    public final void detachHolder(ViewHolder holder) {
        Object item = holder.getItem();
        if (item instanceof FragmentData) {
            //do nothing
        }
    }

    @Override
    public final boolean failedToRecycleHolder(ViewHolder holder) {
        Object item = holder.getItem();
        return false;
    }

    @Override
    public void attachHolder(ViewHolder holder) {
        // The base class runs first; the fragment handling below applies only to FragmentData
        // rows.
        super.attachHolder(holder);
        Object item = holder.getItem();
        if (item instanceof FragmentData) {
            FragmentData fragmentData = (FragmentData) item;
            Fragment fragment = fragmentData.fragment;
            final FrameLayout layout = (FrameLayout) holder.getConvertView();
            View fragmentView = fragment.getView();

            // The branches cover each pairing of added state and view state. A view on a fragment
            // not yet added is rejected. An added fragment with no view waits for
            // onFragmentViewCreated. An added fragment whose view sits elsewhere, or has no
            // parent, has that view moved into this row. A fragment not yet added is added below.
            if (!fragment.isAdded() && fragmentView != null) {
                throw new IllegalStateException("Design assumption violated.");
            } else if (fragment.isAdded() && fragmentView == null) {
                attachFragment(fragment, layout);
            } else if (fragment.isAdded() && fragmentView.getParent() != null) {
                if (fragmentView.getParent() != layout) {
                    attachView(fragmentView, layout);
                } else {
                    // already attached
                    return;
                }
            } else if (fragment.isAdded()) { //fragmentView != null && fragmentView.getParent() == null
                attachView(fragmentView, layout);
            } else {
                //!fragment.isAdded() && fragmentView == null
                attachFragment(fragment, layout);
                // The view callback is registered before this commit because
                // commitNowAllowingStateLoss runs the transaction synchronously, so a callback
                // added afterwards could miss onFragmentViewCreated. No container id is given, so
                // attachView places the view, not the manager.
                fragmentManager.beginTransaction().add(fragment, fragmentData.tag).commitNowAllowingStateLoss();
                fragmentData.fragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    /**
     * Reuses the instance stored on the item; only when there is none does it build one from the
     * class and arguments through ExpandFragment.newInstance.
     */
    private ExpandFragment createFragment(FragmentData fragmentData) {
        if (fragmentData.fragment != null) {
            return fragmentData.fragment;
        }
        return ExpandFragment.newInstance(context, fragmentData.fragmentClass, fragmentData.arguments);
    }

    private void attachFragment(final Fragment fragment, final FrameLayout layout) {
        // Watches this manager for the view of this one fragment and unregisters on the first
        // match, so the callback does not outlive that view's creation; false excludes fragments
        // in child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f == fragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    attachView(v, layout);
                }
            }
        }, false);
    }

    /**
     * Moves the fragment view into the row container, leaving it as the container's only child.
     */
    void attachView(View fragmentView, FrameLayout layout) {
        if (fragmentView.getParent() == layout) {
            // already attached
            return;
        }

        // Clear the layout and detach the view from its old parent
        int numChildren = layout.getChildCount();
        // A recycled row may still hold another fragment's view, so old content is cleared first.
        if (numChildren > 0) {
            layout.removeAllViews();
        }
        // A view can have only one parent, so addView would throw while it is still inside its old
        // container.
        if (fragmentView.getParent() != null) {
            ((ViewGroup) fragmentView.getParent()).removeView(fragmentView);
        }
        layout.addView(fragmentView);
    }
}
