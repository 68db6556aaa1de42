/*
 * A parser for command 1033 whose parseData ignores the payload bytes and always returns true, so
 * such pushes are accepted with no effect here.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.parser.IParser;

public class C2CCallPushMessageParser implements IParser {

    private static final String TAG = C2CCallPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 1033;
    }

    @Override
    public boolean parseData(byte[] data) {
        return true;
    }

}
