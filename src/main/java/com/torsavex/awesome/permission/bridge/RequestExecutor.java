/*
 * Runs one BridgeRequest: registers a Messenger under its own name, triggers the fragment, and
 * when the broadcast returns unregisters, calls the request's callback and drops its references.
 */
package com.torsavex.awesome.permission.bridge;

final class RequestExecutor extends Thread implements Messenger.Callback {

    private Messenger messenger;
    private BridgeRequest request;

    public RequestExecutor(BridgeRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        messenger = new Messenger(request.getSource().getContext(), this);
        // getName() is this Thread object's own unique name, not the pool thread's, so concurrent
        // requests get distinct actions; registering first keeps the answer from being missed.
        messenger.register(getName());
        switch (request.getRequestCode()) {
            case 1: {
                if (request.getFragment() != null) {
                    PermissionFragment fragment = request.getFragment();
                    String[] permissions = request.getPermissions().toArray(new String[]{});
                    fragment.askPermissions(permissions, getName());
                }
                break;
            }
            case 2: {
                if (request.getFragment() != null) {
                    request.getFragment().openSettings(getName());
                }
            }
        }
    }

    @Override
    public void onFinish() {
        synchronized (this) {
            messenger.unregister();
            request.getCallback().onFinish();
            messenger = null;
            request = null;
        }
    }
}
