/*
 * Closure handed to the TraceActivity aspect around OpenApiActivity.onCreate. Its run method
 * ignores its argument and takes the activity, bundle and join point from the state array, in that
 * order.
 */
package com.oblalor.android.openapi;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenApiActivity$OnCreateClosure extends AroundClosure {
   public OpenApiActivity$OnCreateClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      OpenApiActivity.onCreateBody((OpenApiActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
      return null;
   }
}
