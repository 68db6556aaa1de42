/*
 * Abstract model whose verify check is delegated to ModelVerifier, passing the model itself.
 */
package com.torsavex.awesome.common.base

abstract class BaseModel<T> : Wrapper<T>, Verify {

    abstract fun <Result> result(): Result

    override fun verify(): Boolean = ModelVerifier.verify(this)
}
