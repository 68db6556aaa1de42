// Stand-in for the Landi payment terminal (UMS API) SDK: connection to the terminal's device
// service. No such service exists here, so bind() fails.
package com.landicorp.android.umsapi.core;

import android.content.Context;
import android.content.Intent;

public abstract class ServiceConnector {
    protected Context context;
    protected Intent intent;

    protected ServiceConnector() {
    }

    protected ServiceConnector(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    public boolean bind() {
        return false;
    }

    public void unbind() {
    }

    public boolean isConnected() {
        return false;
    }
}
