// Stand-in for the one-key verify SDK's portrait auth page settings, written from its callers (auth.core.VerifyImpl,
// auth.core.UiSettingsHolder), which only hand it on and keep it.
package sdk.verify.api.model;

public class AuthParams {
}
