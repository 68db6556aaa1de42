/*
 * Subclasses the heytap PushService and overrides its three a(...) overloads, each forwarding to
 * the parent unchanged, except that the SptDataMessage overload passes the application context and
 * then calls c() on the message.
 */
package com.torsavex.awesome.push.service;

import android.content.Context;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class OppoMessageService extends PushService {
    @Override
    public void a(Context context, CommandMessage commandMessage) {
    	super.a(context, commandMessage);
    }

    @Override
    public void a(Context context, AppMessage appMessage) {
    	super.a(context, appMessage);
    }

    @Override
    public void a(Context context, SptDataMessage message) {
    	super.a(context.getApplicationContext(), message);
    	message.c();
    }
}
