/*
 * Carries the activity and its join point into TraceActivity's around advice for onStart. run
 * ignores its args and unpacks both values from state, in the order onStart packed them. It then
 * calls onStartBody and returns null.
 */
package com.cylavik.mine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowseHistoryActivity$OnStartClosure extends AroundClosure {
            public BrowseHistoryActivity$OnStartClosure(Object[] args) {
                        super(args);
                    }

            public java.lang.Object run(Object[] args) {
                        java.lang.Object[] state = (java.lang.Object[]) this.state;
                        BrowseHistoryActivity activity = (BrowseHistoryActivity) state[0];
                        org.aspectj.lang.JoinPoint aroundClosureJoinPoint = (org.aspectj.lang.JoinPoint) state[1];
                        activity.onStartBody(aroundClosureJoinPoint);
                        return null;
                    }
        }
