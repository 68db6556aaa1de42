/*
 * Event object that carries a payment result as an int code, set once by the constructor.
 */
package com.torsavex.cylavik.bls.common.event;

/**
 * 支付结果回调
 */
public class AppPayEvent {


    public AppPayEvent(int code) {
        this.code = code;
    }

    public int code;
}
