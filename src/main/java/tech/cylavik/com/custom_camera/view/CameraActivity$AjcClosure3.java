/*
 * Closure handed to TraceActivity's around advice; when the advice proceeds, run unpacks the
 * activity and join point and executes onStart's real body.
 */
package tech.cylavik.com.custom_camera.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraActivity$AjcClosure3 extends AroundClosure {
   public CameraActivity$AjcClosure3(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      CameraActivity.onStart_aroundBody2((CameraActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
