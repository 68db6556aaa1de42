/*
 * Empty marker interface; implementing it adds no methods.
 */
package com.torsavex.awesome.file.upload2.log;

public interface UploadLogger {
}
