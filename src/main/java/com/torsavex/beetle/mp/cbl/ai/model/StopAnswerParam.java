package com.torsavex.beetle.mp.cbl.ai.model;

import java.io.Serializable;

/**
 * Body of the stop-answer request: the user and the request whose answer is stopped.
 */
public class StopAnswerParam implements Serializable {
    public String gz_user_id;
    public String request_id;
}
