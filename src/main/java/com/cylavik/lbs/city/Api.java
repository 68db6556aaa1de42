package com.cylavik.lbs.city;

/**
 * Retrofit service the city repositories are injected with; the city calls themselves go through
 * {@link CloudApi}, so it declares no endpoint.
 */
public interface Api {
}
