/*
 * Holds a raw string payload and a separate typed object; result() returns object, not the data
 * string.
 */
package com.torsavex.galaxy.network;

// 获取单个String
public class ModelString<T extends Manually> extends CylavikModel<T> {
    public String data;
    public T object;

    @Override
    public <Result> Result result() {
        return (Result) object;
    }
}
