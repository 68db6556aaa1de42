/*
 * Holds a single public url string, with no other state.
 */
package com.torsavex.cylavik.bls.common.model;

public class ModelWithSth {

    public String url;


}
