package com.torsavex.awesome.wvcache.tools.float_extension.listener;

/**
 * Result of asking for the floating-window permission.
 */
public interface PermissionListener {

    void onSuccess();

    void onFail();
}
