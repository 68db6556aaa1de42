/*
 * Runs the onStart body of DetailVideoPicActivity when the tracing advice proceeds; the state
 * array holds the activity at index 0 and its join point at index 1.
 */
package com.cylavik.detail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailVideoPicActivity$AjcClosure1 extends AroundClosure {
  public DetailVideoPicActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    DetailVideoPicActivity.onStart_aroundBody0((DetailVideoPicActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
