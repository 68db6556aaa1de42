/*
 * Abstract ICHDNativeApiInfo base whose getName always returns "createRNView".
 */
package com.torsavex.awesome.grn.api.business

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo

abstract class GRnCreateRNViewApi : ICHDNativeApiInfo {
    override fun getName() = "createRNView"
}
