/*
 * Mutable holder for loginType, defaulting to 6, and a nullable expGroup.
 */
package com.torsavex.awesome.uc

import kotlin.jvm.JvmField

class LoginTypeConfig {
    @JvmField
    var loginType: Int? = 6
    @JvmField
    var expGroup: String? = null
}
