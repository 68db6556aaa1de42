package com.cylavik.im.wrapper.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylavik.im.wrapper.remote.MarsTaskWrapper;
import com.cylavik.im.wrapper.remote.PushMessage;
import com.cylavik.im.wrapper.remote.PushMessageHandler;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.xlog.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app side of the Mars long link: keeps the account, the enabled/started/authenticated state
 * and the push handlers, and hands tasks to the link. This build ships no Mars transport (the
 * Mars native library is not part of it), so the link never connects: every task ends at once
 * with ERR_TYPE_LOCAL and isConnected() stays false.
 */
public class MarsServiceProxy {

    private static final String TAG = "Mars.ServiceProxy";

    /** setAuthStatus value of an authenticated link. */
    public static final int AUTH_OK = 0;

    private static volatile MarsServiceProxy instance;

    private final Map<Integer, PushMessageHandler> pushHandlers = new ConcurrentHashMap<>();
    private final AtomicInteger taskIdSeed = new AtomicInteger();

    private Context context;
    private Handler handler;
    private String cubeId;
    private AppLogic.AccountInfo accountInfo;
    private volatile boolean serviceEnabled = true;
    private volatile boolean started;
    private volatile int authStatus = -1;

    public static MarsServiceProxy getInstance() {
        if (instance == null) {
            synchronized (MarsServiceProxy.class) {
                if (instance == null) {
                    instance = new MarsServiceProxy();
                }
            }
        }
        return instance;
    }

    private MarsServiceProxy() {
    }

    public void init(Context context, Looper looper, String cubeId, AppLogic.AccountInfo accountInfo) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.cubeId = cubeId;
        this.accountInfo = accountInfo;
    }

    public void start() {
        if (!serviceEnabled) {
            Log.i(TAG, "start ignored, service disabled");
            return;
        }
        started = true;
        Log.i(TAG, "start, no long-link transport in this build");
    }

    public void shutdown() {
        started = false;
        authStatus = -1;
    }

    public void reconnect() {
        if (serviceEnabled) {
            authStatus = -1;
            start();
        }
    }

    public void setServiceEnabled(boolean enabled) {
        serviceEnabled = enabled;
        if (!enabled) {
            shutdown();
        }
    }

    public void setAuthStatus(int status) {
        authStatus = status;
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * Link state for debug screens.
     */
    public String getLongLinkInfo() {
        return "[" + (started ? "started" : "stopped") + ", " + (isConnected() ? "connected" : "disconnected")
                + ", auth=" + authStatus + ", uin=" + (accountInfo == null ? 0 : accountInfo.uin) + "]";
    }

    /**
     * Sends a task at once, authenticated or not (the auth task itself goes this way).
     */
    public void startTask(MarsTaskWrapper task) {
        send(task);
    }

    /**
     * Sends a task of the authenticated session.
     */
    public void postTask(MarsTaskWrapper task) {
        send(task);
    }

    private void send(final MarsTaskWrapper task) {
        if (task == null) {
            return;
        }
        task.setTaskId(taskIdSeed.incrementAndGet());
        Log.i(TAG, "task " + task.getTaskId() + " cmd " + task.getCmdId() + " not sent: no long link");
        Runnable end = new Runnable() {
            @Override
            public void run() {
                task.onTaskEnd(MarsTaskWrapper.ERR_TYPE_LOCAL, -1);
            }
        };
        if (handler != null) {
            handler.post(end);
        } else {
            end.run();
        }
    }

    public void clearPushHandlers() {
        pushHandlers.clear();
    }

    public void registerPushHandler(int cmdId, PushMessageHandler pushHandler) {
        if (pushHandler != null) {
            pushHandlers.put(cmdId, pushHandler);
        }
    }

    /**
     * Hands a pushed message to the handler of its command id; false when none is registered.
     */
    public boolean dispatchPush(PushMessage message) {
        PushMessageHandler pushHandler = message == null ? null : pushHandlers.get(message.cmdId);
        if (pushHandler == null) {
            return false;
        }
        pushHandler.process(message);
        return true;
    }
}
