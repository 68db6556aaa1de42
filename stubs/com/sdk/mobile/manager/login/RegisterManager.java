// Stand-in for the CUCC one-key login SDK's RegisterManager, written from its caller OneKeyLoginService: the listeners of
// the app's custom views on the auth page, by view id name.
package com.sdk.mobile.manager.login;

import com.sdk.base.api.OnCustomViewListener;

import java.util.HashMap;

public class RegisterManager {
    private static final RegisterManager INSTANCE = new RegisterManager();
    private final HashMap<String, OnCustomViewListener> listeners = new HashMap<>();

    public static RegisterManager getInstance() {
        return INSTANCE;
    }

    public void setCustomViewListener(String viewName, OnCustomViewListener listener) {
        listeners.put(viewName, listener);
    }
}
