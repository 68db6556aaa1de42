// Stand-in for the OPPO (HeyTap) push SDK: register callback.
package com.heytap.mcssdk.callback;

public class PushAdapter {
    public void onRegister(int code, String registerId) { }

    public void onUnRegister(int code) { }
}
