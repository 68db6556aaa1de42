/*
 * Describes one fragment row: the fragment class and tag to add it under, optional arguments, and
 * the fragment instance that the adapter creates on first bind and reuses after that.
 */
package com.torsavex.awesome.common.mvvm.adapter;

import android.os.Bundle;

import com.torsavex.awesome.common.mvvm.view.ExpandFragment;

public final class FragmentData {

	final Class<? extends ExpandFragment> fragmentClass;
	final String tag;
	Bundle arguments;
	ExpandFragment fragment;

	public FragmentData(Class<? extends ExpandFragment> fragmentClass, String tag) {
		this.fragmentClass = fragmentClass;
		this.tag = tag;
	}

	public Bundle getArguments() {
		return arguments;
	}

	public ExpandFragment getFragment() {
		return fragment;
	}

	public FragmentData setArguments(Bundle arguments) {
		this.arguments = arguments;
		return this;
	}
}
