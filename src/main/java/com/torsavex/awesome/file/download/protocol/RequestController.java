/*
 * Controller implementation that reports cancellation through a private flag that starts as false.
 */
package com.torsavex.awesome.file.download.protocol;

public class RequestController implements Controller {

    private boolean cancelled = false;

    @Override
    public boolean isCancelled() {
        return cancelled;
    }
}
