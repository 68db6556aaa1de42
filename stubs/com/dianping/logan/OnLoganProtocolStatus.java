// Stand-in for the Dianping Logan SDK: status callback of its log engine.
package com.dianping.logan;

public interface OnLoganProtocolStatus {
    void loganProtocolStatus(String cmd, int code);
}
