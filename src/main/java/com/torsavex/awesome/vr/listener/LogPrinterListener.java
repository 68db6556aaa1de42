/*
 * Logging sink at info, debug and error levels, where withTag returns a printer tied to a tag.
 */
package com.torsavex.awesome.vr.listener;

public interface LogPrinterListener {

    LogPrinterListener withTag(String tag);

    void printInfo(String msg, Object... args);

    void printDebug(String msg, Object... args);

    void printError(String msg, Object... args);
}
