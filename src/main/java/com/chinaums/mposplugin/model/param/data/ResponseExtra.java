/*
 * Extra response values; the parsers here fill paySerialNum and never extraInfo.
 */
package com.chinaums.mposplugin.model.param.data;

public class ResponseExtra {

    public String paySerialNum;

    public String extraInfo;

    public ResponseExtra() {

    }
}
