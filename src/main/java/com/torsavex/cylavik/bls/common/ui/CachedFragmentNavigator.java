/*
 * Navigator registered under the name "fragment" that keeps one fragment per destination and
 * toggles it with hide and show instead of replacing it. Each call to navigate hides the current
 * primary fragment and caps it at STARTED. It then shows the fragment tagged with the destination
 * id, or adds the fragment preset on the Destination, and caps that one at RESUMED. An ArrayDeque
 * of destination ids mirrors the FragmentManager back stack, and it is saved and restored as an
 * int array.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;

import com.torsavex.awesome.utils.log.LogHelper;

import java.util.ArrayDeque;
import java.util.Map;

@Navigator.Name("fragment")
public class CachedFragmentNavigator extends Navigator<CachedFragmentNavigator.Destination> {

    /**
     * Holds destination ids, oldest first. Its size is used as the index in back-stack entry
     * names.
     */
    private ArrayDeque<Integer> backStack = new ArrayDeque<>();
    private final int containerId;
    private final Context context;
    private final FragmentManager fragmentManager;

    /**
     * Builds names such as "2-17" from the stack position and the destination id, so that a
     * single-top replacement can pop exactly the entry it created.
     */
    @NonNull
    private String generateBackStackName(int backStackIndex, int destId) {
        return backStackIndex + "-" + destId;
    }

    public CachedFragmentNavigator(
            @NonNull Context context,
            @NonNull FragmentManager fragmentManager,
            int containerId
    ) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @NonNull
    @Override
    public Destination createDestination() {
        return new Destination(this);
    }

    @SuppressWarnings("deprecation")
    @Nullable
    @Override
    public NavDestination navigate(@NonNull Destination destination, @Nullable Bundle args,
                                   @Nullable NavOptions navOptions, @Nullable Extras navigatorExtras) {
        // After state is saved a commit would fail, so the call is dropped and no destination is
        // reported as navigated.
        if (fragmentManager.isStateSaved()) {
            Log.i("FragmentNavigator",
                    "Ignoring navigate() call: " + "FragmentManager has already saved its state");
            return null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment currentFragment = fragmentManager.getPrimaryNavigationFragment();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.STARTED);
            currentFragment.setUserVisibleHint(false);
        }

        // 复用的fragment id 不要用唯一id, getName(), 用固定id
        String tag = String.valueOf(destination.getId());
        LogHelper.e("CachedFragmentNavigator, tag %s", tag);
        // The tag is the destination id, which is the same tag that
        // CachedNavHostFragment.preloadDestination uses. A preloaded fragment is therefore found
        // here and only shown, not added again.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            transaction.show(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            fragment.setUserVisibleHint(true);
        } else {
            fragment = destination.getFragment();
            transaction.add(containerId, fragment, tag);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        }

        transaction.setPrimaryNavigationFragment(fragment);
        final @IdRes
        int destId = destination.getId();

        // The first navigation is not put on the FragmentManager back stack, so the first
        // destination has no entry to pop.
        final boolean initialNavigation = backStack.isEmpty();
        // 是否需要清栈,  是的话不入栈
        final boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && backStack.peekLast() == destId;

        boolean isAdded;
        if (initialNavigation) {
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (backStack.size() > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                fragmentManager.popBackStack(
                        generateBackStackName(backStack.size(), backStack.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Pops the entry for the top destination and adds an entry with the same position,
                // so the stack depth stays the same. When only the initial destination is on the
                // stack there is no entry to replace.
                transaction.addToBackStack(generateBackStackName(backStack.size(), destId));
            }
            isAdded = false;
        } else {
            // Example: with a stack of [A], navigating to B adds the entry "2-B", and the stack
            // becomes [A, B].
            transaction.addToBackStack(generateBackStackName(backStack.size() + 1, destId));
            isAdded = true;
        }
        if (navigatorExtras instanceof FragmentNavigator.Extras) {
            FragmentNavigator.Extras extras = (FragmentNavigator.Extras) navigatorExtras;
            for (Map.Entry<View, String> sharedElement : extras.getSharedElements().entrySet()) {
                transaction.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }
        transaction.setReorderingAllowed(true);
        transaction.commit();
        // The commit succeeded, update our view of the world
        if (isAdded) {
            backStack.add(destId);
            return destination;
        } else {
            return null;
        }
    }

    /**
     * Replaces the in-memory stack only when a saved array exists under the key written by
     * onSaveState.
     */
    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            int[] backStack = savedState.getIntArray("androidx-nav-fragment:navigator:backStackIds");
            if (backStack != null) {
                this.backStack.clear();
                for (int destId : backStack) {
                    this.backStack.add(destId);
                }
            }
        }
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        Bundle b = new Bundle();
        int[] backStack = new int[this.backStack.size()];
        int index = 0;
        for (int id : this.backStack) {
            backStack[index++] = id;
        }
        b.putIntArray("androidx-nav-fragment:navigator:backStackIds", backStack);
        return b;
    }

    /**
     * Reports success without changing the id stack or the FragmentManager.
     */
    @Override
    public boolean popBackStack() {
        return true;
    }

    /**
     * NavDestination specific to {@link CachedFragmentNavigator}
     */
    @NavDestination.ClassType(Fragment.class)
    public static class Destination extends FragmentNavigator.Destination {

        private Fragment fragment;

        /**
         * Looks up the framework FragmentNavigator in the provider and passes it to the superclass
         * constructor.
         */
        public Destination(@NonNull NavigatorProvider navigatorProvider) {
            this(navigatorProvider.getNavigator(FragmentNavigator.class));
        }

        public Fragment getFragment() {
            return fragment;
        }

        @NonNull
        public final Destination withFragment(@NonNull Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public Destination(@NonNull Navigator<? extends FragmentNavigator.Destination> fragmentNavigator) {
            super(fragmentNavigator);
        }


    }

}
