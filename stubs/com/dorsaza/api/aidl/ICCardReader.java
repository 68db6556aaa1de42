/*
 * Stand-in for the Landi (dorsaza) terminal device service's contact (IC) card reader (no registry serves it), written from
 * its caller NativeSwipeICCServiceDriver, which only holds one in a field and calls no member of it.
 */
package com.dorsaza.api.aidl;

public interface ICCardReader {
}
