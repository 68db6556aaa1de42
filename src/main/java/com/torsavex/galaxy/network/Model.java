/*
 * Response model wrapping one typed data object. result() returns it with an unchecked cast to the
 * caller's type, and verify() delegates to data when it implements Verify and otherwise passes.
 */
package com.torsavex.galaxy.network;

import com.torsavex.galaxy.common.base.Verify;

// 获取单个对象
public class Model<T> extends CylavikModel<T> {

    public T data;

    public Model() {}

    public Model(T data) {
        this.data = data;
    }

    @Override
    public <Result> Result result() {
        return (Result) data;
    }

    @Override
    public boolean verify() {
        if (data instanceof Verify) {
            return ((Verify) data).verify();
        }
        return true;
    }
}
