/*
 * Abstract ICHDNativeApiInfo base whose getName always returns "callOpenApi".
 */
package com.torsavex.awesome.grn.api.business

import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo

abstract class GRnCallOpenApi : ICHDNativeApiInfo {
    override fun getName() = "callOpenApi"
}
