// Stand-in for the one-key verify SDK's setup of its auth page callbacks, written from its caller auth.core.VerifyImpl,
// which hands it a fresh UiCallbacks to fill before wrapping that in a UiCallbackHandler. Its twin is
// sdk.verify.core.AuthListener.
package sdk.verify.api;

import sdk.verify.api.ui.UiCallbacks;

public interface UiCallbackSetup {
    void initCallback(UiCallbacks callbacks);
}
