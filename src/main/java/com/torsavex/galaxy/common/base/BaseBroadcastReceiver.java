/*
 * Receiver base with a registered flag and a debug flag copied from Common at class load.
 */
package com.torsavex.galaxy.common.base;

import android.content.BroadcastReceiver;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    private static final boolean debuggable = Common.getInstance().isDebug();

    protected boolean registered = false;

}
