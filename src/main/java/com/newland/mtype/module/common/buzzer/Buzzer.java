package com.newland.mtype.module.common.buzzer;

/**
 * The device's buzzer module (its *ModuleImpl implements it). This app calls no operation of it.
 */
public interface Buzzer {
}
