/*
 * Defines integer yes/no flags, with 0 for no and 1 for yes.
 */
package com.torsavex.awesome.pay.sdk;

public interface Constants {
    int NO = 0;
    int YES = 1;
}
