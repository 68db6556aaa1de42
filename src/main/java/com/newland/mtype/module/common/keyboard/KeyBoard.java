package com.newland.mtype.module.common.keyboard;

/**
 * The device's keyboard module (its *ModuleImpl implements it). This app calls no operation of it.
 */
public interface KeyBoard {
}
