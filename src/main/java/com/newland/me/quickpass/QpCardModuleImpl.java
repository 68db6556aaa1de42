/*
 * QuickPass card module whose constructor only hands the connection to its superclass.
 */
package com.newland.me.quickpass;

import com.newland.mtype.module.common.quickpass.QPCardModule;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class QpCardModuleImpl extends d_2 implements QPCardModule {


	public QpCardModuleImpl(b_2 connection) {
		super(connection);
	}
}
