/*
 * A lazily created singleton with no other state or behaviour yet.
 */
package com.cylavik.im.livechat.utils;

public class FileMsgHelper {
    private static class FileMsgHelperHolder {
        private static FileMsgHelper sInstance = new FileMsgHelper();
    }
    private FileMsgHelper() {
    }

    public static FileMsgHelper getInstance() {
        return FileMsgHelperHolder.sInstance;
    }
}
