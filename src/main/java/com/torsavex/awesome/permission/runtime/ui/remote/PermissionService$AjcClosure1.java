/*
 * Around-closure that reads its state array as the service, an OkHttpClient.Builder and a join
 * point, in the order createHttpClient packs them, and runs buildBaseClient to build the
 * first-stage client.
 */
package com.torsavex.awesome.permission.runtime.ui.remote;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionService$AjcClosure1 extends AroundClosure {
    public PermissionService$AjcClosure1(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        return PermissionService.buildBaseClient((PermissionService) state[0], (OkHttpClient.Builder) state[1], (JoinPoint) state[2]);
    }
}
