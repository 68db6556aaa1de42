/*
 * Service contract that reports a message string, given a Context.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

public interface ICrashTdsService extends Service {
    void reportToTds(Context context, String msg);
}
