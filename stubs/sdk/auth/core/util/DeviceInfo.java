// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.core.util;

/**
 * SIM and error details for the one-key verification; those of auth.device.DeviceInfo.
 */
public class DeviceInfo extends auth.device.DeviceInfo {
}
