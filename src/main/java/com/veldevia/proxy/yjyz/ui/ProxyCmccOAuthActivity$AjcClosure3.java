/*
 * Replays the onDestroy body for the tracing aspect from stored state holding the activity and its
 * join point; it always returns null.
 */
package com.veldevia.proxy.yjyz.ui;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProxyCmccOAuthActivity$AjcClosure3 extends AroundClosure {
public ProxyCmccOAuthActivity$AjcClosure3(Object[] args) {
super(args);
}
@Override
public Object run(Object[] args) {
Object[] state = this.state;
ProxyCmccOAuthActivity.onDestroy_aroundBody2((ProxyCmccOAuthActivity) state[0], (JoinPoint) state[1]);
return null;
}
}
