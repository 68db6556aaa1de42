// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.printer;

import java.util.HashMap;
import java.util.Map;

/**
 * Outcome of one print job.
 */
public enum PrinterResult {
    NORMAL,
    OUTOF_PAPER,
    HEAT_LIMITED,
    FAILED,
    COMMONERROE;

    /**
     * Results by the printer's two-character result code. No caller shows a code, so none is mapped
     * and a lookup gives null.
     */
    public static final Map<String, PrinterResult> map = new HashMap<>();
}
