package com.oblalor.android.network.retrofit;

/**
 * The response model without a payload, under the name the old app package imports.
 */
public class ModelNoData<T> extends com.torsavex.galaxy.network.ModelNoData<T> {
}
