/*
 * AspectJ around closure for onStart: its state holds the activity and the join point, and run
 * hands both to onStart_aroundBody0 and returns null.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCouponActivity$AjcClosure1 extends AroundClosure {
  public MyCouponActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MyCouponActivity.onStart_aroundBody0((com.cylavik.mine.MyCouponActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
