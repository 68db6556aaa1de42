/*
 * AspectJ around-closure that the tracing advice invokes to run LoginActivity's onNewIntent body,
 * unpacking activity, intent and join point from its saved state array.
 */
package com.oblalor.android.haoche_c.ui.login;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginActivity$AjcClosure1 extends AroundClosure {
  public LoginActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    LoginActivity.onNewIntent_aroundBody0((LoginActivity) state[0], (Intent) state[1],
      (JoinPoint) state[2]);
    return null;
  }
}
