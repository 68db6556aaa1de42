/*
 * Gives each instance a random UUID, which updateUUID replaces with a fresh one.
 */
package com.cylavik.home.entry

import java.io.Serializable
import java.util.UUID

open class BaseDataImpl: IBaseData, Serializable {
    /**
     * Volatile makes a replaced UUID visible to other threads.
     */
    @Volatile
    private var uuid = UUID.randomUUID()

    override fun getUUID(): UUID = uuid

    override fun updateUUID() {
        uuid = UUID.randomUUID()
    }
}
