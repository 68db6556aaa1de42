package com.cylavik.im.handler;

import com.cylavik.im.parser.ParserManager;
import com.cylavik.im.wrapper.remote.PushMessage;
import com.cylavik.im.wrapper.remote.PushMessageHandler;
import com.tencent.mars.xlog.Log;

/**
 * The bundled push handler: every pushed message goes to the parser registered for its command
 * id (ParserManager).
 */
public class MainServiceHandler implements PushMessageHandler {

    private static final String TAG = "MainServiceHandler";

    @Override
    public void process(PushMessage message) {
        if (message == null) {
            return;
        }
        if (!ParserManager.getInstance().dispatchMessage(message)) {
            Log.i(TAG, "push not handled, cmdId:" + message.cmdId);
        }
    }
}
