/*
 * Holds the activity and its onStart join point, so TraceActivity's around advice can run the real
 * start body by calling run.
 */
package com.cylavik.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageSettingActivity$OnStartClosure extends AroundClosure {
    public MessageSettingActivity$OnStartClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MessageSettingActivity) state[0]).onStartBody((JoinPoint) state[1]);
        return null;
    }
}
