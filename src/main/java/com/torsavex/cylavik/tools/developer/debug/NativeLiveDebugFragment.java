/*
 * A debug screen that opens a live room from two typed IDs. initViews2 stores the two text fields,
 * and the open button's listener reads them when clicked. If either is empty it shows a failure
 * toast and stops; otherwise it builds an openapi URL and passes it to OpenAPIService.openWebPage
 * with the host activity. The title bar's back button pops this fragment.
 */
package com.torsavex.cylavik.tools.developer.debug;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.common.ui.GBaseUiFragment;
import com.torsavex.cylavik.bls.common.ui.SuperTitleBar;
import com.torsavex.cylavik.tools.developer.R;

public class NativeLiveDebugFragment extends GBaseUiFragment implements AdapterView.OnItemSelectedListener {
    EditText groupIdEdit;
    EditText sceneIdEdit;

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        setFlag(256);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent and not attached here, so the XML root's layout
        // params are not resolved against a container by this call.
        return inflater.inflate(com.torsavex.cylavik.tools.developer.R.layout.fragment_native_live_debug, null, false);
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
    }

    @Override
    public void initViews2(View root, Bundle savedInstanceState) {
        super.initViews2(root, savedInstanceState);
        // The click listener below reads these fields, so they must be assigned here before the
        // button can be used.
        groupIdEdit = (EditText)getRootContainer().findViewById(R.id.et_groupId);
        sceneIdEdit = (EditText)getRootContainer().findViewById(R.id.et_sceneId);
        ((SuperTitleBar) getTitleBar()).getBackBtn().setVisibility(View.VISIBLE);
        ((SuperTitleBar) getTitleBar()).setTitle("nativeLive调试");
        ((SuperTitleBar) getTitleBar()).getBackBtn().setOnClickListener(this::onBackClicked);
        findView(R.id.btn_openLiveRoom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sceneId = sceneIdEdit.getText().toString();
                String groupId = groupIdEdit.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so input made only of
                // spaces passes and goes into the URL as typed.
                if (TextUtils.isEmpty(sceneId) || TextUtils.isEmpty(groupId)){
                    ToastUtil.showFailed("请输入场次ID和房间ID");
                    return;
                }
                // The values are concatenated without URL encoding, so a character such as & in
                // the input changes the query; sceneId 12 and groupId 34 give
                // "...openLiveRoom?sceneId=12&groupId=34".
                String url = "cylavik://openapi/openLiveRoom?sceneId="+sceneId+"&groupId="+groupId; 
                Common.getService(OpenAPIService.class).openWebPage(getHostActivity(), url,"","");
            }
        });
    }

    /**
     * This is the method reference given to the title bar's back button; it removes this fragment
     * via popSelf.
     */
    private void onBackClicked(View view) {
        popSelf();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
