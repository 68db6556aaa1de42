// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.module.common.printer;

import java.util.concurrent.TimeUnit;

/**
 * The device's printer: a() initialises it, b() tells its state, a(data, timeout, unit) prints
 * text or bitmap rows.
 */
public interface Printer {

    void a();

    PrinterStatus b();

    PrinterResult a(String text, long timeout, TimeUnit unit);

    void a(byte[] data, long timeout, TimeUnit unit);
}
