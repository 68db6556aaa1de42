/*
 * Closure handed to TraceActivity's around advice; when the advice proceeds, run unpacks the
 * activity and join point and executes onDestroy's real body.
 */
package tech.cylavik.com.custom_camera.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraActivity$AjcClosure9 extends AroundClosure {
   public CameraActivity$AjcClosure9(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      CameraActivity.onDestroy_aroundBody8((CameraActivity)state[0], (JoinPoint)state[1]);
      return null;
   }
}
