/*
 * Lazily created singleton wrapping an Android Handler that is built around a LoginMessageHandler;
 * postLog packs a log entry into a message with what set to 3.
 */
package auth.core;

import android.os.Handler;
import android.os.Message;

import com.veldevia.proxy.yjyz.HandlerFactory;

public class VerifyHandler {
    private static VerifyHandler instance;
    VerifyCore core;
    private Handler handler = HandlerFactory.newHandler("VerifyCore", new LoginMessageHandler(this));

    private VerifyHandler() {
    }

    public static VerifyHandler getInstance() {
        if (instance == null) {
            instance = new VerifyHandler();
        }
        return instance;
    }

    public void postLog(String action, boolean fAction, String code, String msg) {
        Message mssg = new Message();
        // The receiving handler must unpack this array in the order action, flag, code, msg.
        mssg.obj = new Object[]{action, Boolean.valueOf(fAction), code, msg};
        mssg.what = 3;
        this.handler.sendMessage(mssg);
    }
}
