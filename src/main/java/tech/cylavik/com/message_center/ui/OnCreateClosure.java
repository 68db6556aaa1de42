/*
 * Carries onCreate's arguments into the tracing advice and, when run, calls
 * MessageGroupActivity.onCreateAroundBody with them.
 */
package tech.cylavik.com.message_center.ui;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        // state holds the constructor's array: activity, Bundle and JoinPoint, in that order.
        Object[] state = this.state;
        MessageGroupActivity.onCreateAroundBody(((MessageGroupActivity)state[0]),
                ((Bundle)state[1]),((JoinPoint)state[2]));
        return null;
    }
}
