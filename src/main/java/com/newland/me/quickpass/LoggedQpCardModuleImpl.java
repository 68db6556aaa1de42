/*
 * QuickPass card module that creates a per-instance logger and otherwise only passes the
 * connection to its superclass.
 */
package com.newland.me.quickpass;

import com.newland.me.cardreader2.CardReaderModuleImpl;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.quickpass.QPCardModule;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class LoggedQpCardModuleImpl extends d_2 implements QPCardModule {

	private DeviceLogger logger = DeviceLoggerFactory.a(CardReaderModuleImpl.class);

	public LoggedQpCardModuleImpl(b_2 connection) {
		super(connection);
	}

}
