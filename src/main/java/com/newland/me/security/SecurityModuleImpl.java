/*
 * Security module that reads device information by sending a device info command with a 15 second
 * timeout. It copies the response fields into a GetDeviceInfo.
 */
package com.newland.me.security;

import com.newland.me.command.manage.DeviceInfoCommand;
import com.newland.mtype.module.common.security.GetDeviceInfo;
import com.newland.mtype.module.common.security.SecurityModule;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

import java.util.concurrent.TimeUnit;

public class SecurityModuleImpl extends d_2 implements SecurityModule {


	public SecurityModuleImpl(b_2 connection) {
		super(connection);
	}

	// reads the device information
	@Override
	public GetDeviceInfo a() {
		DeviceInfoCommand.DeviceInfo deviceInfo = (DeviceInfoCommand.DeviceInfo)a(new DeviceInfoCommand(), 15L, TimeUnit.SECONDS);
		// The arguments are positional, so their order must match the GetDeviceInfo constructor;
		// twelve values pass straight from the response getters.
		return new GetDeviceInfo(
				deviceInfo.getSn(),
				deviceInfo.getPersonalizationState(),
				deviceInfo.getAppVersion(),
				deviceInfo.getReserve(),
				deviceInfo.getDeviceState(),
				deviceInfo.getFirmwareVersion(),
				deviceInfo.getCsn(),
				deviceInfo.getKsn(),
				deviceInfo.getProductId(),
				deviceInfo.getManufacturerId(),
				deviceInfo.getPSn(),
                deviceInfo.getBootVersion()
		);
	}

}
