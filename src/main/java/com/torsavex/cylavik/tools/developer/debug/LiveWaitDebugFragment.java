/*
 * Debug screen that reads a store id and a clue id from two text fields and, on a button tap,
 * hands them to LiveWaitService to start its small-window wait flow from the host activity. The
 * fields are looked up in initViews2 and read only when the button is tapped, so whatever was last
 * typed is used. The title bar's back button pops this fragment, and the spinner selection
 * callbacks do nothing.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.LiveWaitService;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.tools.developer.R;

/**
 * native直播调试页面
 */
public class LiveWaitDebugFragment extends GBaseUiFragment implements AdapterView.OnItemSelectedListener {
    EditText clueIdEt;
    EditText storeIdEt;
    @Override
    public void readArguments(Bundle arguments) {
        // Base argument handling runs first, then flag 256 is set on the base fragment, as the
        // other debug fragments in this package also do.
        super.readArguments(arguments);
        setFlag(256);
    }

    private void onBackClick(View v) {
        popSelf();
    }


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so layout attributes on the root element are
        // not resolved against a container.
        return inflater.inflate(R.layout.fragment_live_wait_debug, null, false);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void initViews2(View rootView, Bundle savedInstanceState) {
        super.initViews2(rootView, savedInstanceState);
        // Both fields are stored once here; the click handler below reads them on every tap, so
        // this must run before the button can be pressed.
        clueIdEt = getRootContainer().findViewById(R.id.et_clueId);
        storeIdEt = getRootContainer().findViewById(R.id.et_storeId);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("nativeLive调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClick);
        findView(R.id.btn_openLiveRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is taken untrimmed, and an empty field is passed on as an empty string.
                String storeId = storeIdEt.getText().toString();
                String clueId = clueIdEt.getText().toString();
                LiveWaitService.OpenSmallModel model = new LiveWaitService.OpenSmallModel();
                model.clueId = clueId;
                model.storeId = storeId;
                Common.getInstance();
                // The service is looked up again on every tap, and null is passed as the third
                // argument.
                Common.getService(LiveWaitService.class).startOpenSmallWait(getHostActivity(), model, null);
            }
        });

    }

    /**
     * Left empty: selection events cause no change on this screen.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
