package com.chinaums.umsbox.api;

/**
 * Box driver call-back
 */
public interface BoxDrvCallback {
}
