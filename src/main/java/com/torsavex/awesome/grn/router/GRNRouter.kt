/*
 * Holds a process-wide volatile flag; BundleOpenEventSender sends nothing while isBundleLoaded is
 * false.
 */
package com.torsavex.awesome.grn.router

class GRNRouter {

    companion object {

        @Volatile
        var isBundleLoaded = false

    }
}
