// Stand-in for the Guanzi banknote detection SDK: detection result callback.
package com.wms.guanzi;

public interface IMPRMBDetectFinishListener {
    default void detectFinish(int result) { }
}
