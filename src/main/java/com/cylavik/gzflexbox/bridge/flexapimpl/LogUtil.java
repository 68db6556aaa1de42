/*
 * Forwards a message to GZFlexBox.logger.d under the fixed tag "GZFlexBox::".
 */
package com.cylavik.gzflexbox.bridge.flexapimpl;

import com.cylavik.gzflexbox.GZFlexBox;

public class LogUtil {

    public static void showLog(String log) {
        GZFlexBox.logger.d("GZFlexBox::", log);
    }
}
