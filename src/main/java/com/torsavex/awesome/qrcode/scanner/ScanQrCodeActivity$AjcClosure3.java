/*
 * AspectJ around closure for onStart: run() ignores its arguments, unpacks the activity and
 * JoinPoint from the state array, calls onStart_aroundBody2 and returns null.
 */
package com.torsavex.awesome.qrcode.scanner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanQrCodeActivity$AjcClosure3 extends AroundClosure {
    public ScanQrCodeActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanQrCodeActivity.onStart_aroundBody2((ScanQrCodeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
