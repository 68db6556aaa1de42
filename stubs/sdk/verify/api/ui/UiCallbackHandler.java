// Stand-in for the one-key verify SDK's click handler for its auth page, written from its callers UiCustomizer, which
// only stores it, and auth.core.VerifyImpl, which makes it from the page's callbacks; no auth page ships with this app,
// so nothing calls it.
package sdk.verify.api.ui;

public class UiCallbackHandler {
    private final UiCallbacks callbacks;

    public UiCallbackHandler() {
        this(null);
    }

    public UiCallbackHandler(UiCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
