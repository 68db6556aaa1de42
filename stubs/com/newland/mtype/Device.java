// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype;

/**
 * A connected Newland device (short member names as the driver uses them).
 */
public interface Device {

    /** The module of the given type (LCD, CardReader, PinInput, DeviceManager, SecurityModule, Printer). */
    Object a(ModuleType type);

    /** Resets the device. */
    void a();

    /** Battery level in percent, as text. */
    String b();

    /** The parameters the device was connected with. */
    DeviceConnParams c();

    /** Closes the connection. */
    void d();

    /** True while the connection is alive. */
    boolean e();
}
