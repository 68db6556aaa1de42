/*
 * Response model for replies that carry only a code and a message; result() always returns null.
 */
package com.torsavex.galaxy.network;

public class ModelNoData<T> extends CylavikModel<T> {
    @Override
    public <Result> Result result() {
        return null;
    }
}
