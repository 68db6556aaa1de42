/*
 * Declares error reporting from a message string, plus a serializable holder pairing a show id
 * with an error message.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;

public interface ICheckReportService extends Service {

    class ErrorModel implements Serializable {
        public String showId;
        public String errorMsg;
    }

    void reportError(String errorMsg);

}
