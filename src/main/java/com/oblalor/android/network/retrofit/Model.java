package com.oblalor.android.network.retrofit;

/**
 * The response model with a data payload, under the name the old app package imports.
 */
public class Model<T> extends com.torsavex.galaxy.network.Model<T> {

    public Model() {
    }

    public Model(T data) {
        super(data);
    }
}
