package com.newland.mtype.module.common.emv;

/**
 * Hears the EMV (chip card) process of the device.
 */
public interface EmvControllerListener {
}
