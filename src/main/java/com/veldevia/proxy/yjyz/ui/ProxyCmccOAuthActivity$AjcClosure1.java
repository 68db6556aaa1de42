/*
 * Replays the onCreate body for the tracing aspect from stored state: activity, saved bundle and
 * join point, in the order the activity packs them.
 */
package com.veldevia.proxy.yjyz.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProxyCmccOAuthActivity$AjcClosure1 extends AroundClosure {
public ProxyCmccOAuthActivity$AjcClosure1(Object[] args) {
super(args);
}
@Override
public Object run(Object[] args) {
Object[] state = this.state;
ProxyCmccOAuthActivity.onCreate_aroundBody0((ProxyCmccOAuthActivity) state[0],(Bundle) state[1], (JoinPoint) state[2]);
return null;
}
}
