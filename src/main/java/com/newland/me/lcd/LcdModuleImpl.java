/*
 * LCD module that turns each screen call into a command object and sends it through the inherited
 * a(...) method.
 */
package com.newland.me.lcd;

import com.newland.me.command.lcd.ClearScreenCommand;
import com.newland.me.command.lcd.ShowTextCommand;
import com.newland.mtype.module.common.lcd.LCD;
import com.newland.mtypex.b_2;
import com.newland.mtypex.d_2;

public class LcdModuleImpl extends d_2 implements LCD {

	public LcdModuleImpl(b_2 connection) {
		super(connection);
	}

	// clears the screen
	@Override
	public void a() {
		a(new ClearScreenCommand());
	}

	// shows the given text on the screen
	@Override
	public void a(String message, int reserve) {
		// The reserve value is copied into the command unchanged.
		a(new ShowTextCommand(message, reserve));
	}

}
