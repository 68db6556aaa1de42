/*
 * Handler callback that, for message 3, unpacks a four-element log entry and passes it to
 * VerifyCore.logCollect.
 */
package auth.core;

import android.os.Handler;
import android.os.Message;

class LoginMessageHandler implements Handler.Callback {

	final VerifyHandler owner;

	LoginMessageHandler(VerifyHandler verifyHandler) {
		this.owner = verifyHandler;
	}

	public boolean handleMessage(Message message) {
		int i = message.what;
		// A fresh VerifyCore is stored on the owner for every message, whatever its what value.
		this.owner.core = new VerifyCore();
		switch (i) {
			case 3:
				// obj holds type, isError, errorMsg and errorInfo of a log entry
				Object[] objArr = (Object[]) message.obj;
				this.owner.core.logCollect((String) objArr[0], ((Boolean) objArr[1]).booleanValue(), (String) objArr[2], (String) objArr[3]);
				break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}
}
