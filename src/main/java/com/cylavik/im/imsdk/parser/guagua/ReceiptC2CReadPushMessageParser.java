/*
 * A parser for command 1026 whose parseData ignores the payload and always returns true, so the
 * push has no effect here.
 */
package com.cylavik.im.imsdk.parser.guagua;

import com.cylavik.im.parser.IParser;

/**
 *C2C回执推送
 */

public class ReceiptC2CReadPushMessageParser implements IParser {

    private static final String TAG = ReceiptC2CReadPushMessageParser.class.getSimpleName();

    @Override
    public int getCmdId() {
        return 1026;
    }

    @Override
    public boolean parseData(byte[] data) {
        return true;
    }

}
