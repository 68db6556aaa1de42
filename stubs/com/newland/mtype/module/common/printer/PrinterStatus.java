// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.printer;

/**
 * State of the device's printer.
 */
public enum PrinterStatus {
    NORMAL,
    OUTOF_PAPER,
    BUSY,
    HEAT_LIMITED,
    ERROR
}
