/*
 * AspectJ around closure for onDestroy: its state holds the activity and the join point, and run
 * hands both to onDestroy_aroundBody2 and returns null.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCouponActivity$AjcClosure3 extends AroundClosure {
  public MyCouponActivity$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    MyCouponActivity.onDestroy_aroundBody2((com.cylavik.mine.MyCouponActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
