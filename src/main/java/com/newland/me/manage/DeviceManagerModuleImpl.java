/*
 * Device manager that sends a status command and reads the status from its response.
 */
package com.newland.me.manage;

import com.newland.me.command.manage.GetStatusCommand;
import com.newland.mtype.module.common.manage.DeviceManager;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class DeviceManagerModuleImpl extends d_2 implements DeviceManager {

	public DeviceManagerModuleImpl(b_2 connection) {
		super(connection);
	}

	// queries the device status
	@Override
	public int a() {
		// Any other response type fails the cast with ClassCastException.
		return ((GetStatusCommand.GetStatusResponse)a(new GetStatusCommand())).getStatus();
	}
}
