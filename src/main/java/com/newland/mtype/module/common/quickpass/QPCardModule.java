package com.newland.mtype.module.common.quickpass;

/**
 * The device's QuickPass (contactless) card module (its *ModuleImpl implements it). This app calls no operation of it.
 */
public interface QPCardModule {
}
