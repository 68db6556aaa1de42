// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

/**
 * Result of a one-key sign-in: the operator's one-time access code (sent to the server as the
 * token), the token given back with it (the tag) and the operator.
 */
public class YJYZResult {

    private final String seqId;
    private final String tag;
    private final String operator;

    public YJYZResult(String accessCode, String securityPhone, String operator) {
        this.seqId = accessCode;
        this.tag = securityPhone;
        this.operator = operator;
    }

    public String getSeqId() {
        return seqId;
    }

    public String getTag() {
        return tag;
    }

    public String getOperator() {
        return operator;
    }
}
