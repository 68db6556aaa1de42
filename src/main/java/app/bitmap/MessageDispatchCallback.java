/*
 * Forwards each Handler message to MessageDispatcher.dispatch; returning false lets the Handler's
 * own handleMessage run too.
 */
package app.bitmap;

import android.os.Handler;
import android.os.Message;

final class MessageDispatchCallback implements Handler.Callback {
	@Override
	public boolean handleMessage(Message msg) {
		MessageDispatcher.dispatch(msg);
		return false;
	}
}
