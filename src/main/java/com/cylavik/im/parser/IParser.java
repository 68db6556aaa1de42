/*
 * Handler for one command id, keyed by getCmdId and fed raw payload bytes.
 */
package com.cylavik.im.parser;

public interface IParser {

    int getCmdId();
    boolean parseData(byte[] bytes);
}
