/*
 * AspectJ around closure for onStop: run() ignores its arguments, unpacks the activity and
 * JoinPoint from the state array, calls onStop_aroundBody4 and returns null.
 */
package com.torsavex.awesome.qrcode.scanner;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScanQrCodeActivity$AjcClosure5 extends AroundClosure {
    public ScanQrCodeActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ScanQrCodeActivity.onStop_aroundBody4((ScanQrCodeActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
