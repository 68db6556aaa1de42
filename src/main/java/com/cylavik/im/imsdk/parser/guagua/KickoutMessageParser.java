/*
 * A parser for command 1003 whose parseData ignores the payload and always returns true, taking no
 * action.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.parser.IParser;

public class KickoutMessageParser implements IParser {
    private static final String TAG = "KickoutMessageParser";

    @Override
    public int getCmdId() {
        return 1003;
    }

    @Override
    public boolean parseData(byte[] data) {
        return true;
    }
}
