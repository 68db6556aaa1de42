// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.iccard;

/**
 * The device's contact IC card module (its *ModuleImpl implements it). This app calls no operation of it.
 */
public interface ICCardModule {
}
