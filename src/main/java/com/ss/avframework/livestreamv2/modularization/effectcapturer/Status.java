/*
 * Tracks a capture's lifecycle state and reports each change to the observer. Each public toX
 * method checks the move in toStatus, which throws an AndroidRuntimeException on a move that is
 * not allowed, except after release, when every further move is only logged and ignored. The start
 * and stop methods change state before notifying, so a rejected move sends no event, while toError
 * notifies first and then sets the state. Every event passes null as the capturer.
 */
package com.ss.avframework.livestreamv2.modularization.effectcapturer;

import android.util.AndroidRuntimeException;
import android.util.Log;

import com.ss.avframework.utils.AVLog;

class Status {
    private final int STAT_IDLE = 0;
    private final int STAT_STARTING = 1;
    private final int STAT_STARTED = 2;
    private final int STAT_STOPPING = 3;
    private final int STAT_STOPPED = 4;
    private final int STAT_ERROR = 5;
    private final int STAT_RELEASE = 6;

    private int mStatus = STAT_IDLE;
    private EffectCapturerObserver mObserver;

    public Status(EffectCapturerObserver onObserver) {
        mObserver = onObserver;
    }

    /**
     * Allowed moves: IDLE from anything but STARTING, STARTING only from IDLE, STARTED only from
     * STARTING, STOPPING, STOPPED and ERROR from anything, and RELEASE only from IDLE, ERROR or
     * STOPPED. The exception is built first so its message holds the state before the move; for
     * example, toStarted while idle throws with Change status 0->2BUG.
     */
    private void toStatus(int stat) {
        RuntimeException e = new AndroidRuntimeException("Change status " + status() + "->" + stat + "BUG");
        if (isRelease()) {
            AVLog.logKibana(Log.ERROR, Status.class.getName(), "status exception" + e.getMessage(), e);
            return;
        }
        switch (stat) {
            case STAT_IDLE:
                if (!isStarting()) {
                    mStatus = stat;
                } else {
                    throw e;
                }
                break;
            case STAT_STARTING:
                if (isIdle()) {
                    mStatus = stat;
                } else {
                    throw e;
                }
                break;
            case STAT_STARTED:
                if (isStarting()) {
                    mStatus = stat;
                } else {
                    throw e;
                }
                break;
            case STAT_STOPPING:
            case STAT_STOPPED:
                mStatus = stat;
                break;
            case STAT_ERROR:
                mStatus = stat;
                break;
            case STAT_RELEASE:
                if (isIdle() || isError() || isStopped()) {
                    mStatus = stat;
                } else {
                    throw e;
                }
                break;
            default:
                throw new AndroidRuntimeException("Status " + stat + " bug");
        }
    }

    public boolean isError() {
        return mStatus == STAT_ERROR;
    }

    public boolean isIdle() {
        return mStatus == STAT_IDLE;
    }

    public boolean isRelease() {
        return mStatus == STAT_RELEASE;
    }

    public boolean isStarted() {
        return mStatus == STAT_STARTED;
    }

    public boolean isStarting() {
        return mStatus == STAT_STARTING;
    }

    public boolean isStopped() {
        return mStatus == STAT_STOPPED;
    }

    public boolean isStopping() {
        return mStatus == STAT_STOPPING;
    }

    public int status() {
        return mStatus;
    }

    /**
     * The error event is sent even after release, because the observer call comes before toStatus.
     */
    public void toError(int ret, Exception e) {
        mObserver.onEffectCaptureError(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureError, ret, 0, e);
        toStatus(STAT_ERROR);
    }

    public void toIdle() {
        toStatus(STAT_IDLE);
    }

    public void toRelease() {
        toStatus(STAT_RELEASE);
    }

    public void toStarted() {
        toStatus(STAT_STARTED);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStarted, 0, 0, null);
    }

    public void toStarting() {
        toStatus(STAT_STARTING);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStarting, 0, 0, null);

    }

    public void toStopped() {
        toStatus(STAT_STOPPED);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStopped, 0, 0, null);

    }

    public void toStopping() {
        toStatus(STAT_STOPPING);
        mObserver.onEffectCaptureInfo(null, IEffectCaptureObserver.CodeType.kEventVideoCaptureStopping, 0, 0, null);
    }
}
