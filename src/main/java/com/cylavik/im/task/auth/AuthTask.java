/*
 * Builds an authentication request from the constructor arguments plus device and clock values,
 * logs it before encoding, logs the decoded reply, and exposes the reply's code through
 * getErrCode. The constructor replaces the default request given to the superclass with a fully
 * built message, so the request field is complete before any hook runs. The hooks only log and
 * never fail the task, so callers learn the authentication outcome only from getErrCode.
 */
package com.cylavik.im.task.auth;

import android.os.Build;
import android.os.RemoteException;

import com.chehaoduo.im.gate.protocol.protobuf.Auth;
import com.cylavik.im.wrapper.TaskProperty;
import com.cylavik.im.wrapper.remote.NanoMarsTaskWrapper;
import com.tencent.mars.xlog.Log;

/**
 *
 * Auth Task
 */
@TaskProperty(a = "test", b = "/mars/sendmessage", c = false, d = true, e = 1001, f = true)
public class AuthTask extends NanoMarsTaskWrapper<AuthTask, Auth.AuthRequest, Auth.AuthResponse> {
    private static final String TAG = "AuthTask";

    public AuthTask(String uid,
                    String token,
                    String clientGuid,
                    String sessionId,
                    String authVersion,
                    String version,
                    String systemVersion,
                    String deviceToken,
                    int clientType,
                    int appId,
                    int clientAppId,
                    String clientModel) {
        super(Auth.AuthRequest.getDefaultInstance(), Auth.AuthResponse.getDefaultInstance());

        // Protobuf messages are immutable, so the default instance is copied to a builder and
        // rebuilt. String.valueOf turns a null clientGuid into the text "null"; the other strings
        // are passed as given. Timestamp is the construction time in epoch milliseconds. The
        // device model joins Build.MANUFACTURER and Build.MODEL with a colon, so maker M and model
        // X1 give "M:X1".
        request = request.toBuilder()
                .setUid(uid)
                .setClientType(clientType)
                .setGuid(String.valueOf(clientGuid))
                .setToken(token)
                .setDomain(2)
                .setTimestamp(System.currentTimeMillis())
                .setSessionId(sessionId)
                .setClientVersion(version)
                .setClientSystemVersion(systemVersion)
                .setDeviceToken(deviceToken)
                .setDeviceModel(Build.MANUFACTURER + ":" + Build.MODEL)
                .setClientModel(clientModel)
                .setAuthVersion(authVersion)
                .setAppId(appId)
                .setClientAppId(clientAppId)
                .build();
    }

    @Override
    public void onPreEncode(Auth.AuthRequest request) {
        // A null request skips logging.
        if (request != null) {
            // token and secret are masked so they never reach the log
            Log.i(TAG, "auth request.uid:[" + request.getUid()
                    + "] request.token:[***"
                    + "] request.clientType:[" + request.getClientType()
                    + "] request.guid:[" + request.getGuid()
                    + "] request.appId:[" + request.getAppId()
                    + "] request.timestamp:[" + request.getTimestamp()
                    + "] request.secret:[***"
                    + "] request.clientVersion:[" + request.getClientVersion()
                    + "] request.clientSystemVersion:[" + request.getClientSystemVersion()
                    + "] request.traceIdSalt:[" + request.getTraceIdSalt()
                    + "] request.sessionId:[" + request.getSessionId()
                    + "] request.extra:[" + request.getExtra()
                    + "] request.domain:[" + request.getDomain()
                    + "] request.authVersion:[" + request.getAuthVersion()
                    + "] request.clientAppId:[" + request.getClientAppId()
                    + "] request.clientModel:[" + request.getClientModel() + "]");

        }
    }

    @Override
    public boolean onPostDecode(Auth.AuthResponse response) {
        if (response != null) {
            // The decoded fields are only logged here, not checked.
            Log.i(TAG, "auth response.extra:[" + response.getExtra()
                    + "] response.code:[" + response.getCode()
                    + "] response.msg:[" + response.getMsg()
                    + "] response.timestamp:[" + response.getTimestamp()
                    + "] response.sessionId:[" + response.getSessionId()
                    + "] response.status:[" + response.getStatus() + "]");

        }
        // Returns true whatever code the reply carries, so the outcome must be read through
        // getErrCode.
        return true;
    }

    @Override
    public int getErrCode() throws RemoteException {
        // Reads the code from the stored response field, not from the argument that was passed to
        // onPostDecode.
        return response.getCode();
    }
}
