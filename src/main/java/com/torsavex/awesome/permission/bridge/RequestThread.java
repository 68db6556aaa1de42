/*
 * Runs one bridge request on its own thread. run creates a Messenger, registers it under the
 * thread's name, then asks the bridge to request permissions (type 1) or open settings (type 2),
 * passing that name. When the messenger calls back, onFinish unregisters it, fires the request's
 * callback and drops both references. onFinish relies on run having created the messenger.
 */
package com.torsavex.awesome.permission.bridge;

import com.torsavex.awesome.permission.runtime.PermissionModel;

/**
 * @describe：待回调的请求带线程保存，用于多个activity之间的唤起跳转
 */
final class RequestThread extends Thread implements Messenger.Callback {

    private BridgeRequest request;
    private Messenger messenger;

    public RequestThread(BridgeRequest request) {
        this.request = request;
    }

    @Override
    public void onFinish() {
        // Locking on the thread means this cleanup and the release of messenger and request
        // complete as one step.
        synchronized (this) {
            messenger.unregister();
            request.getCallback().onFinish();
            messenger =null;
            request = null;
        }
    }

    @Override
    public void run() {
        messenger = new Messenger(request.getSource().getContext(), this);
        messenger.register(getName());

        // 1: 申请权限，2: 打开设置页
        switch (request.getType()) {
            case 1:
                if (request.getBridge() != null) {
                    // The permission list is copied into an array because the bridge call takes
                    // PermissionModel[].
                    PermissionModel[] arr = request.getPermissions().toArray(new PermissionModel[0]);
                    request.getBridge().requestPermission(arr, getName());
                }
                break;
            case 2:
                if (request.getBridge() != null) {
                    request.getBridge().requestSetting(getName());
                }
                break;
            default:
                break;
        }
    }
}
