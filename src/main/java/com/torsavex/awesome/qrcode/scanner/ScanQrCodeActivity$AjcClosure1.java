/*
 * AspectJ around closure for onCreate: run() ignores its arguments, unpacks the activity, Bundle
 * and JoinPoint from the state array in that order, calls onCreate_aroundBody0 and returns null.
 */
package com.torsavex.awesome.qrcode.scanner;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanQrCodeActivity$AjcClosure1 extends AroundClosure {
    public ScanQrCodeActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanQrCodeActivity.onCreate_aroundBody0((ScanQrCodeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
