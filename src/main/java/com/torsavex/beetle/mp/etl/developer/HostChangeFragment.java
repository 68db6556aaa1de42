/*
 * Fragment that shows the host change layout through the base UI fragment, keeping its binding in
 * a field.
 */
package com.torsavex.beetle.mp.etl.developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.beetle.mp.cbl.common.base.GBaseUiFragment;
import com.torsavex.beetle.mp.etl.developer.databinding.MpHostChangeFragmentBinding;

/**
 * Developer page of the host settings, shown inside the debug settings screen.
 */
public class HostChangeFragment extends GBaseUiFragment {

    MpHostChangeFragmentBinding binding;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates from the fragment's context with no parent. The inflater and container passed
        // in go unused.
        binding = MpHostChangeFragmentBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }
}
