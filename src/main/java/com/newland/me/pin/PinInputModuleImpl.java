/*
 * PIN input module that holds an optional pending input session in a field, and a() cancels it.
 * The constructor only passes the connection to the superclass.
 */
package com.newland.me.pin;

import com.newland.me.command.pin.PinInputCommand;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.pin.PinInput;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class PinInputModuleImpl extends d_2 implements PinInput {
	private DeviceLogger logger = DeviceLoggerFactory.a(PinInputModuleImpl.class);
	private PinInputCommand pinSession;

	public PinInputModuleImpl(b_2 connection) {
		super(connection);
	}

	// cancels the pending pin input session, if any
	@Override
	public void a() {
		// The field is cleared before cancel, so a repeated call finds null and does nothing.
		PinInputCommand session = this.pinSession;
		if (session != null) {
			this.pinSession = null;
			session.cancel();
		}
	}
}
