/*
 * Stand-in for the Landi (dorsaza) terminal device service's M1 (Mifare) card handler (no registry serves it), written from
 * its caller NativeSwipeICCServiceDriver, which only holds one in a field and calls no member of it.
 */
package com.dorsaza.api.aidl;

public interface M1CardHandler {
}
