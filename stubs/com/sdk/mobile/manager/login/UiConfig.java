// Stand-in for the CUCC one-key login SDK's auth page settings, written from its caller JianYanOneKeyLoginManager: the
// system bar adaption, the loading view and its message, and the protocol check box.
package com.sdk.mobile.manager.login;

public class UiConfig {
    private boolean adapterSystemBar;
    private boolean showLoading;
    private String starMessage;
    private boolean showProtocolBox;

    public void setAdapterSystemBar(boolean adapterSystemBar) {
        this.adapterSystemBar = adapterSystemBar;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setStarMessage(String starMessage) {
        this.starMessage = starMessage;
    }

    public void setShowProtocolBox(boolean showProtocolBox) {
        this.showProtocolBox = showProtocolBox;
    }
}
