/*
 * Parses a T response with a given ResponseParam and returns a ResponseParam.
 */
package com.chinaums.mposplugin.model.param;

/**
 * 交易应答解析
 */
public interface IResponse<T> {
    ResponseParam parseResponse(T response, ResponseParam responseParam);

}
