// Stand-in for the Tencent LiteAV SDK (V2TXLive): the SDK-wide settings, written from its caller
// CHDLivePlayer. No licence is loaded or checked here: setLicence keeps nothing and the observer
// never hears a result.
package com.tencent.live2;

import android.content.Context;

public class V2TXLivePremier {

    private V2TXLivePremier() {
    }

    public static void setLicence(Context context, String url, String key) {
    }

    public static void setObserver(V2TXLivePremierObserver observer) {
    }

    /**
     * SDK-wide events; every callback does nothing by default.
     */
    public abstract static class V2TXLivePremierObserver {

        public void onLicenceLoaded(int result, String reason) {
        }
    }
}
