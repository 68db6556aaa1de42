package tech.cylavik.com.message_center;

import android.os.Bundle;

import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {

    public OnCreateClosure(Object[] state) {
        super(state);
    }

    /**
     * This runs the activity's real onCreate body when the advice proceeds, and always returns
     * null since onCreate is void.
     */
    @Override
    public Object run(Object[] args) {
        ((MessageGroupActivity) this.state[0]).onCreateBody((Bundle) this.state[1]);
        return null;
    }
}
