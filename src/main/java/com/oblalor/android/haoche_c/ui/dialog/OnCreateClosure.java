/*
 * Around-closure for SimpleDialogActivity.onCreate. Its state array holds the activity, the
 * saved-instance Bundle and the join point, and run unpacks them by position into
 * onCreateAroundBody, ignoring its own args parameter.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimpleDialogActivity.onCreateAroundBody((SimpleDialogActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
