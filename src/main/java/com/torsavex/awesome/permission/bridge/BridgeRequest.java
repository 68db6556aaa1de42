/*
 * Carries one hand-off to the headless PermissionFragment: the source, a request code, the
 * permissions, the fragment and a callback. A Builder collects the values, RequestManager.submit
 * runs the request on a bridge RequestExecutor, and the callback fires once the fragment's result
 * broadcast comes back.
 */
package com.torsavex.awesome.permission.bridge;

import com.torsavex.awesome.permission.source.Source;

import java.util.ArrayList;
import java.util.List;

public final class BridgeRequest {

    private final Source source;
    /**
     * 1 asks for the permissions, 2 opens the settings page; the bridge executor ignores other
     * codes.
     */
    private final int requestCode;
    private final List<String> permissions;
    private final BridgeRequest.Callback callback;
    /**
     * May be null when the host was not alive; then the bridge executor opens no dialog or page.
     */
    private final PermissionFragment fragment;

    private BridgeRequest(Source source, int requestCode,
                          BridgeRequest.Callback callback, List<String> permissions,
                          PermissionFragment fragment) {
        this.source = source;
        this.requestCode = requestCode;
        this.permissions = permissions;
        this.callback = callback;
        this.fragment = fragment;
    }

    public Source getSource() {
        return source;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public BridgeRequest.Callback getCallback() {
        return callback;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public PermissionFragment getFragment() {
        return fragment;
    }


    public static class Builder {
        private Source source;
        private int requestCode;
        private final List<String> permissions = new ArrayList<>();
        private BridgeRequest.Callback callback;
        private PermissionFragment fragment;

        public BridgeRequest.Builder setSource(Source source) {
            this.source = source;
            return this;
        }

        public BridgeRequest.Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public BridgeRequest.Builder setCallback(BridgeRequest.Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Appends, so repeated calls accumulate; build hands this same list to the request without
         * copying it.
         */
        public BridgeRequest.Builder addPermissions(List<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public BridgeRequest.Builder setFragment(PermissionFragment fragment) {
            this.fragment = fragment;
            return this;
        }

        public BridgeRequest build() {
            return new BridgeRequest(source, requestCode, callback, permissions, fragment);
        }

    }

    /**
     * Called by the bridge executor once the result broadcast arrives, on the main thread that
     * delivers the broadcast.
     */
    public interface Callback {
        void onFinish();
    }
}
