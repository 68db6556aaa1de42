/*
 * Closure handed to TraceActivity's around advice; when the advice proceeds, run unpacks the
 * activity and join point and executes onBackPressed's real body.
 */
package tech.cylavik.com.custom_camera.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraActivity$AjcClosure7 extends AroundClosure {
   public CameraActivity$AjcClosure7(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      CameraActivity.onBackPressed_aroundBody6((CameraActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
