/*
 * Base for the objects permission requests start from. Subclasses supply the context, intent
 * launching, rationale checks and the host object. This class finds, or adds without a container,
 * a PermissionFragment tagged GzPermission.FRAGMENT_TAG on a given FragmentManager. lazyFragment
 * puts off that lookup until the first get and then caches the fragment.
 */
package com.torsavex.awesome.permission.source;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.bridge.PermissionFragment;

public abstract class Source {

    public abstract Context getContext();

    public abstract void launchIntent(Intent intent, int requestCode);

    public abstract boolean shouldShowRationale(String permission);

    public abstract Object getHost();

    public Lazy<PermissionFragment> lazyFragment(final FragmentManager manager) {
        return new Lazy<PermissionFragment>() {
            // Cached per Lazy object, so each lazyFragment call starts with an empty cache.
            private PermissionFragment fragment;

            @Override
            public PermissionFragment get() {
                return getFragment();
            }

            // synchronized so concurrent first calls run findOrAddFragment only once for this
            // Lazy.
            public synchronized PermissionFragment getFragment() {
                if (fragment == null) {
                    fragment = findOrAddFragment(manager);
                }
                return fragment;
            }
        };
    }

    protected PermissionFragment findOrAddFragment(final FragmentManager manager) {
        PermissionFragment rfFragment = findFragment(manager);
        final boolean isNewInstance = rfFragment == null;
        if (isNewInstance) {
            rfFragment = new PermissionFragment();
            final FragmentTransaction fragmentTransaction = manager.beginTransaction();
            // The synchronous commit makes the fragment findable by tag at once, so a repeat
            // lookup reuses it. It still commits after the host's state is saved.
            fragmentTransaction.add(rfFragment, GzPermission.FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        return rfFragment;
    }

    protected PermissionFragment findFragment(final FragmentManager fragmentManager) {
        return (PermissionFragment) fragmentManager.findFragmentByTag(GzPermission.FRAGMENT_TAG);
    }

    public interface Lazy<V> {
        V get();
    }
}
