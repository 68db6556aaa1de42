/*
 * View contract parameterized by presenter type, requiring only an isActive check.
 */
package com.torsavex.awesome.pay.sdk.contract;

public interface BaseView<P> {

    public boolean isActive();
}
