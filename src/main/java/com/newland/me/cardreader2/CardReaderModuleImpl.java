/*
 * Card reader module that holds an optional pending read session in a field, and a() cancels it.
 * The constructor only passes the connection to the superclass.
 */
package com.newland.me.cardreader2;

import com.newland.me.cardreader.CardReaderModule;
import com.newland.mtype.ModuleType;
import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.cardreader.CardReader;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class CardReaderModuleImpl extends d_2 implements CardReader {
	private DeviceLogger logger = DeviceLoggerFactory.a(CardReaderModuleImpl.class);

	private CardReaderModule cardReadSession = null;
	private ModuleType[] supportedModules = null;

	public CardReaderModuleImpl(b_2 connection) {
		super(connection);
	}

	// cancels the pending card read session, if any
	@Override
	public void a() {
		// The session is read into a local and the field is cleared before cancel, so a second
		// call finds null and does nothing.
		CardReaderModule session = this.cardReadSession;
		if(session != null) {
			this.cardReadSession = null;
			session.cancel();
		}
	}
}
