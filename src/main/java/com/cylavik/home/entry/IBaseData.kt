/*
 * Contract for data objects that hold a UUID and can renew it.
 */
package com.cylavik.home.entry

import java.util.UUID

interface IBaseData {

    fun updateUUID()

    fun getUUID(): UUID
}
