/*
 * Shows fragments as RecyclerView rows. bindItem creates or reuses the fragment stored in the
 * FragmentData and tags the holder with that item. onViewAttachedToWindow then either adds the
 * fragment through the FragmentManager or moves its existing view into the row's FrameLayout. When
 * the fragment has no view yet, attachFragment waits for the manager's view-created callback and
 * then calls attachView, which moves the view into the container. The instance is kept in the
 * FragmentData, so binding the same item again reuses one fragment instead of creating another.
 */
package common.mvvm.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.ViewHolder;
import common.mvvm.view.ExpandFragment;

import java.util.Collections;
import java.util.List;

/**
 * <ul>
 * <li>
 * 该适配器仅允许item中存放一个{@link ExpandFragment}
 * </li>
 * </ul>
 */
public class FragmentTypeAdapter extends MultiTypeAdapter {
    private final Context context;
    private final FragmentManager fragmentManager;

    public FragmentTypeAdapter(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, Collections.emptyList());
    }

    public FragmentTypeAdapter(Context context, FragmentManager fragmentManager, List<Object> values) {
        super(context, values);
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Registers the row type that matches FragmentData values and gives each of them a
        // FrameLayout container.
        registerItemViewType(new FragmentItemViewType(context));
    }

    @Override
    protected void bindItem(ViewHolder viewHolder, Object value) {
        if (value instanceof FragmentData) {
            FragmentData data = (FragmentData) value;
            // Reuses the fragment already stored in the item and creates one only on the first
            // bind.
            data.fragment = createFragment(data);
            // The holder's tag carries the item to onViewAttachedToWindow, which receives only the
            // holder.
            viewHolder.setTag(value);
            final ViewHolder holder = viewHolder;
            FrameLayout layout = (FrameLayout) viewHolder.getItemView();
            // A container that is attached to a window but has no parent is the expected case. A
            // layout listener then waits until the container gains a parent, unregisters itself,
            // and runs onViewAttachedToWindow for this holder once. An attached container that
            // already has a parent throws.
            if (ViewCompat.isAttachedToWindow(layout)) {
                if (layout.getParent() != null) {
                    throw new IllegalStateException("Design assumption violated.");
                }
                layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int i1,
                                               int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        if (layout.getParent() != null) {
                            layout.removeOnLayoutChangeListener(this);
                            onViewAttachedToWindow(holder);
                        }
                    }
                });
            }
        } else {
            super.bindItem(viewHolder, value);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder viewHolder) {
        super.onViewAttachedToWindow(viewHolder);
        Object o = viewHolder.getTag();
        if (o instanceof FragmentData) {
            FragmentData data = (FragmentData) o;
            Fragment fragment = data.fragment;
            FrameLayout layout = (FrameLayout) viewHolder.getItemView();
            final View view = fragment.getView();
            // A fragment that is not added but already has a view is rejected; the branches below
            // cover the remaining combinations of added state and view.
            if (!fragment.isAdded() && view != null) throw new IllegalStateException("Design assumption violated.");

            // Added but with no view yet: wait for the view-created callback to place the view.
            if (fragment.isAdded() && view == null) {
                attachFragment(fragment, layout);
            } else if (fragment.isAdded() && view.getParent() != null) {
                if (view.getParent() != layout) attachView(view, layout);
            } else if (fragment.isAdded()) {
                attachView(view, layout);
            } else {
                // Not added: the callback is registered before commitNow, which runs the
                // transaction synchronously and may create the view while it runs. The fragment is
                // then marked visible to the user.
                attachFragment(fragment, layout);
                FragmentManager fragmentManager = this.fragmentManager;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(fragment, data.tag);
                transaction.commitNow();
                data.fragment.setUserVisibleHint(true);
            }
        }
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        final Object tag = holder.getTag();
        final boolean block = tag instanceof FragmentData;
        return false;
    }

    @Override
    public final void onViewRecycled(@NonNull ViewHolder holder) {
        final Object tag = holder.getTag();
        final boolean block = tag instanceof FragmentData;
    }

    @Override
    public long getItemId(int index) {
        // The position serves as the item id, so an id follows the position rather than the item.
        return index;
    }

    private ExpandFragment createFragment(FragmentData data) {
        ExpandFragment fragment = data.fragment;
        if (fragment != null) return fragment;
        return ExpandFragment.newFragment(context, data.fragmentClass, data.arguments);
    }

    private void attachFragment(final Fragment targetFragment, final FrameLayout layout) {
        final FragmentManager manager = this.fragmentManager;
        // The callback is registered non-recursively and reacts only to the target fragment. It
        // unregisters itself on that fragment's first view creation, so each call places the view
        // once.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @SuppressWarnings("ConstantConditions")
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull
                    Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f == targetFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this);
                    attachView(v, layout);
                }
            }
        }, false);
    }

    void attachView(@NonNull View view, FrameLayout layout) {
        // The view is already in this container, so it is not removed and added again.
        if (view.getParent() == layout) return;

        // The container holds one fragment view, so any earlier child is cleared. The view is
        // taken off its old parent first, because a view that has a parent cannot be added to
        // another one.
        if (layout.getChildCount() > 0) layout.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        layout.addView(view);
    }
}
