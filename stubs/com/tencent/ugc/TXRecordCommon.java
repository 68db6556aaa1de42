// Stand-in for the Tencent UGC SDK: recording callback type (never called here).
package com.tencent.ugc;

public class TXRecordCommon {
    public interface ITXVideoRecordListener {
    }
}
