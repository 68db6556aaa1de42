/*
 * Debug page that lets the user pick one of three spinner entries and stores the picked index as
 * the DebugService debug level. After the view is created it wires the title bar's back button to
 * popSelf, fills the spinner and selects the current level; each selection logs the position and
 * writes it back.
 */
package com.cylavik.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.torsavex.galaxy.common.base.LogHelper;
import com.torsavex.galaxy.common.mvvm.view.BaseUiFragment;
import com.cylavik.framework.core.service.DebugService;
import com.cylavik.framework.core.views.SuperTitleBar;

public class MiniprogramFragment extends BaseUiFragment implements
        AdapterView.OnItemSelectedListener {
    private static final String TAG = MiniprogramFragment.class.getSimpleName();
    /**
     * Order matters: each entry's index is the debug level written on selection and read back into
     * the spinner.
     */
    private static final String[] options = {"线上版", "开发版", "体验版"};

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(256);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the XML root are not applied here.
        return inflater.inflate(R.layout.fragment_miniprogram_debug, null, false);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("小程序调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClick);

        Spinner spinner = (Spinner) findViewById2(R.id.set);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item,
                options);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(this);

        int currentDebugLevel = getService(DebugService.class).getDebugLevel();
        // The item listener is already attached, so the spinner's initial selection can come back
        // through onItemSelected and write the same level again.
        spinner.setSelection(currentDebugLevel);
    }

    private void onBackClick(View v) {
        popSelf();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogHelper.withTag(TAG).error("position %d", position);
        getService(DebugService.class).setDebugLevel(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
