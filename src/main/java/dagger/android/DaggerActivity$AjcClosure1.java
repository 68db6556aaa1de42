/*
 * AspectJ around-closure that unpacks a saved DaggerActivity, Bundle and JoinPoint and runs the
 * activity's onCreate body.
 */
package dagger.android;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DaggerActivity$AjcClosure1 extends AroundClosure {
    public DaggerActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The index order (activity, bundle, join point) must match the array filled in
        // DaggerActivity.onCreate.
        Object[] state = this.state;
        DaggerActivity.onCreate_aroundBody0((DaggerActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
