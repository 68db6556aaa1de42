/*
 * Bridges the preVerify flow: when prepareOneKey yields a carrier LoginItem it runs that item's
 * preVerify with a PreVerifyCallback around the caller's callback; errors go to the caller and are
 * queued as a preVerify log.
 */
package auth.login;

import auth.core.Callback2;
import auth.core.VerifyHandler;
import auth.device.DeviceInfo;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

class ItemCallback implements Callback2 {
    final OneKeyController controller;
    final Callback2 callback;

    ItemCallback(OneKeyController oneKeyController, Callback2 callback2) {
        this.controller = oneKeyController;
        this.callback = callback2;
    }

    @Override
    public void onResult(Object t) {
        // The raw cast throws ClassCastException for anything other than a LoginItem.
        onItem((LoginItem) t);
    }

    public void onItem(LoginItem onekeyImpl) {
        onekeyImpl.preVerify(this.controller.wrapFinishCallback(this.callback));
    }

    @Override
    public void onError(SecVerifyException se) {
        this.callback.onError(se);
        VerifyHandler.getInstance()
                .postLog("preVerify", true, DeviceInfo.getErrorCode(se),
                        DeviceInfo.getErrorDetail(se));
    }
}
