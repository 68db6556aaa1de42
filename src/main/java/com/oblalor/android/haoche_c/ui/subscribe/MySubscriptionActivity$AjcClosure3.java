/*
 * Holds the activity and join point captured by onDestroy and, when the around advice proceeds,
 * runs the activity's real onDestroy body with them, returning null.
 */
package com.oblalor.android.haoche_c.ui.subscribe;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MySubscriptionActivity$AjcClosure3 extends AroundClosure { public MySubscriptionActivity$AjcClosure3(Object[] args) { super(args); }

 public Object run(Object[] args) { Object[] state = (Object[])this.state; MySubscriptionActivity.onDestroy_aroundBody2((MySubscriptionActivity)state[0], (JoinPoint)state[1]); return null;}
 }
