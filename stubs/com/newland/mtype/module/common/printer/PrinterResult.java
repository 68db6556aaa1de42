// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.printer;

/**
 * Outcome of one print job.
 */
public enum PrinterResult {
    NORMAL,
    OUTOF_PAPER,
    HEAT_LIMITED,
    FAILED
}
