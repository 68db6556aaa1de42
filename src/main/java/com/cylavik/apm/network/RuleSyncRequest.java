package com.cylavik.apm.network;

/**
 * Rule (cloud config) request handed to the APM Config at init. The rules themselves arrive
 * through CylavikApmConfigData.parseData, so this request holds no state of its own.
 */
public class RuleSyncRequest {
}
