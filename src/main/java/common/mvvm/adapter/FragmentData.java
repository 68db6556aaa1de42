/*
 * Holds one fragment row for FragmentTypeAdapter: the class and tag used to create and add the
 * fragment, optional arguments, and the fragment instance once the adapter has created it.
 */
package common.mvvm.adapter;

import android.os.Bundle;

import common.mvvm.view.ExpandFragment;

public final class FragmentData {
    Bundle arguments;
    final String tag;
    final Class<? extends ExpandFragment> fragmentClass;
    ExpandFragment fragment;

    public FragmentData(Class<? extends ExpandFragment> fragmentClass,
                        String tag) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public FragmentData setArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public ExpandFragment getFragment() {
        return fragment;
    }
}
