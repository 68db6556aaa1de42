/*
 * Request path that asks the user through the system dialog. start finds the missing permissions
 * and, if any, request sends them through the bridge to PermissionFragment; when the result
 * broadcast arrives, MRuntimeTaskExecutor saves them as requested and re-checks them. A remaining
 * denial leads to a rationale dialog, a settings guide or onDenied, and those dialogs call back
 * request, reject or guideToSettings, since this class is their RequestExecutor.
 */
package com.torsavex.awesome.permission.runtime;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;
import com.torsavex.awesome.permission.GzPermission;
import com.torsavex.awesome.permission.RequestExecutor;
import com.torsavex.awesome.permission.TaskExecutor;
import com.torsavex.awesome.permission.bridge.BridgeRequest;
import com.torsavex.awesome.permission.bridge.RequestManager;
import com.torsavex.awesome.permission.source.Source;
import com.torsavex.awesome.permission.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

class MRequest extends BaseRequest implements RequestExecutor{
    MRequest(Source source) {
        super(source);
    }

    @Override
    public void start(Action<List<String>> granted, Action2<List<String>> denied) {
        super.start(granted, denied);
        if(!isContextAlive(source.getContext())){
            return;
        }
        // This first check runs on the calling thread, unlike the re-check after the dialog.
        pendingPermissions = BaseRequest.filterDenied(BaseRequest.checker,source,permissions);
        if (pendingPermissions.isEmpty()) {
            // Nothing missing: granted at once without a dialog, with state still no-request.
            onGranted(permissions);
        } else {
            request(pendingPermissions);
        }
    }

    private static class MRuntimeTaskExecutor extends TaskExecutor<List<String>> {

        private final List<String> permissions = new ArrayList<>();
        private final MRequest request;
        private final Source source;

        public MRuntimeTaskExecutor(MRequest request, Source source, List<String> permissions) {
            this.request = request;
            this.source = source;
            this.permissions.addAll(permissions);
        }

        @Override
        protected void onResult(List<String> deniedList) {
            if (deniedList.isEmpty()) {
                // Only the pending list reaches onGranted, not permissions that were already
                // granted before start.
                request.onGranted(permissions);
            } else {
                // The rationale takes precedence; the settings guide is tried only when no
                // rationale applies.
                if (request.shouldShowRationale(deniedList)) {
                    request.requestWithRationale(deniedList, request);
                } else if (request.shouldGuideSettings(deniedList)) {
                    request.showSettingGuide(deniedList, request);
                } else {
                    request.onDenied(deniedList);
                }
            }
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            // Saved before re-checking, so later requests for these permissions see wasDenied
            // true.
            PrefsUtil.addRequestedPermissions(source.getContext(), permissions);
            return BaseRequest.filterDenied(BaseRequest.checker, source, permissions);
        }
    }


    @Override
    public void request(List<String> permissions) {
        state = "user-direct";
        // Uses pendingPermissions, not the argument, even when a rationale passes a smaller list.
        permissionsGranted = GzPermission.hasPermissions(source, pendingPermissions);
        // Read before this request saves its permissions, so the very first request gives false.
        wasDenied = hasSavedDenial(source.getContext(), permissions);
        // The first call makes it 1, allowing one rationale; a re-ask from the rationale makes it
        // 2.
        requestCount++;
        RequestManager.getInstance()
                .submit(new BridgeRequest.Builder()
                        .setSource(source)
                        .setRequestCode(1)
                        .addPermissions(permissions)
                        .setFragment(lazyFragment==null?null:lazyFragment.get())
                        .setCallback(new BridgeRequest.Callback() {
                            @Override
                            public void onFinish() {
                                // Runs on the main thread from the broadcast receiver and
                                // re-checks the original pending list.
                                new MRuntimeTaskExecutor(MRequest.this, source, pendingPermissions).execute();
                            }
                        })
                        .build());
    }

    @Override
    public void reject(List<String> permissions) {
        this.onDenied(permissions);
    }

    @Override
    public void guideToSettings(List<String> permissions) {
        // No permissions are added; code 2 makes the fragment open the settings page.
        RequestManager.getInstance()
                .submit(new BridgeRequest.Builder()
                        .setSource(source)
                        .setRequestCode(2)
                        .setFragment(lazyFragment==null?null:lazyFragment.get())
                        .setCallback(new BridgeRequest.Callback() {
                            @Override
                            public void onFinish() {
                                // Re-checks the full permission list, not just the argument, after
                                // returning from settings.
                                List<String> denied = BaseRequest.filterDenied(BaseRequest.checker, source, MRequest.this.permissions);
                                state = "setting-guide";
                                if (denied.isEmpty()) {
                                    onGranted(MRequest.this.permissions);
                                } else {
                                    onDenied(denied);
                                }
                            }
                        })
                        .build());
    }
}
