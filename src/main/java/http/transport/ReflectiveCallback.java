/*
 * Turns any Handler message into a reflective call on target, passing the stored argument; the
 * message contents are ignored.
 */
package http.transport;

import android.os.Handler;
import android.os.Message;

import app.sdk.core.strings.StringTable;
import app.sdk.core.utils.ReflectUtil2;

final class ReflectiveCallback implements Handler.Callback {

    final Object target;
    final String argument;

    ReflectiveCallback(Object target, String argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // Errors are swallowed; returning false lets the Handler's own handleMessage run as
            // well.
            ReflectUtil2.invokeMethod(target, StringTable.get(13), null, new Object[] { argument });
        } catch (Throwable e) {}
        return false;
    }
}
