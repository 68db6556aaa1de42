/*
 * Debug screen offering a spinner of three environment labels, whose chosen index is kept in
 * selectedPosition and exposed through a getter and setter. initViews2 fills the spinner from
 * envNames and selects the stored index, and each user selection is logged and written back to the
 * field. Nothing in this class acts on the index beyond storing and logging it. The title bar's
 * back button pops the fragment.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.tools.developer.R;

/**
 * Miniprogram相关调试页面
 */
public class MiniprogramFragment extends GBaseUiFragment implements AdapterView.OnItemSelectedListener {
    private static final String LOG_TAG = "MiniprogramFragment";
    /**
     * Array order defines the index values: 0, 1 and 2 map to these labels in turn, and
     * selectedPosition holds one of them.
     */
    private static final String[] envNames = new String[]{
            "线上版",
            "开发版",
            "体验版"
    };
    /**
     * Starts at 0, so the first label is shown unless setSelectedPosition runs before initViews2.
     */
    private int selectedPosition;
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        setFlag(256);
    }

    private void onBackClick(View v) {
        popSelf();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_miniprogram_debug, null, false);
    }


    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("小程序调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClick);

        Spinner spinner = (Spinner) findView(R.id.set);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, envNames);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        // The listener is attached before the initial setSelection, so that selection may also
        // reach onItemSelected, which simply stores the same index again.
        spinner.setOnItemSelectedListener(this);
        spinner.setSelection(getSelectedPosition());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Each change is logged with its index before being stored.
        LogHelper.withTag(LOG_TAG).d("position %d", position);
        setSelectedPosition(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
