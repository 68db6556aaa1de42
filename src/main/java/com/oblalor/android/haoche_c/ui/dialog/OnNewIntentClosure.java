/*
 * Around-closure for SimpleDialogActivity.onNewIntent. Its state array holds the activity, the new
 * Intent and the join point, and run unpacks them by position into onNewIntentAroundBody, ignoring
 * its own args parameter.
 */
package com.oblalor.android.haoche_c.ui.dialog;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnNewIntentClosure extends AroundClosure {
    public OnNewIntentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SimpleDialogActivity.onNewIntentAroundBody((SimpleDialogActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
