/*
 * Stand-in for the Newland card-terminal SDK's qPBOC (contactless) module type (the SDK is only partly in the tree
 * and no registry serves it), written from its implementation QpbocModuleImpl, which implements no member of it; no
 * caller uses one.
 */
package com.newland.mtype.module.common.emv;

public interface QPBOCModule {
}
