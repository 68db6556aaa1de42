package sdk.verify.api.store;

/**
 * SIM and error details for the one-key verification; those of auth.device.DeviceInfo.
 */
public class DeviceInfo extends auth.device.DeviceInfo {
}
