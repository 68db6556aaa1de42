/*
 * Splits an int command id into a 24-bit id and a flag byte above it: withFlag sets bit 24,
 * hasFlag tests the top byte, stripFlag clears it, and isSpecialCmd matches five fixed ids.
 */
package com.cylavik.im.wrapper.util;

/**
 * 1.cmdId前24位为实际CMD ID,8位(byte flags)为特殊标示
 */

public class CmdIdUtils {

    private static class CmdIdUtilHolder {
        private static final CmdIdUtils instance = new CmdIdUtils();
    }

    public static CmdIdUtils getInstance() {
        return CmdIdUtils.CmdIdUtilHolder.instance;
    }

    //cmdId + flag
    public int withFlag(int cmdId) {
        return cmdId | (0x01 << 24);
    }

    //是否存在flag
    public boolean hasFlag(int cmdId) {
        int check = cmdId >> 24;
        return check != 0x00;
    }

    //过滤掉flag
    public int stripFlag(int cmdId) {
        // E.g. withFlag(1006) adds 0x01000000; shifting left then right by 8 yields 1006 again.
        return cmdId << 8 >> 8;
    }

    public boolean isSpecialCmd(int cmdId) {
        return cmdId == 1006
                || cmdId == 1008
                || cmdId == 1028
                || cmdId == 1029
                || cmdId == 1013;
    }
}
