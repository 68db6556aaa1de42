/*
 * Wraps FilterActivity.onStopBody in an AspectJ around-closure, so the tracing aspect can run the
 * real onStop logic from the state array holding the activity and its join point.
 */
package com.cylavik.buy;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FilterActivity$AjcClosure1 extends AroundClosure {
  public FilterActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    FilterActivity.onStopBody((FilterActivity) state[0],  (JoinPoint) state[1]);
    return null;
  }
}
