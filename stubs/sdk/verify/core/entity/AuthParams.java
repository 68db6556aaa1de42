// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.core.entity;

import java.util.Map;

/**
 * Auth page settings as the verify SDK keeps them, by setting name (see the proxy's UiConfigBuilder).
 */
public class AuthParams {
    private final Map<String, Object> values;

    public AuthParams(Map<String, Object> values) {
        this.values = values;
    }
}
