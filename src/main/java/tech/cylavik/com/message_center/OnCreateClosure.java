/*
 * Runs the body of an activity's onCreate when the trace advice proceeds. The closure's state
 * array holds the activity, its saved Bundle and the join point.
 */
package tech.cylavik.com.message_center;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {

    public OnCreateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // MessageGroupActivity needs only the bundle. Any other state[0] is cast to
        // MessageListActivity and given the join point as well.
        if (this.state[0] instanceof MessageGroupActivity) {
            ((MessageGroupActivity) this.state[0]).onCreateBody((Bundle) this.state[1]);
            return null;
        }
        Object[] state = this.state;
        final MessageListActivity activity = (MessageListActivity)state[0];
        Bundle savedInstanceState = (Bundle)state[1];
        final JoinPoint joinPoint = (JoinPoint)state[2];
        MessageListActivity.performOnCreate(activity, savedInstanceState, joinPoint);
        return null;
    }
}
