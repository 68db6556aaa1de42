/*
 * Declares three void actions and one String getter for an in-app update, none of which take
 * parameters.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface InnerUpdateService extends Service {

    void checkUpdate();

    String getUpdateVersion();

    void showUpdateDialog();

    void startUpdate();
}
