/*
 * Writes a string to the GZFlexBox debug logger under the fixed tag "GZFlexBox::".
 */
package com.torsavex.awesome.gzflexbox.bridge.flexapimpl;

import com.torsavex.awesome.gzflexbox.GZFlexBox;

public class LogUtil {

    public static void showLog(String str)
    {
        GZFlexBox.logger.d("GZFlexBox::",str);
    }
}
