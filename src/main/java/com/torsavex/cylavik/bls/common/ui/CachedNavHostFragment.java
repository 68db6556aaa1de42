/*
 * Navigation host fragment built on ExpandFragment's lifecycle hooks. It uses
 * CachedFragmentNavigator for fragment destinations, so those fragments are hidden and shown
 * instead of replaced. onInflate and onSaveInstanceState supply the graph id and the default-host
 * flag. readArguments then creates the NavHostController, registers the navigators, restores
 * controller state and sets the graph. The created view is a FragmentContainerView with the same
 * container id the navigator and preloadDestination use. preloadDestination lets a caller add a
 * destination's fragment ahead of time so that its first navigation only shows it.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavHost;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.R;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;

public class CachedNavHostFragment extends ExpandFragment implements NavHost {

    private NavHostController navHostController;
    private boolean isDefaultHost;
    private int graphId;
    // Parent view that also gets the NavController when it carries this fragment's id
    private View hostParentView;

    /**
     * Uses this fragment's id as the container id, or a default id when it has none.
     */
    private int getContainerId() {
        final int id = getId();
        // Both getId() returning 0 and View.NO_ID mean the fragment has no id of its own, and in
        // either case the default container id is used.
        return (id != 0 && id != View.NO_ID) ? id : R.id.nav_host_fragment_container;
    }

    @CallSuper
    @Override
    public void onAttachImpl(@NonNull Context context) {
        super.onAttachImpl(context);
        // When this is the default host, making it the parent's primary navigation fragment
        // triggers onPrimaryNavigationFragmentChanged, which enables back handling.
        if (isDefaultHost) {
            getParentFragmentManager().beginTransaction()
                    .setPrimaryNavigationFragment(this)
                    .commit();
        }
    }

    @CallSuper
    @Override
    public void readArguments(@Nullable Bundle savedInstanceState) {
        final Context context = requireContext();

        // navHostController is created here, so getNavController throws until this has run.
        navHostController = new NavHostController(context);
        navHostController.setLifecycleOwner(this);
        navHostController.setOnBackPressedDispatcher(requireActivity()
                .getOnBackPressedDispatcher());
        // Set the default state - this will be updated whenever
        // onPrimaryNavigationFragmentChanged() is called
        navHostController.enableOnBackPressed(
                pendingPrimaryValue != null
                        && pendingPrimaryValue);
        pendingPrimaryValue = null;
        navHostController.setViewModelStore(getViewModelStore());
        // The navigators are registered before restoreState and setGraph, because the graph's
        // destinations need their navigators to be present.
        onCreateNavController(navHostController);

        Bundle navState = null;
        if (savedInstanceState != null) {
            navState = savedInstanceState.getBundle("android-support-nav:fragment:navControllerState");
            if (savedInstanceState.getBoolean("android-support-nav:fragment:defaultHost", false)) {
                isDefaultHost = true;
                getParentFragmentManager().beginTransaction()
                        .setPrimaryNavigationFragment(this)
                        .commit();
            }
            // A graph id saved earlier takes priority over the graph id in the arguments.
            graphId = savedInstanceState.getInt("android-support-nav:fragment:graphId");
        }

        if (navState != null) {
            // Navigation controller state overrides arguments
            navHostController.restoreState(navState);
        }
        // Restored state is applied before setGraph, so setGraph rebuilds the saved stack instead
        // of opening the start destination.
        if (graphId != 0) {
            // Set from onInflate() or the saved state
            navHostController.setGraph(graphId);
        } else {
            // Otherwise read the graph from the arguments
            final Bundle args = getArguments();
            final int graphId = args != null ? args.getInt("android-support-nav:fragment:graphId") : 0;
            final Bundle startDestinationArgs = args != null ? args.getBundle("android-support-nav:fragment:startDestinationArgs")
                    : null;
            if (graphId != 0) {
                navHostController.setGraph(graphId, startDestinationArgs);
            }
        }
        super.readArguments(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateViewImpl(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {
        FragmentContainerView fragmentContainerView = new FragmentContainerView(inflater.getContext());
        // Gives the container the same id that the navigator and preloadDestination add fragments
        // to.
        fragmentContainerView.setId(getContainerId());
        return fragmentContainerView;
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        if (hostParentView != null) {
            // Clears the parent's controller only if it is still this one, so a controller set by
            // another host is left in place.
            if (Navigation.findNavController(hostParentView) == navHostController) {
                Navigation.setViewNavController(hostParentView, null);
            }
        }
        hostParentView = null;

    }

    /**
     * Adds the destination's fragment hidden and capped at STARTED, under its destination-id tag.
     * CachedFragmentNavigator.navigate then finds it by tag and only shows and resumes it. The
     * transaction commits immediately even after state is saved, and any exception is caught and
     * dropped.
     */
    public void preloadDestination(CachedFragmentNavigator.Destination destination) {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = destination.getFragment();
            // 替换tag
            String tag = String.valueOf(destination.getId());

            // 加入栈
            transaction.add(getContainerId(), fragment, tag);
            transaction.hide(fragment);
            transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);

            transaction.setReorderingAllowed(true);
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {

        }

    }

    /**
     * Creates the navigator that caches fragments by destination id.
     *
     * @return The fragment navigator.
     */
    @SuppressWarnings("deprecation")
    @Deprecated
    @NonNull
    protected Navigator<? extends CachedFragmentNavigator.Destination> createFragmentNavigator() {
        // Receives this fragment's child FragmentManager and container id, so the navigator
        // manages the fragments inside this host's view.
        return new CachedFragmentNavigator(requireContext(), getChildFragmentManager(), getContainerId());
    }

    @NonNull
    @Override
    public final NavController getNavController() {
        // Throws when called before readArguments has created the controller.
        if (navHostController == null) {
            throw new IllegalStateException("NavController is not available before onCreate()");
        }
        return navHostController;
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @Override
    public void onViewCreatedImpl(@NonNull View view, @Nullable Bundle savedViewState) {
        super.onViewCreatedImpl(view, savedViewState);
        // Registers the controller on the host view. It also registers it on the parent when the
        // parent carries this fragment's id, so lookups that start from the parent find it.
        if (view instanceof ViewGroup) {
            Navigation.setViewNavController(view, navHostController);
            if (view.getParent() != null) {
                hostParentView = (View) view.getParent();
                if (hostParentView.getId() == getId()) {
                    Navigation.setViewNavController(hostParentView, navHostController);
                }
            }
        } else {
            throw new IllegalStateException("created host view " + view + " is not a ViewGroup");
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @CallSuper
    protected void onCreateNavController(@NonNull NavController navController) {
        // The caching navigator is registered after the dialog navigator and shares the "fragment"
        // name, so it takes the place of the default fragment navigator.
        navController.getNavigatorProvider().addNavigator(
                new DialogFragmentNavigator(requireContext(), getChildFragmentManager()));
        navController.getNavigatorProvider().addNavigator(createFragmentNavigator());
    }

    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs,
                          @Nullable Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        final TypedArray navHost = context.obtainStyledAttributes(attrs,
                androidx.navigation.R.styleable.NavHost);
        // A graph id of 0 means the attribute is missing, and in that case any id set earlier is
        // kept.
        final int graphId = navHost.getResourceId(androidx.navigation.R.styleable.NavHost_navGraph, 0);
        if (graphId != 0) {
            this.graphId = graphId;
        }
        navHost.recycle();

        final TypedArray navHostFragment =
                context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment);
        // The default-host flag is only ever set to true here, never cleared.
        final boolean defaultHost = navHostFragment.getBoolean(
                R.styleable.NavHostFragment_defaultNavHost, false);
        if (defaultHost) {
            isDefaultHost = true;
        }
        navHostFragment.recycle();
    }

    @CallSuper
    @Override
    public void onPrimaryNavigationFragmentChanged(boolean isPrimaryNavigationFragment) {
        // Before readArguments has created the controller, the value is held in
        // pendingPrimaryValue until then.
        if (navHostController != null) {
            navHostController.enableOnBackPressed(isPrimaryNavigationFragment);
        } else {
            pendingPrimaryValue = isPrimaryNavigationFragment;
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes under the same keys that readArguments reads, so a recreated fragment restores
        // its stack, default-host flag and graph.
        Bundle navState = navHostController.saveState();
        if (navState != null) {
            outState.putBundle("android-support-nav:fragment:navControllerState", navState);
        }
        if (isDefaultHost) {
            outState.putBoolean("android-support-nav:fragment:defaultHost", true);
        }
        if (graphId != 0) {
            outState.putInt("android-support-nav:fragment:graphId", graphId);
        }
    }

    /**
     * Null means no primary-fragment change has arrived since the last time it was consumed.
     */
    private Boolean pendingPrimaryValue = null;

}
