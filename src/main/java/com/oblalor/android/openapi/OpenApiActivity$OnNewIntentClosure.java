/*
 * Closure handed to the TraceActivity aspect around OpenApiActivity.onNewIntent. Its run method
 * ignores its argument and takes the activity, intent and join point from the state array, in that
 * order.
 */
package com.oblalor.android.openapi;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenApiActivity$OnNewIntentClosure extends AroundClosure {
   public OpenApiActivity$OnNewIntentClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      OpenApiActivity.onNewIntentBody((OpenApiActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
      return null;
   }
}
