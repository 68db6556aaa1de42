package com.oblalor.android.network.model.options;

/**
 * A name and value pair of the filter options, as the old app package names it.
 */
public class NValue extends com.torsavex.cylavik.bls.common.model.NValue {

    public NValue() {
    }

    public NValue(String name, String value) {
        super(name, value);
    }

    public NValue(String id, String name, String value) {
        super(id, name, value);
    }
}
