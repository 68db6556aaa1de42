/*
 * Request path that never shows a system dialog: it checks the permissions on the serial
 * background executor and reports them all as granted, or only the rejected ones as denied.
 */
package com.torsavex.awesome.permission.runtime;

import com.torsavex.awesome.permission.Action;
import com.torsavex.awesome.permission.Action2;
import com.torsavex.awesome.permission.TaskExecutor;
import com.torsavex.awesome.permission.source.Source;

import java.util.ArrayList;
import java.util.List;

class LRequest extends BaseRequest {
    LRequest(Source source) {
        super(source);
    }

    @Override
    public void start(Action<List<String>> granted, Action2<List<String>> denied) {
        super.start(granted, denied);
        // With a dead host no callback runs and the tracks created by start are never sent.
        if (!isContextAlive(source.getContext())) {
            return;
        }
        new LRuntimeTaskExecutor(this, source, permissions).execute();
    }

    private static class LRuntimeTaskExecutor extends TaskExecutor<List<String>> {

        private final List<String> permissions = new ArrayList<>();
        private final LRequest request;
        private final Source source;

        public LRuntimeTaskExecutor(LRequest request, Source source, List<String> permissions) {
            this.request = request;
            this.source = source;
            // Copied, so later changes to the request's list do not affect this check.
            this.permissions.addAll(permissions);
        }

        @Override
        protected void onResult(List<String> deniedList) {
            if (deniedList.isEmpty()) {
                request.onGranted(permissions);
            } else {
                request.onDenied(deniedList);
            }
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            // Runs on TaskExecutor's single thread; onResult then runs on the main thread.
            return BaseRequest.filterDenied(checker, source, permissions);
        }
    }

}
