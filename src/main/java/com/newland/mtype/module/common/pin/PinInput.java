package com.newland.mtype.module.common.pin;

/**
 * The PIN pad module. a(): cancels the PIN input in progress.
 */
public interface PinInput {

    void a();
}
