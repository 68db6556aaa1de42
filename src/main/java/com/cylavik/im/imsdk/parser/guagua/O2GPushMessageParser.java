/*
 * A parser for command 2002 whose parseData ignores the payload bytes and always returns true,
 * doing nothing else.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.parser.IParser;

public class O2GPushMessageParser implements IParser {

    private static final String TAG = O2GPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 2002;
    }

    @Override
    public boolean parseData(byte[] data) {
        return true;
    }
}
