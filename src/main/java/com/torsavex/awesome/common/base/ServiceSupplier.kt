/*
 * Wraps an existing service so every get() returns that same instance.
 */
package com.torsavex.awesome.common.base

import com.torsavex.awesome.common.base.function.Supplier

class ServiceSupplier(private val service: Service) : Supplier<Service> {

    override fun get(): Service {
        return service
    }
}
