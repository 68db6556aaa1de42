/*
 * Serializable holder for nullable orgUserId and orgDeptId strings as Java fields.
 */
package com.torsavex.awesome.uc

import java.io.Serializable
import kotlin.jvm.JvmField

class ModelOrgInfo : Serializable {
    @JvmField
    var orgUserId: String? = null
    @JvmField
    var orgDeptId: String? = null

}
