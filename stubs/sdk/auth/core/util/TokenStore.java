// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.core.util;

/**
 * Local store of the verification SDK; that of auth.device.TokenStore.
 */
public class TokenStore extends auth.device.TokenStore {
}
