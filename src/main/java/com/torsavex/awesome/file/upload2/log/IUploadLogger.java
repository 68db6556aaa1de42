/*
 * Logging contract with separate info and error levels.
 */
package com.torsavex.awesome.file.upload2.log;

public interface IUploadLogger {
    void info(String message);

    void error(String message);
}
