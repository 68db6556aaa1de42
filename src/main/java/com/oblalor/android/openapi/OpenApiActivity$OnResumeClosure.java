/*
 * Closure for OpenApiActivity.onResume. Its run method ignores its argument and calls onResumeBody
 * with the activity and join point held in state slots 0 and 1.
 */
package com.oblalor.android.openapi;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenApiActivity$OnResumeClosure extends AroundClosure {
   public OpenApiActivity$OnResumeClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      OpenApiActivity.onResumeBody((OpenApiActivity) state[0], (JoinPoint) state[1]);
      return null;
   }
}
