// Stand-in for the com.network.base HTTP library: the server environments a controller picks its host by.
package com.network.base;

public enum Environment {
    TEST,
    SIM,
    STUB,
    ONLINE
}
