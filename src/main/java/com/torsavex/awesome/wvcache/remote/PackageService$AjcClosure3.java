/*
 * Around closure for the second OkHttpClient build in PackageService. When the aspect proceeds, it
 * unpacks the service, the builder and the join point from the state array in that order and calls
 * buildFinalClient.
 */
package com.torsavex.awesome.wvcache.remote;

import okhttp3.OkHttpClient;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PackageService$AjcClosure3  extends AroundClosure {
    public PackageService$AjcClosure3(Object[]  args) { super(args); }
  @Override
  public Object run(Object[] args) {
  Object[] state = ((Object[])this.state);
  PackageService ajc$this = (PackageService) state[0];
  OkHttpClient.Builder   builder = (OkHttpClient.Builder  ) state[1];
  JoinPoint ajc$tjp = (JoinPoint) state[2];
  return PackageService.buildFinalClient(ajc$this, builder, ajc$tjp);
  }
}
