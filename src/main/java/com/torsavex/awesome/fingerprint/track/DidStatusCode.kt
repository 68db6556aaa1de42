package com.torsavex.awesome.fingerprint.track

/**
 * Outcome of one duid request, reported as duid_status_code.
 */
enum class DidStatusCode(val code: Int) {
    /** A duid came back and equals the one already stored. */
    SUCCESS_SAME(0),
    /** A duid came back and differs from the stored one (or none was stored); it is written. */
    SUCCESS_CHANGED(1),
    /** The request finished without a duid. */
    EMPTY(2),
    /** No answer within the wait time. */
    TIMEOUT(3),
    /** The request threw. */
    ERROR(4)
}
