package sdk.auth.core.util;

/**
 * Local store of the verification SDK; that of auth.device.TokenStore.
 */
public class TokenStore extends auth.device.TokenStore {
}
