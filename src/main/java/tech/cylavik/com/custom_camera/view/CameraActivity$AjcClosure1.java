/*
 * Closure handed to TraceActivity's around advice; when the advice proceeds, run unpacks the
 * activity, bundle and join point and executes onCreate's real body.
 */
package tech.cylavik.com.custom_camera.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CameraActivity$AjcClosure1 extends AroundClosure {
   public CameraActivity$AjcClosure1(Object[] os) {
      super(os);
   }

   public Object run(Object[] os) {
      Object[] state = this.state;
      CameraActivity.onCreate_aroundBody0((CameraActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
      return null;
   }
}
