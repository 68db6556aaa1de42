/*
 * Stand-in for the Newland card-terminal SDK's print MAC check type (the SDK is only partly in the tree and no
 * registry serves it), written from its caller PrintDataCommand: no MAC check, or an X99 MAC made with the context's
 * working key. The caller treats any other type as unsupported; none is shown, so none is listed.
 */
package com.newland.mtype.module.common.printer;

public enum PrintMacCheckType {
    MAC_NONE,
    MAC_X99
}
