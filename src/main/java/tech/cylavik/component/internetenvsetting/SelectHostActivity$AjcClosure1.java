/*
 * AspectJ around-closure for SelectHostActivity.onCreate: run unpacks the activity, bundle and
 * join point from the state array in that order, then calls onCreate_aroundBody0.
 */
package tech.cylavik.component.internetenvsetting;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectHostActivity$AjcClosure1 extends AroundClosure {

    public SelectHostActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        SelectHostActivity.onCreate_aroundBody0((SelectHostActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
