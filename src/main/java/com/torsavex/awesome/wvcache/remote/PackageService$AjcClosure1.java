/*
 * Around closure for the first OkHttpClient build in PackageService. When the aspect proceeds, it
 * unpacks the service, the builder and the join point from the state array in that order and calls
 * buildTimeoutClient.
 */
package com.torsavex.awesome.wvcache.remote;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageService$AjcClosure1  extends AroundClosure {
    public PackageService$AjcClosure1(Object[]  args) { super(args); }
  @Override
  public Object run(Object[] args) {
  Object[] state = ((Object[])this.state);
  PackageService ajc$this = (PackageService) state[0];
  OkHttpClient.Builder   timeOutBuilder = (OkHttpClient.Builder  ) state[1];
  JoinPoint ajc$tjp = (JoinPoint) state[2];
  return PackageService.buildTimeoutClient(ajc$this, timeOutBuilder, ajc$tjp);
  }
}
