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
