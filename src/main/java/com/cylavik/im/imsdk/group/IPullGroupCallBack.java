/*
 * Completion callback for group pulls: onSuccess or onFail, no arguments.
 */
package com.cylavik.im.imsdk.group;

public interface IPullGroupCallBack {
    void onSuccess();
    void onFail();
}
