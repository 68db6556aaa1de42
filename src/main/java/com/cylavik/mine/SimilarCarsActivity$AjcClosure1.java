/*
 * Closure that the TraceActivity aspect runs in place of SimilarCarsActivity.onStart. run ignores
 * its argument array and replays the stored activity and join point through onStart_aroundBody0.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimilarCarsActivity$AjcClosure1 extends AroundClosure {
    public SimilarCarsActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimilarCarsActivity.onStart_aroundBody0((SimilarCarsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
