/*
 * Response holding a single toast string, bound by its field name.
 */
package com.oblalor.android.network.model;

public class ModelWithOneToast {
    public String toast;
}
