/*
 * Keeps the activity, the saved-state bundle and the join point in its state array so that
 * around-advice can later run onCreateAroundBody with them. The order must match the array built
 * in onCreate.
 */
package com.cylavik.detail.car_compare;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowseCarListActivity$AjcClosure1 extends AroundClosure {
    public BrowseCarListActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowseCarListActivity.onCreateAroundBody((BrowseCarListActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
