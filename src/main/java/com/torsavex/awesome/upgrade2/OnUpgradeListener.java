/*
 * Receives version-check results: either a checked outcome with optional info, or a failure code
 * and message.
 */
package com.torsavex.awesome.upgrade2;

import com.torsavex.awesome.upgrade2.model.UpgradeInfoModel;

public interface OnUpgradeListener {

    void onVersionChecked(boolean hasNewVersion, UpgradeInfoModel upgradeInfo);

    void onFailure(int code, String message);

}
