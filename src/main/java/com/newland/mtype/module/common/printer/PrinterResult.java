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
