/*
 * Client side of the patch service: it binds ApplyPatchService, keeps the IApplyPatch proxy once
 * connected, and forwards patch requests to it over binder. Callers must call bindService first
 * and wait for onServiceConnected; until then patch returns false. The binding and connected flags
 * stop repeated binds, and resetState clears the proxy and both flags on disconnect or unbind.
 */
package com.torsavex.awesome.wvcache.patch;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.torsavex.awesome.wvcache.aidl.IApplyPatch;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

public class PatchServiceHelper {
    private static final PatchServiceHelper instance = new PatchServiceHelper();
    private IApplyPatch applyPatch;
    private static boolean connected = false;
    /**
     * True from the bindService call until onServiceConnected, so a second bindService in that
     * window does nothing.
     */
    private boolean binding = false;

    public static PatchServiceHelper getInstance() {
        return instance;
    }

    private final ServiceConnection connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            WvCacheLog.info("[PatchServiceHelper] onServiceConnected, name:%s",name == null?"null":name.toShortString());
            applyPatch = IApplyPatch.Stub.asInterface(service);
            connected = true;
            binding = false;
        }

        public void onServiceDisconnected(ComponentName name) {
            WvCacheLog.info("[PatchServiceHelper] onServiceDisconnected, name:%s",name == null?"null":name.toShortString());
            resetState();
        }
    };

    public void bindService(Application application) {
        WvCacheLog.info("[PatchServiceHelper] bindService connected: %s, updating: %s",connected,binding);
        if (!binding && !connected) {
            if (application != null) {
                binding = true;
                Intent service = new Intent(application, ApplyPatchService.class);
                // BIND_AUTO_CREATE starts the service if it is not already running. The proxy
                // arrives later through the connection callback, not from this call.
                application.bindService(service,connection , Context.BIND_AUTO_CREATE);
            }
        }
    }

    public void unbindService(Context mContext) {
        WvCacheLog.info("[PatchServiceHelper] unbindService connected: %s",connected);
        if (mContext != null && connected) {
            mContext.unbindService(connection);
            resetState();
        }
    }

    private void resetState() {
        applyPatch = null;
        connected = false;
        binding = false;
    }

    public boolean patch(String oldApkPath, String newApkPath ,String patchPath) {
        // Null before the first connection and after any disconnect or unbind, so patching fails
        // at once instead of waiting for a bind.
        if (applyPatch == null) {
            WvCacheLog.info("[PatchServiceHelper] patch fail, iApplyPatch is null");
            return false;
        }
        WvCacheLog.debug("[PatchServiceHelper] combinedPatch oldFilePath:%s, newFilePath:%s, pathFilePath:%s",oldApkPath,newApkPath,patchPath);
        try {
            // The caller waits for the returned boolean, which is PatchHelper's result from the
            // service side.
            return applyPatch.combinedPatch(oldApkPath, newApkPath, patchPath);
        } catch (RemoteException remoteE) {
            // For example, a service process that died mid-call lands here and the patch counts as
            // failed.
            WvCacheLog.error("[PatchServiceHelper] patch fail, stackTrace: %s" ,Log.getStackTraceString(remoteE));
            return false;
        }
    }
}
