/*
 * Describes one fragment row for FragmentTypeAdapter: the fragment class, its tag and optional
 * arguments, plus the fragment instance.
 */
package com.torsavex.galaxy.common.mvvm.adapter;

import android.os.Bundle;

import com.torsavex.galaxy.common.mvvm.view.ExpandFragment;

/**
 * Fragment包装类，用于{@link FragmentTypeAdapter}
 */
public final class FragmentData {

    final Class<? extends ExpandFragment> fragmentClass;
    final String tag;
    Bundle arguments;
    /**
     * Null until FragmentTypeAdapter first binds this item; later binds reuse the stored instance
     * instead of creating a new one.
     */
    ExpandFragment fragment;

    public FragmentData(Class<? extends ExpandFragment> fragmentClass, String tag) {
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public FragmentData withArguments(Bundle arguments) {
        this.arguments = arguments;
        return this;
    }

    public ExpandFragment getFragment() {
        return fragment;
    }
}
