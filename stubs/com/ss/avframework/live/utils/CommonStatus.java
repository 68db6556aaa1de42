// Stand-in for the ByteDance live-streaming engine (AVFramework), whose SDK is only partly in the tree, written from its callers in the app.
package com.ss.avframework.live.utils;

/**
 * Life-cycle status of a live-stream part. The named statuses are single instances compared with
 * ==; an error status carries the error code as its value.
 */
public class CommonStatus {

    public static final CommonStatus STATUS_UNINIT = new CommonStatus(0, false);
    public static final CommonStatus STATUS_INIT = new CommonStatus(1, false);
    public static final CommonStatus STATUS_STARTING = new CommonStatus(2, false);
    public static final CommonStatus STATUS_STARTED = new CommonStatus(3, false);
    public static final CommonStatus STATUS_STOPPING = new CommonStatus(4, false);
    public static final CommonStatus STATUS_STOPPED = new CommonStatus(5, false);
    public static final CommonStatus STATUS_ENDED = new CommonStatus(6, false);

    /** Decides the status a part moves to when asked to change from current to target. */
    public interface StatusChangeObserver {
        CommonStatus onStatusChange(CommonStatus current, CommonStatus target);
    }

    /** Holds a part's status; each change goes through the part's observer, starting at UNINIT. */
    public static class StatusWrapper {
        private final StatusChangeObserver observer;
        private volatile CommonStatus status = STATUS_UNINIT;

        public StatusWrapper(StatusChangeObserver observer) {
            this.observer = observer;
        }

        public CommonStatus getStatus() {
            return status;
        }

        public synchronized CommonStatus setStatus(CommonStatus target) {
            status = observer == null ? target : observer.onStatusChange(status, target);
            return status;
        }
    }

    private final int value;
    private final boolean error;

    private CommonStatus(int value, boolean error) {
        this.value = value;
        this.error = error;
    }

    public static CommonStatus GetErrorStatus(int errorCode) {
        return new CommonStatus(errorCode, true);
    }

    public boolean isErrorStatus() {
        return error;
    }

    public int value() {
        return value;
    }

    @Override
    public String toString() {
        return (error ? "STATUS_ERROR(" : "STATUS(") + value + ")";
    }
}
