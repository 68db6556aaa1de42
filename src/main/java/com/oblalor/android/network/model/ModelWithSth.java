/*
 * Response holding a single url string, bound by its field name.
 */
package com.oblalor.android.network.model;

public class ModelWithSth {
    public String url;
}
