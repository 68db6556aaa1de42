package com.newland.mtype.module.common.iccard;

/**
 * The device's contact IC card module (its *ModuleImpl implements it). This app calls no operation of it.
 */
public interface ICCardModule {
}
