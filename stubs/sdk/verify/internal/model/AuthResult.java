// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.internal.model;

/**
 * Result of a one-key login: the operator's one-time access code, the token given back with it and
 * the operator ("CMCC", "CUCC", "CTCC") that issued them.
 */
public class AuthResult {
    private final String accessCode;
    private final String token;
    private final String operator;

    public AuthResult(String accessCode, String token, String operator) {
        this.accessCode = accessCode;
        this.token = token;
        this.operator = operator;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
