package com.torsavex.awesome.common.base

import kotlin.jvm.JvmField

/**
 * Base request abstraction for all target requests. This abstraction
 * wraps an in-flight computation for a result.
 *
 *
 * Generics:
 *
 * Tag is the tag of this Request
 */
abstract class Request<Tag> : Wrapper<Tag> {
    @JvmField
    var mTag: Tag? = null

    // request's sequence
    @JvmField
    var mSequence = 1

    // duplicate strategy
    @JvmField
    var mDuplicateStrategy = 0

    // is cancel
    @JvmField
    var mIsCanceled = false

    companion object {
        /**
         * The default mDuplicateStrategy of 0 equals DUPLICATE_STRATEGY_CANCEL, so new requests
         * use cancel unless changed.
         */
        const val DUPLICATE_STRATEGY_USE = 1
        const val DUPLICATE_STRATEGY_CANCEL = 0
    }
}
