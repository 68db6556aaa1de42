package com.torsavex.beetle.mp.cbl.ai.model;

import java.io.Serializable;

/**
 * Result of the stop-answer request: the request id and whether the answer was stopped.
 */
public class StopAnswerModel implements Serializable {
    public String requestId;
    public boolean result;
}
