// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.emv;

/**
 * Hears the EMV (chip card) process of the device.
 */
public interface EmvControllerListener {
}
