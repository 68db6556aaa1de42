// Stand-in for app.LogCollection, the log-collection server's message classes (a protobuf file like appcommon.BaseParams),
// written from its caller UploadManager (tech.cylavik.component.log.upload): LogCheckResponse answers the "is there a
// log task" check - getFlag() whether to upload, getTaskId() the task the upload is reported under, getLogLevelValue()
// the log level to switch to; LogUploadResponse answers the upload report - getCommResponse() the common response
// part whose result status is logged (null-checked). The server is not reachable here: the values are the empty
// answer (no task, no common part), so nothing is uploaded.
package app;

import appcommon.BaseParams;

public final class LogCollection {
    private LogCollection() {
    }

    public static final class LogCheckResponse {
        private boolean flag;
        private String taskId = "";
        private int logLevelValue;

        /** Whether the server asks for an upload. */
        public boolean getFlag() {
            return flag;
        }

        public String getTaskId() {
            return taskId;
        }

        public int getLogLevelValue() {
            return logLevelValue;
        }
    }

    public static final class LogUploadResponse {
        private BaseParams.ResponseParams commResponse;

        /** The common response part; null when absent. */
        public BaseParams.ResponseParams getCommResponse() {
            return commResponse;
        }
    }
}
