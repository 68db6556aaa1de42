/*
 * Holder pairing a nullable uuid with a nullable pub_key string.
 */
package com.torsavex.awesome.uc

import kotlin.jvm.JvmField

class PublicKeyModel {
    @JvmField
    var uuid: String? = null
    @JvmField
    var pub_key: String? = null

}
