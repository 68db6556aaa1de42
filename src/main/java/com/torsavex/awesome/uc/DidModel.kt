/*
 * Serializable holder for one nullable did string, exposed as a Java field.
 */
package com.torsavex.awesome.uc

import java.io.Serializable
import kotlin.jvm.JvmField

class DidModel : Serializable {
    @JvmField
    var did: String? = null

}
