/*
 * Generic view contract that requires only an isActive liveness check.
 */
package com.cylavik.im.paysdk.contract;

public interface BaseView<P> {
    boolean isActive();
}
