package com.torsavex.cylavik.bl.customer.collect;

/**
 * The collect module's API, created by Retrofit in CollectApiRetrofitModule. The module's
 * repositories make no calls of their own yet.
 */
public interface Api {
}
