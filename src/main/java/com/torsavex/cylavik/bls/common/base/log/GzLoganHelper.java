/*
 * Asks the log service obtained from Common to upload its logs, through a single static entry
 * point that holds no state.
 */
package com.torsavex.cylavik.bls.common.base.log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IGLogService;

public class GzLoganHelper {
    public static void uploadLogs() {
        Common.getService(IGLogService.class).upload();
    }
}
