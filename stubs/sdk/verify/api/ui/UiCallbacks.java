// Stand-in for the one-key verify SDK's set of auth page callbacks, written from its caller auth.core.VerifyImpl, which
// creates it, has the app's UiCallbackSetup fill it and hands it to a UiCallbackHandler; no auth page ships with this
// app, so nothing reads it.
package sdk.verify.api.ui;

public class UiCallbacks {
}
