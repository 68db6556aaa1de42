/*
 * Holds the activity and join point captured by onResume and, when the around advice proceeds,
 * runs the activity's real onResume body with them, returning null.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MySubscriptionActivity$AjcClosure1 extends AroundClosure { public MySubscriptionActivity$AjcClosure1(Object[] args) { super(args); }

 public Object run(Object[] args) { Object[] state = (Object[])this.state; MySubscriptionActivity.onResume_aroundBody0((MySubscriptionActivity)state[0], (JoinPoint)state[1]); return null;}
 }
