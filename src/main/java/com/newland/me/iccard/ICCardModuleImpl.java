/*
 * IC card module whose constructor only passes the connection to its superclass.
 */
package com.newland.me.iccard;

import com.newland.mtype.module.common.iccard.ICCardModule;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class ICCardModuleImpl extends d_2 implements ICCardModule {

	public ICCardModuleImpl(b_2 connection) {
		super(connection);
	}


}
