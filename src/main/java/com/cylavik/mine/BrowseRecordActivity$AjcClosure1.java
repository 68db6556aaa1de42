/*
 * Holds a BrowseRecordActivity and its join point so the TraceActivity advice can run that
 * activity's onStart body later through run.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowseRecordActivity$AjcClosure1 extends AroundClosure {
    public BrowseRecordActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowseRecordActivity.onStart_aroundBody0((BrowseRecordActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
