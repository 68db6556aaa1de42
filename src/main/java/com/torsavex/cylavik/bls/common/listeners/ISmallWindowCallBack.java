/*
 * Single query whose boolean answer implementers supply through canShowSmallWindow.
 */
package com.torsavex.cylavik.bls.common.listeners;

public interface ISmallWindowCallBack {
    boolean canShowSmallWindow();
}
