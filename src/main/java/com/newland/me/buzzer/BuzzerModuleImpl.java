/*
 * Buzzer module whose constructor hands the connection to its superclass and adds nothing else.
 */
package com.newland.me.buzzer;

import com.newland.mtype.module.common.buzzer.Buzzer;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class BuzzerModuleImpl extends d_2 implements Buzzer {


	public BuzzerModuleImpl(b_2 connection) {
		super(connection);
	}
}
