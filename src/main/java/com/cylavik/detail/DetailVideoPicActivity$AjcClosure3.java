/*
 * Runs the onDestroy body of DetailVideoPicActivity when the tracing advice proceeds; the state
 * array holds the activity at index 0 and its join point at index 1.
 */
package com.cylavik.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailVideoPicActivity$AjcClosure3 extends AroundClosure {
  public DetailVideoPicActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    DetailVideoPicActivity.onDestroy_aroundBody2((DetailVideoPicActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
