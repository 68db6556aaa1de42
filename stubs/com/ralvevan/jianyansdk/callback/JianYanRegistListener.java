// Stand-in for the in-app one-key login SDK (jianyan): the custom view handlers of the auth page by view id name, written from its
// callers (OneKeyLoginService adds them, JianYanOneKeyLoginActivity binds each to the view of that name).
package com.ralvevan.jianyansdk.callback;

import java.util.HashMap;

public class JianYanRegistListener {
    private static final JianYanRegistListener INSTANCE = new JianYanRegistListener();
    private final HashMap<String, JianYanCustomInterface> handlers = new HashMap<>();

    public static JianYanRegistListener getInstance() {
        return INSTANCE;
    }

    public void add(String viewName, JianYanCustomInterface handler) {
        handlers.put(viewName, handler);
    }

    public HashMap<String, JianYanCustomInterface> get() {
        return handlers;
    }
}
