/*
 * Keyboard module that creates a per-instance logger and otherwise only passes the connection to
 * its superclass.
 */
package com.newland.me.keyboard;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.keyboard.KeyBoard;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class KeyBoardModuleImpl extends d_2 implements KeyBoard {
	private DeviceLogger logger = DeviceLoggerFactory.a(KeyBoardModuleImpl.class);

	public KeyBoardModuleImpl(b_2 connection) {
		super(connection);
	}
}
