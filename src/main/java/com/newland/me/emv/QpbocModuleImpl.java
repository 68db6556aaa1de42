/*
 * QPBOC module that builds one shared byte array when the class loads and logs it as a dump. The
 * array comes from the tags that EmvTransInfo.a returns for EmvTransInfo.class.
 */
package com.newland.me.emv;

import com.newland.mtype.log.DeviceLogger;
import com.newland.mtype.log.DeviceLoggerFactory;
import com.newland.mtype.module.common.emv.EmvTransInfo;
import com.newland.mtype.module.common.emv.QPBOCModule;
import com.newland.mtype.util.Dump;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class QpbocModuleImpl extends d_2 implements QPBOCModule {

	private static DeviceLogger logger = DeviceLoggerFactory.a(QpbocModuleImpl.class);

	private static byte[] transContext = EmvModuleImpl.buildTagBytes(EmvTransInfo.a(EmvTransInfo.class));

	static {
		// Static initializers run in textual order, so transContext is already built here.
		logger.d("trans context:" + Dump.a(transContext));
	}

	public QpbocModuleImpl(b_2 connection) {
		super(connection);

	}

}
