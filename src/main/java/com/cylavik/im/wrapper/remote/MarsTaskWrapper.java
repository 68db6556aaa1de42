package com.cylavik.im.wrapper.remote;

import android.os.Bundle;
import android.os.RemoteException;

import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.listener.ITaskCallBack;
import com.tencent.mars.xlog.Log;

/**
 * One request/response exchange over the long link. The routing (host, path, channels, command
 * id) comes from the class's TaskProperty and is kept in getProperties(); subclasses encode the
 * request (req2buf), decode the reply (buf2resp) and report the server's code (getErrCode).
 */
public abstract class MarsTaskWrapper {

    private static final String TAG = "MarsTaskWrapper";

    public static final String KEY_HOST = "host";
    public static final String KEY_PATH = "path";
    public static final String KEY_SHORT_SUPPORT = "short_support";
    public static final String KEY_LONG_SUPPORT = "long_support";
    public static final String KEY_CMD_ID = "cmd_id";
    public static final String KEY_BEFORE_AUTH = "before_auth";

    /** errType of a task that ended normally. */
    public static final int ERR_TYPE_OK = 0;
    /** errType of a task that could not be sent (no long link, service disabled). */
    public static final int ERR_TYPE_LOCAL = 1;
    /** errType of a reply that could not be decoded. */
    public static final int ERR_TYPE_DECODE = 2;

    private final Bundle properties = new Bundle();
    private ITaskCallBack taskCallBack;
    private int taskId;
    /** A send-only task expects no reply (acknowledgements of pushes). */
    private boolean sendOnly;
    /** How often the transport may resend the task; -1 leaves it to the transport. */
    private int retryCount = -1;

    public MarsTaskWrapper() {
        TaskProperty property = getClass().getAnnotation(TaskProperty.class);
        if (property != null) {
            properties.putString(KEY_HOST, property.a().isEmpty() ? property.host() : property.a());
            properties.putString(KEY_PATH, property.b().isEmpty() ? property.path() : property.b());
            properties.putBoolean(KEY_SHORT_SUPPORT, property.c() || property.shortChannelSupport());
            properties.putBoolean(KEY_LONG_SUPPORT, property.d() && property.longChannelSupport());
            properties.putInt(KEY_CMD_ID, property.e() != -1 ? property.e() : property.cmdID());
            properties.putBoolean(KEY_BEFORE_AUTH, property.f());
        }
    }

    public Bundle getProperties() {
        return properties;
    }

    public int getCmdId() {
        return properties.getInt(KEY_CMD_ID, -1);
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public boolean isSendOnly() {
        return sendOnly;
    }

    public void setSendOnly(boolean sendOnly) {
        this.sendOnly = sendOnly;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public ITaskCallBack getTaskCallBack() {
        return taskCallBack;
    }

    protected void setCallBack(ITaskCallBack taskCallBack) {
        this.taskCallBack = taskCallBack;
    }

    /**
     * The request body to send.
     */
    public abstract byte[] req2buf();

    /**
     * Decodes the reply body; returns ERR_TYPE_OK or ERR_TYPE_DECODE.
     */
    public abstract int buf2resp(byte[] buf);

    /**
     * The server's result code in the decoded reply; 0 is success.
     */
    public abstract int getErrCode() throws RemoteException;

    /**
     * Called once when the task is over: success only when both the transport and the server's
     * code say so.
     */
    @SuppressWarnings("unchecked")
    public void onTaskEnd(int errType, int errCode) {
        if (taskCallBack == null) {
            return;
        }
        int serverCode = errCode;
        if (errType == ERR_TYPE_OK && errCode == 0) {
            try {
                serverCode = getErrCode();
            } catch (Exception e) {
                Log.e(TAG, "getErrCode failed: " + e);
                serverCode = -1;
            }
            if (serverCode == 0) {
                taskCallBack.onSuccess(this);
                return;
            }
        }
        taskCallBack.onFailed(errType, serverCode, taskId);
    }
}
