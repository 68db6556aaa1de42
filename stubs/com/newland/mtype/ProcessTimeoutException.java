// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

/**
 * A device call did not finish in time.
 */
public class ProcessTimeoutException extends RuntimeException {

    public ProcessTimeoutException(String message) {
        super(message);
    }
}
